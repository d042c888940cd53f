// Stand-in for the chat SDK's client, its managers and its server, in-process. No group has members.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMClient {

	private static final EMClient instance = new EMClient();

	private String currentUser;
	private final Map<String, Set<String>> rooms = new HashMap<>();
	private final List<EMMessageListener> messageListeners = new ArrayList<>();
	private final List<EMChatRoomChangeListener> roomListeners = new ArrayList<>();

	public static EMClient getInstance() {
		return instance;
	}

	public void init(Context context, EMOptions options) {
	}

	public void setDebugMode(boolean debugMode) {
	}

	/**
	 * Calls back at once on the caller's thread and accepts any non-empty password; the real SDK
	 * checks with its server and calls back on another thread.
	 */
	public void login(String username, String password, EMCallBack callback) {
		if (username.isEmpty() || password.isEmpty()) {
			callback.onError(1, "empty account or password");
		} else {
			currentUser = username;
			callback.onSuccess();
		}
	}

	public void logout(boolean unbindToken) {
		currentUser = null;
	}

	public String getCurrentUser() {
		return currentUser;
	}

	public EMClient chatManager() {
		return this;
	}

	public EMClient groupManager() {
		return this;
	}

	public EMClient chatroomManager() {
		return this;
	}

	public void loadAllGroups() {
	}

	public void loadAllConversations() {
	}

	/**
	 * Delivers in-process, only to this client's own listeners and only for the signed-in
	 * recipient or a room member; the real SDK sends through its server.
	 */
	public void sendMessage(EMMessage message) {
		boolean received = message.chatType == EMMessage.ChatType.Chat ? message.getTo().equals(currentUser)
				: message.chatType == EMMessage.ChatType.ChatRoom && rooms.getOrDefault(message.getTo(), Set.of()).contains(currentUser);
		if (received) {
			messageListeners.forEach(listener -> listener.onMessageReceived(List.of(message)));
		}
	}

	public void addMessageListener(EMMessageListener listener) {
		messageListeners.add(listener);
	}

	public void removeMessageListener(EMMessageListener listener) {
		messageListeners.remove(listener);
	}

	public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
		roomListeners.add(listener);
	}

	public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
		roomListeners.remove(listener);
	}

	public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
		if (roomId.isEmpty()) {
			callback.onError(600, "invalid chat room id");
			return;
		}
		rooms.computeIfAbsent(roomId, id -> new HashSet<>()).add(currentUser);
		roomListeners.forEach(listener -> listener.onMemberJoined(roomId, currentUser));
		callback.onSuccess(new EMChatRoom(rooms.get(roomId).size()));
	}

	public void leaveChatRoom(String roomId) {
		if (rooms.getOrDefault(roomId, new HashSet<>()).remove(currentUser)) {
			roomListeners.forEach(listener -> listener.onMemberExited(roomId, roomId, currentUser));
		}
	}

	public EMChatRoom fetchChatRoomFromServer(String roomId) throws HyphenateException {
		if (!rooms.containsKey(roomId)) {
			throw new HyphenateException(roomId + " does not exist");
		}
		return new EMChatRoom(rooms.get(roomId).size());
	}
}
