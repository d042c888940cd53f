// Stand-in for React Native's ReactNativeHost.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactNativeHost {

	private final Application application;
	private ReactApplicationContext reactContext;

	protected ReactNativeHost(Application application) {
		this.application = application;
	}

	protected abstract List<ReactPackage> getPackages();

	public ReactApplicationContext getReactContext() {
		if (reactContext == null) {
			reactContext = new ReactApplicationContext(application);
			for (ReactPackage reactPackage : getPackages()) {
				for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
					// A repeated name silently replaces the earlier module here; React Native
					// throws unless overriding is allowed.
					reactContext.nativeModules.put(module.getName(), module);
				}
			}
		}
		return reactContext;
	}
}
