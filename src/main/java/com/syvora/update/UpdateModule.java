/*
 * Native module without bridge methods of its own; JavaScript finds it under the name UpdateModule
 * that getName returns, so that string must stay fixed.
 */
package com.syvora.update;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class UpdateModule extends ReactContextBaseJavaModule {

    public UpdateModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "UpdateModule";
    }
}
