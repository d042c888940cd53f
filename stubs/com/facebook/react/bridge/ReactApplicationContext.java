// Stand-in for React Native's ReactApplicationContext: records each call to JS as
// [module, method, arguments...].
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {

	public final Map<String, NativeModule> nativeModules = new HashMap<>();
	public final List<List<Object>> jsCalls = new ArrayList<>();

	public ReactApplicationContext(Context base) {
		super(base);
	}

	public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
		// Returns a new proxy that only records, whereas React Native's module calls run in
		// JavaScript.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			List<Object> call = new ArrayList<>(Arrays.asList(type.getSimpleName(), method.getName()));
			call.addAll(Arrays.asList(args));
			jsCalls.add(call);
			return null;
		}));
	}
}
