// Stand-in for the chat SDK's EMChatRoom.
package com.hyphenate.chat;

public class EMChatRoom {

	private final int memberCount;

	EMChatRoom(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getMemberCount() {
		return memberCount;
	}
}
