/*
 * Native module without bridge methods of its own; JavaScript reaches it through the name
 * TalkingDataSMSModule that getName returns, so that string must not change.
 */
package com.syvora.talkingData;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class TalkingDataSMSModule extends ReactContextBaseJavaModule {

    public TalkingDataSMSModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TalkingDataSMSModule";
    }
}
