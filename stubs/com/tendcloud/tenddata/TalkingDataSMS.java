// Stand-in for the SMS SDK's TalkingDataSMS: init keeps what it was given.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSMS {

	public static Context context;
	public static String appId;
	public static String secret;

	public static void init(Context context, String appId, String secret) {
		TalkingDataSMS.context = context;
		TalkingDataSMS.appId = appId;
		TalkingDataSMS.secret = secret;
	}
}
