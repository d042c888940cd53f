/*
 * Starts the React Native screen for the "Easy" JS component and, on creation, sets up the
 * analytics, SMS, chat and push SDKs. getAppName maps the current process id to its process name.
 * onCreate runs the SDK setup only when that name equals the package name, so other processes of
 * the app skip it.
 */
package com.easy;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.igexin.sdk.PushManager;
import com.reactnativecomponent.splashscreen.RCTSplashScreen;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TalkingDataSMS;
import com.syvora.geTui.IntentService;
import com.syvora.geTui.PushService;

import java.util.Iterator;
import java.util.List;

public class MainActivity extends ReactActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The splash screen is opened before super.onCreate builds the React host, so it is
		// showing while loading starts.
		RCTSplashScreen.openSplashScreen(this);
		super.onCreate(savedInstanceState);

		int pid = android.os.Process.myPid();
		// Null when no running process has this pid, and the check below then skips all SDK setup.
		String processAppName = getAppName(pid);
		// SDKs are only initialised in the main process
		if (processAppName != null && processAppName.equalsIgnoreCase(getPackageName())) {
			//初始化统计SDK
			TCAgent.init(this);
			//初始化短信
			TalkingDataSMS.init(this, "YOUR_TALKINGDATA_APP_ID", "YOUR_TALKINGDATA_SMS_SECRET");

			/**
			 * 注册环信
			 */
			EMOptions options = new EMOptions();
			EMClient.getInstance().init(this.getApplicationContext(), options);
			EMClient.getInstance().setDebugMode(false);

			//初始化个推
			PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);

			PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
		}

	}

	@Override
	protected String getMainComponentName() {
		return "Easy";
	}

	/**
	 * Walks the running app processes and returns the name of the one whose pid matches, or null
	 * if none matches. Exceptions inside the loop are swallowed and the scan moves on to the next
	 * entry.
	 */
	private String getAppName(int pID) {
		String processName = null;
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List l = am.getRunningAppProcesses();
		Iterator i = l.iterator();
		while (i.hasNext()) {
			ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) i.next();
			try {
				if (info.pid == pID) {
					processName = info.processName;
					return processName;
				}
			} catch (Exception e) {
			}
		}
		return processName;
	}
}
