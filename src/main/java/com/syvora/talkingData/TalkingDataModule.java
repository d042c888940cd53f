/*
 * Native module without bridge methods of its own; JavaScript reaches it through the name
 * TalkingDataModule that getName returns, so that string must not change.
 */
package com.syvora.talkingData;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class TalkingDataModule extends ReactContextBaseJavaModule {

    public TalkingDataModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "TalkingDataModule";
    }
}
