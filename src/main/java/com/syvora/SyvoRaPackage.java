/*
 * Registers the app's native modules with React Native, handing seven modules to JS and no JS
 * modules or view managers.
 */
package com.syvora;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.syvora.em.EMModule;
import com.syvora.geTui.GeTuiModule;
import com.syvora.geTui.IntentService;
import com.syvora.image.ImageModule;
import com.syvora.market.MarketModule;
import com.syvora.talkingData.TalkingDataModule;
import com.syvora.talkingData.TalkingDataSMSModule;
import com.syvora.update.UpdateModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//注册Module
public class SyvoRaPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactContext) {

        // The push module is built first so the same instance is both stored in
        // IntentService.geTuiModule and registered below. Code that reads that static field
        // reaches the module JS talks to. Each call replaces the field with the new instance.
        GeTuiModule gtm = new GeTuiModule(reactContext);
        IntentService.geTuiModule = gtm;
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new EMModule(reactContext));
        modules.add(gtm);
        modules.add(new ImageModule(reactContext));
        modules.add(new MarketModule(reactContext));
        modules.add(new TalkingDataModule(reactContext));
        modules.add(new TalkingDataSMSModule(reactContext));
        modules.add(new UpdateModule(reactContext));
        return modules;
    }

    @Override
    public List<Class<? extends JavaScriptModule>> createJSModules() {
        // Both lists are empty because this package supplies native modules only.
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

}
