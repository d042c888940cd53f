/*
 * Bridges the chat SDK to JavaScript. JS logs in and out, sends text messages, joins and leaves
 * chat rooms and asks for member counts. Two listener fields relay incoming messages and chat room
 * changes back as app events. The listeners live as long as the module, but they get events only
 * after addMessageListener attaches them, and removeMessageListener detaches the same objects.
 * Results reach JS through the success and failure callbacks passed in, or through named events
 * emitted by sendEvent.
 */
package com.syvora.em;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMModule extends ReactContextBaseJavaModule {

    public EMModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void login(String account, String password, final Callback successCB, final Callback failCB) {
        EMClient.getInstance().login(account, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded into memory before successCB fires, so they
                // are ready when JS learns the login succeeded.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                successCB.invoke();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                // The error code and message are not passed on, so JS only learns that login
                // failed.
                failCB.invoke();
            }
        });
    }

    @ReactMethod
    public void logout() {
        EMClient.getInstance().logout(true);
    }

    /**
     * 发送文本消息
     *
     * @param type 会话类型（单聊=1；群聊=2;聊天室=3）
     */
    @ReactMethod
    public void sendText(String content, String userName, int type) {
        //创建一条文本消息
        EMMessage message = EMMessage.createTxtSendMessage(content, userName);
        // Only 2 and 3 change the chat type; 1 or any other value, for example 5, keeps the type
        // createTxtSendMessage set. No send callback is attached, so JS is not told whether
        // delivery worked.
        if (type == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (type == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        //发送消息
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @ReactMethod
    public void addMessageListener() {
        // Events start flowing to JS only after this call.
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomListener);
    }

    @ReactMethod
    public void removeMessageListener() {
        // Removal works because the fields hold the same listener objects that were added.
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        EMClient.getInstance().chatroomManager().removeChatRoomChangeListener(chatRoomListener);
    }

    @ReactMethod
    public void joinChatRoom(String roomId, final Callback successCB, final Callback failCB) {
        // Success passes no room data. Failure passes the SDK's error message and drops the error
        // code.
        EMClient.getInstance().chatroomManager().joinChatRoom(roomId, new EMValueCallBack<EMChatRoom>() {
            @Override
            public void onSuccess(EMChatRoom value) {
                successCB.invoke();
            }

            @Override
            public void onError(int error, String errorMsg) {
                failCB.invoke(errorMsg);
            }
        });
    }

    @ReactMethod
    public void leaveChatRoom(String roomId) {
        EMClient.getInstance().chatroomManager().leaveChatRoom(roomId);
    }

    @ReactMethod
    public void fetchChatRoomMemberCount(String roomId, Callback successCB, Callback failCB) {
        EMChatRoom room = null;
        try {
            // fetchChatRoomFromServer returns the room directly, so the request runs on the thread
            // calling this method. A HyphenateException sends its message to failCB instead, and
            // successCB is then never called.
            room = EMClient.getInstance().chatroomManager().fetchChatRoomFromServer(roomId);
            // The member count is the single callback argument, for example 12.
            successCB.invoke(room.getMemberCount());
        } catch (HyphenateException e) {
            failCB.invoke(e.getMessage());
        }
    }

    @Override
    public String getName() {
        // JS looks the module up under this name in NativeModules.
        return "EMModule";
    }

    private EMMessageListener msgListener = new EMMessageListener() {

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // All messages from one callback go out as a single "receivedMsg" event whose array
            // holds one map per message. For example, a batch of three messages gives one event
            // with three maps.
            WritableArray arr = Arguments.createArray();
            for (EMMessage message : messages) {
                WritableMap msgData = Arguments.createMap();
                //消息的发送时间
                msgData.putString("time", Long.toString(message.getMsgTime()));
                //消息发送方
                msgData.putString("from", message.getFrom());
                //消息接收方
                msgData.putString("to", message.getTo());
                //如果是文本消息，可直接获取消息内容
                if (message.getType() == EMMessage.Type.TXT) {
                    // Only text messages get a "msg" key. Other types arrive with time, from and
                    // to only.
                    msgData.putString("msg", ((EMTextMessageBody) message.getBody()).getMessage());
                }
                arr.pushMap(msgData);
            }
            sendEvent("receivedMsg", arr);
        }

        // Command messages, read and delivery acks and message changes are ignored, and nothing is
        // sent to JS for them.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> message) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    /**
     * Each chat room change becomes one event whose map carries roomID, plus either roomName or
     * the participant.
     */
    private EMChatRoomChangeListener chatRoomListener = new EMChatRoomChangeListener() {
        @Override
        public void onChatRoomDestroyed(String roomId, String roomName) {
            WritableMap msgData = Arguments.createMap();
            msgData.putString("roomID", roomId);
            msgData.putString("roomName", roomName);
            sendEvent("chatRoomDestroyed", msgData);
        }

        @Override
        public void onMemberJoined(String roomId, String participant) {
            WritableMap msgData = Arguments.createMap();
            msgData.putString("roomID", roomId);
            msgData.putString("participant", participant);
            sendEvent("memberJoined", msgData);
        }

        @Override
        public void onMemberExited(String roomId, String roomName, String participant) {
            // roomName is received here but not forwarded, so exited and kicked events carry only
            // roomID and participant.
            WritableMap msgData = Arguments.createMap();
            msgData.putString("roomID", roomId);
            msgData.putString("participant", participant);
            sendEvent("memberExited", msgData);
        }

        @Override
        public void onMemberKicked(String roomId, String roomName, String participant) {
            WritableMap msgData = Arguments.createMap();
            msgData.putString("roomID", roomId);
            msgData.putString("participant", participant);
            sendEvent("memberKicked", msgData);
        }
    };

    /**
     * Both overloads emit through RCTNativeAppEventEmitter, which JS subscribes to by event name.
     * This one carries array payloads such as message batches, and the map overload below carries
     * room events.
     */
    private void sendEvent(String eventName, @Nullable WritableArray params) {
        getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
    }

    private void sendEvent(String eventName, @Nullable WritableMap params) {
        getReactApplicationContext().getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
    }

}
