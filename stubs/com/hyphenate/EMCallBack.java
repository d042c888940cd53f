// Stand-in for the chat SDK's EMCallBack.
package com.hyphenate;

public interface EMCallBack {
	void onSuccess();

	void onProgress(int progress, String status);

	void onError(int code, String message);
}
