/*
 * Receives the push SDK's callbacks, keeping the reported client id in the static clientid and
 * passing each payload, as a string, to the module held in geTuiModule.
 */
package com.syvora.geTui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * The push SDK's intent service.
 */
public class IntentService extends GTIntentService {

    public static GeTuiModule geTuiModule;
    public static String clientid;

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        IntentService.clientid = clientid;
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // geTuiModule must be set before any message arrives; the bytes decode with the platform
        // default charset.
        geTuiModule.onReceiveMessageData(new String(msg.getPayload()));
    }
}
