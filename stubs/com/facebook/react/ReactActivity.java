// Stand-in for React Native's ReactActivity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.AppRegistry;

public abstract class ReactActivity extends Activity {

	protected abstract String getMainComponentName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs the app at once through AppRegistry, whereas React Native's ReactActivity sets up a
		// root view that starts it.
		super.onCreate(savedInstanceState);
		((ReactApplication) getApplication()).getReactNativeHost().getReactContext()
				.getJSModule(AppRegistry.class).runApplication(getMainComponentName());
	}
}
