/*
 * Robolectric tests that boot the app through its main activity and check what startup leaves
 * behind: the splash dialog, analytics and SMS SDK setup, the started push service, native modules
 * registered by name, and the calls recorded toward JavaScript. start is the shared entry point,
 * also used by EMModuleTest, and modules are looked up only through the context it returns. SDK
 * fields are static and outlive a single test, so tests that assert on them reset them first.
 */
package com.easy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Process;

import com.facebook.react.bridge.ReactApplicationContext;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.reactnativecomponent.splashscreen.RCTSplashScreen;
import com.syvora.geTui.GeTuiModule;
import com.syvora.geTui.IntentService;
import com.syvora.geTui.PushService;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TalkingDataSMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Starts the app as Android does and returns the React context it built. */
	public static ReactApplicationContext start() {
		// create drives MainActivity through onCreate, where startup runs; without it there would
		// be no splash, SDK setup or runApplication call.
		Robolectric.buildActivity(MainActivity.class).create();
		// The host field is final, so this is the context startup used, along with everything it
		// recorded.
		return ((MainApplication) RuntimeEnvironment.getApplication()).getReactNativeHost().getReactContext();
	}

	@Test
	public void startShowsSplashInitialisesSdksAndRunsEasy() throws Exception {
		// The splash screen opens only while no earlier test's splash dialog is showing.
		Field shown = RCTSplashScreen.class.getDeclaredField("dialog");
		shown.setAccessible(true);
		// The first null is the receiver, which is ignored because the field is static; the second
		// null clears the field.
		shown.set(null, null);
		ReactApplicationContext context = start();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Analytics is initialised with the activity itself, not the application.
		assertTrue(TCAgent.context instanceof MainActivity);
		assertEquals("YOUR_TALKINGDATA_APP_ID", TalkingDataSMS.appId);
		// getNextStartedService takes the earliest recorded start request off the list, so this
		// checks that the first service started is PushService.
		assertEquals(PushService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
		// Exactly one call reached JavaScript, runApplication with the key Easy, so startup
		// emitted no events.
		assertEquals(List.of(List.of("AppRegistry", "runApplication", "Easy")), context.jsCalls);
		System.out.println(context.jsCalls + ", splash shown, modules " + context.nativeModules.keySet());
	}

	@Test
	public void everyModuleIsReachableByName() {
		ReactApplicationContext context = start();
		for (String name : List.of("EMModule", "GeTuiModule", "ImageModule", "MarketModule",
				"TalkingDataModule", "TalkingDataSMSModule", "UpdateModule")) {
			// Each module is stored under the name its own getName returns, so a lookup by the
			// listed name finds the module with that name.
			assertEquals(name, context.nativeModules.get(name).getName());
		}
		// assertSame checks identity: the static field IntentService uses must hold the very
		// module registered for JavaScript, or pushed messages would reach another instance.
		assertSame(context.nativeModules.get("GeTuiModule"), IntentService.geTuiModule);
	}

	@Test
	public void noProcessWithOurPidSkipsSdkSetup() {
		Application app = RuntimeEnvironment.getApplication();
		// The only process ActivityManager reports has a pid one above ours, so no running process
		// matches this one, and startup must then skip analytics and push setup.
		shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(
				List.of(new ActivityManager.RunningAppProcessInfo("com.easy", Process.myPid() + 1, null)));
		// The static field could still hold an activity from an earlier test, so it is cleared to
		// make the null check below meaningful.
		TCAgent.context = null;
		start();
		assertNull(TCAgent.context);
		// No start request was recorded, so the push service was never launched.
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void pushSwitchesHandsOutClientIdAndForwardsMessages() {
		ReactApplicationContext context = start();
		GeTuiModule push = (GeTuiModule) context.nativeModules.get("GeTuiModule");
		List<Object> ids = new ArrayList<>();
		// The callback collects the client id it receives as its first argument.
		push.getClientID(args -> ids.add(args[0]));
		// The id was reported during startup; an empty id would let the next check pass without a
		// real one.
		assertFalse(IntentService.clientid.isEmpty());
		assertEquals(List.of(IntentService.clientid), ids);

		// Push starts switched on, so turning it off and then on again checks that both switches
		// reach the push SDK.
		push.turnOffPush();
		assertFalse(PushManager.getInstance().isPushTurnedOn(context));
		push.turnOnPush();
		assertTrue(PushManager.getInstance().isPushTurnedOn(context));

		// Fresh IntentService objects still reach the module because geTuiModule is static.
		new IntentService().onReceiveMessageData(context, new GTTransmitMessage("hello".getBytes()));
		new IntentService().onReceiveMessageData(context, new GTTransmitMessage("again".getBytes()));
		// Index 0 is startup's runApplication call, so the two messages are calls 1 and 2, each
		// emitted as onReceiveMessageData with the text under msg.
		assertEquals(List.of("RCTNativeAppEventEmitter", "emit", "onReceiveMessageData", Map.of("msg", "hello")), context.jsCalls.get(1));
		// get(3) is the payload argument of the emit call.
		assertEquals(Map.of("msg", "again"), context.jsCalls.get(2).get(3));
	}
}
