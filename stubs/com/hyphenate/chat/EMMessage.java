// Stand-in for the chat SDK's EMMessage.
package com.hyphenate.chat;

public class EMMessage {

	public enum ChatType { Chat, GroupChat, ChatRoom }

	public enum Type { TXT }

	private final String from = EMClient.getInstance().getCurrentUser();
	private final long msgTime = System.currentTimeMillis();
	private final String to;
	private final EMTextMessageBody body;
	ChatType chatType = ChatType.Chat;

	private EMMessage(String to, EMTextMessageBody body) {
		this.to = to;
		this.body = body;
	}

	public static EMMessage createTxtSendMessage(String content, String username) {
		return new EMMessage(username, new EMTextMessageBody(content));
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}

	/**
	 * Always TXT in this stub, whereas the SDK reports each message's actual type.
	 */
	public Type getType() {
		return Type.TXT;
	}

	public EMTextMessageBody getBody() {
		return body;
	}
}
