/*
 * Native module without bridge methods of its own; JavaScript finds it under the name ImageModule
 * that getName returns, so that string must stay fixed.
 */
package com.syvora.image;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class ImageModule extends ReactContextBaseJavaModule {

    public ImageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ImageModule";
    }
}
