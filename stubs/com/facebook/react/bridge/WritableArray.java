// Stand-in for React Native's WritableArray: plain Java values.
package com.facebook.react.bridge;

import java.util.ArrayList;

public class WritableArray extends ArrayList<Object> {

	public void pushMap(WritableMap map) {
		add(map);
	}
}
