/*
 * Holds one permission name as a string constant.
 */
package com.easy;

public final class Manifest {
  public static final class permission {
    public static final String easy="getui.permission.GetuiService.com.apowo.easy";
  }
}
