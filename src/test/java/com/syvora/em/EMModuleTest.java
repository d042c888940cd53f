/*
 * Robolectric tests of the chat module EMModule, driven through its bridge methods after a shared
 * setup in which alice signs in and message listening is switched on. Results reach the tests in
 * two ways: callbacks append a tag and their arguments to results, and events sent to JavaScript
 * land in the context's jsCalls. Setup clears jsCalls, so each test counts events from zero.
 * results is not cleared, so every expected results list begins with the ok[] from alice's login.
 */
package com.syvora.em;

import static org.junit.Assert.*;

import com.easy.AppTest;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.hyphenate.EMChatRoomChangeListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EMModuleTest {

	private final List<String> results = new ArrayList<>();
	private ReactApplicationContext context;
	private EMModule em;

	private Callback result(String tag) {
		// Arrays.asList(args) prints as a bracketed list, so a callback given no arguments records
		// ok[] and one given 1 records count[1].
		return args -> results.add(tag + Arrays.asList(args));
	}

	/** The name and payload of the i-th event that reached JS. */
	private List<Object> event(int i) {
		// Each recorded call is [emitter, emit, name, payload], so the sublist from 2 to 4 keeps
		// just the event name and payload.
		return context.jsCalls.get(i).subList(2, 4);
	}

	@Before
	public void signInAlice() {
		context = AppTest.start();
		em = (EMModule) context.nativeModules.get("EMModule");
		em.login("alice", "pw", result("ok"), result("fail"));
		em.addMessageListener();
		// Drops the runApplication call and any login side effects, so event(0) is the first event
		// the test itself causes.
		context.jsCalls.clear();
	}

	@Test
	public void loginNeedsAPasswordAndLogoutSignsOut() {
		// An empty password fails, so results holds alice's ok[] followed by bob's fail[].
		em.login("bob", "", result("ok"), result("fail"));
		assertEquals(List.of("ok[]", "fail[]"), results);
		em.logout();
		// With nobody signed in, a direct text to alice produces no event at all.
		em.sendText("hi", "alice", 1);
		assertEquals(List.of(), context.jsCalls);
	}

	@Test
	public void textReachesJsWhereAliceIsTheRecipient() {
		em.joinChatRoom("r1", result("ok"), result("fail"));
		// Joining emits a memberJoined event for alice; it is cleared here so that only message
		// events are counted.
		context.jsCalls.clear();
		// Of the four sends, only this one and the last, sent with 3 to r1, reach JavaScript, as
		// the size and to checks below show; the sends to r1 with 1 and 2 are dropped.
		em.sendText("hi", "alice", 1);
		em.sendText("yo", "r1", 1);
		em.sendText("yo", "r1", 2);
		em.sendText("yo", "r1", 3);
		// The time field comes from the send clock, so it is read back from the event; Map.of
		// rejects null, so the assert also fails if time is missing.
		Map<?, ?> msg = (Map<?, ?>) ((List<?>) event(0).get(1)).get(0);
		assertEquals(List.of("receivedMsg", List.of(Map.of("from", "alice", "to", "alice", "msg", "hi", "time", msg.get("time")))), event(0));
		assertEquals(2, context.jsCalls.size());
		assertEquals("r1", ((Map<?, ?>) ((List<?>) event(1).get(1)).get(0)).get("to"));
	}

	@Test
	public void listenersForwardEachEventUntilRemoved() throws Exception {
		em.sendText("one", "alice", 1);
		em.sendText("two", "alice", 1);
		// The module's chat room listener is private, so it is fetched by reflection to fire room
		// events directly.
		Field field = EMModule.class.getDeclaredField("chatRoomListener");
		field.setAccessible(true);
		EMChatRoomChangeListener sdk = (EMChatRoomChangeListener) field.get(em);
		sdk.onChatRoomDestroyed("r2", "Lobby");
		sdk.onMemberKicked("r2", "Lobby", "bob");
		// event(0) is the text one and event(1) is two, each a receivedMsg.
		assertEquals("receivedMsg", event(1).get(0));
		assertEquals(List.of("chatRoomDestroyed", Map.of("roomID", "r2", "roomName", "Lobby")), event(2));
		assertEquals(List.of("memberKicked", Map.of("roomID", "r2", "participant", "bob")), event(3));

		// After removal neither a text nor a join reaches JavaScript, so the count stays at the
		// four events above; room events stop along with messages.
		em.removeMessageListener();
		em.sendText("three", "alice", 1);
		em.joinChatRoom("r2", result("ok"), result("fail"));
		assertEquals(4, context.jsCalls.size());
	}

	@Test
	public void chatRoomsJoinCountAndLeave() {
		// Traced through results: ok[] from login, joined[] from this join, count[1] with alice
		// alone in r3, count[0] after she leaves because the emptied room still exists, then
		// errors for the empty id and for the unknown room, whose message names the room.
		em.joinChatRoom("r3", result("joined"), result("fail"));
		em.fetchChatRoomMemberCount("r3", result("count"), result("fail"));
		em.leaveChatRoom("r3");
		em.fetchChatRoomMemberCount("r3", result("count"), result("fail"));
		em.joinChatRoom("", result("joined"), result("fail"));
		em.fetchChatRoomMemberCount("nobody", result("count"), result("fail"));
		assertEquals(List.of("ok[]", "joined[]", "count[1]", "count[0]", "fail[invalid chat room id]",
				"fail[nobody does not exist]"), results);
		// Join and leave each send one event naming alice as the participant.
		assertEquals(List.of("memberJoined", Map.of("roomID", "r3", "participant", "alice")), event(0));
		assertEquals(List.of("memberExited", Map.of("roomID", "r3", "participant", "alice")), event(1));
	}
}
