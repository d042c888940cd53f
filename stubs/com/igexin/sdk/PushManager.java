// Stand-in for the push SDK's PushManager.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

	private static final PushManager instance = new PushManager();

	private boolean pushTurnedOn = true;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context, Class<?> serviceClass) {
		context.startService(new Intent(context, serviceClass));
	}

	public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
		try {
			// Reports a random id at once; the real SDK receives its id from its server later.
			serviceClass.getDeclaredConstructor().newInstance().onReceiveClientId(context, UUID.randomUUID().toString());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void turnOffPush(Context context) {
		pushTurnedOn = false;
	}

	public void turnOnPush(Context context) {
		pushTurnedOn = true;
	}

	public boolean isPushTurnedOn(Context context) {
		return pushTurnedOn;
	}
}
