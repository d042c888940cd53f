/*
 * Lets JS switch push delivery off and on, read the push client ID, and receive pushed message
 * text as "onReceiveMessageData" events. The client ID is read from a static field on
 * IntentService. The instance registered by SyvoRaPackage is also stored in
 * IntentService.geTuiModule, which gives code there a way to call onReceiveMessageData.
 */
package com.syvora.geTui;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.igexin.sdk.PushManager;

public class GeTuiModule extends ReactContextBaseJavaModule {

    public GeTuiModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void turnOffPush() {
        PushManager.getInstance().turnOffPush(this.getReactApplicationContext());
    }

    @ReactMethod
    public void turnOnPush() {
        PushManager.getInstance().turnOnPush(this.getReactApplicationContext());
    }

    @ReactMethod
    public void getClientID(Callback cb) {
        // The static field is read at call time, so JS gets whatever value it holds at that
        // moment.
        cb.invoke(IntentService.clientid);
    }

    /**
     * This is not a ReactMethod, so JS cannot call it. It wraps the text in a map under "msg" and
     * emits it to JS.
     */
    public void onReceiveMessageData(String msg) {
        WritableMap msgData = Arguments.createMap();
        msgData.putString("msg", msg);
        sendEvent("onReceiveMessageData", msgData);
    }

    @Override
    public String getName() {
        return "GeTuiModule";
    }

    private void sendEvent(String eventName, @Nullable WritableMap params) {
        getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
    }

}
