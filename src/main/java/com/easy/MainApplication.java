/*
 * Application that gives React Native one host for the app's whole lifetime; the host's modules
 * come only from SyvoRaPackage, and getReactNativeHost always returns that same instance.
 */
package com.easy;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.syvora.SyvoRaPackage;

import java.util.List;

public class MainApplication extends Application implements ReactApplication {

	private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
		@Override
		protected List<ReactPackage> getPackages() {
			return List.of(new SyvoRaPackage());
		}
	};

	@Override
	public ReactNativeHost getReactNativeHost() {
		return mReactNativeHost;
	}
}
