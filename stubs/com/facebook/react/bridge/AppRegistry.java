// Stand-in for React Native's AppRegistry.
package com.facebook.react.bridge;

public interface AppRegistry extends JavaScriptModule {
	void runApplication(String appKey);
}
