/*
 * Native module without bridge methods of its own; JavaScript looks it up by the string
 * MarketModule from getName, so renaming breaks that lookup.
 */
package com.syvora.market;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class MarketModule extends ReactContextBaseJavaModule {

    public MarketModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "MarketModule";
    }
}
