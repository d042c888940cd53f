// Stand-in for the analytics SDK's TCAgent: init keeps the context it was given.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

	public static Context context;

	public static void init(Context context) {
		TCAgent.context = context;
	}
}
