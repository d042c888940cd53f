// Stand-in for the chat SDK's EMOptions.
package com.hyphenate.chat;

public class EMOptions {
}
