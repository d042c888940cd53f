/*
 * Bare service for the push SDK to run in; binding is refused, because onBind returns null.
 */
package com.syvora.geTui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK runs in.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
