/*
 * Robolectric tests of private messages and notifications, each running several users in turn in
 * one process. login switches the signed-in user through TestSupport after stopping the screens
 * recorded in screens. startedFrom builds the screen that another one just started and records it
 * there. fragment finds a page anywhere in nested fragment managers. Tests wait for asynchronous
 * results with await, and drive the backend directly with call and api where no screen is
 * involved.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.api;
import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.call;
import static net.prireno.hrmestv.TestSupport.rows;
import static net.prireno.hrmestv.TestSupport.session;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.prireno.hrmestv.model.net.NewThreadResponse;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();
    /** Screens opened from other screens; a user switch leaves them (pause, stop). */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // screens is static, so entries from an earlier test are dropped before they could be
        // paused a second time.
        screens.clear();
    }

    /** Logs out whoever is in, logs in by SMS code (the chat login follows 500 ms later). */
    private static String login(String phone) throws Exception {
        // This runs before the new sign-in, so the previous user's screens are stopped first.
        for (ActivityController<?> c : screens) c.pause().stop();
        screens.clear();
        TestSupport.loginBySms(phone);
        // One second covers the 500 ms delay, so the chat login has run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return session().getUsername();
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> type) {
        // Breadth-first: child fragments are appended while the loop runs and the size is read on
        // each pass, so they are visited too. The first match in that order wins, and no match
        // throws.
        List<Fragment> all = new ArrayList<>(a.getFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) { // pages of nested pagers sit in child managers
            if (type.isInstance(all.get(i))) return type.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError(type.getName());
    }

    private static <T extends Activity> T startedFrom(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each start is picked up once.
        // setup takes the screen through create, start and resume before it is recorded for the
        // next login to stop.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, next).setup();
        screens.add(c);
        return c.get();
    }

    private static String[] mutualFriends() throws Exception {
        // A signs up, then B signs up and follows A, then A signs back in and follows B. A is left
        // signed in and the result is {A, B}.
        String a = login("13700000001");
        String b = login("13700000002");
        call(cb -> api().follow(session(), a, cb));
        login("13700000001");
        call(cb -> api().follow(session(), b, cb));
        return new String[] {a, b};
    }

    private static PmChatActivity send(PmChatActivity chat, String text) {
        chat.inputEdit.setText(text);
        chat.findViewById(R.id.bottom_sendMsg).performClick();
        // Idling the main looper runs whatever the send click posted before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static boolean shows(PmChatActivity chat, String text) {
        // Entries that aren't EMMessage are skipped; each message's body is read as a text body.
        for (Object o : chat.chatAdapter.messages) {
            if (o instanceof EMMessage && text.equals(((TextMessageBody) ((EMMessage) o).getBody()).getMessage())) return true;
        }
        return false;
    }

    /** The chat list row of the only conversation, once the list has one. */
    private static View conversationRow(ChatListFragment chats) throws Exception {
        await(() -> chats.adapter != null && chats.adapter.getCount() == 1);
        return chats.adapter.getView(0, null, null);
    }

    @Test
    public void friendsExchangeMessagesAndUnreadCountClearsOnOpening() throws Exception {
        // A writes to B from the friends list. B then sees an unread badge of 1 with the text,
        // opens the conversation and answers. After a reload B's badge is gone, and A finally sees
        // B's answer with its own badge of 1.
        mutualFriends();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment(main, ChatListFragment.class).getView().findViewById(R.id.friends_button).performClick();
        PmFriendsActivity friends = startedFrom(main, PmFriendsActivity.class);
        await(() -> friends.listView.getAdapter() != null && rows(friends.listView).getCount() == 1);
        friends.listView.performItemClick(null, 1, 0); // the first friend, after the pull indicator's row
        send(startedFrom(friends, PmChatActivity.class), "hello B");

        login("13700000002");
        // A new MainActivity is built after each switch, so its chat list loads for the user now
        // signed in.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ChatListFragment chats = fragment(main, ChatListFragment.class);
        View row = conversationRow(chats);
        assertEquals("1", ((TextView) row.findViewById(R.id.badge_unread)).getText().toString());
        assertEquals("hello B", ((TextView) row.findViewById(R.id.txt_conversation_content)).getText().toString());
        row.findViewById(R.id.area_conversation).performClick();
        PmChatActivity chat = startedFrom(main, PmChatActivity.class);
        await(() -> shows(chat, "hello B"));
        send(chat, "hi A");
        // The list is reloaded by hand so its row reflects that opening the conversation read the
        // message.
        chats.adapter.reload();
        assertEquals(View.GONE, conversationRow(chats).findViewById(R.id.badge_unread).getVisibility());

        login("13700000001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        row = conversationRow(fragment(main, ChatListFragment.class));
        assertEquals("hi A", ((TextView) row.findViewById(R.id.txt_conversation_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.badge_unread)).getText().toString());
    }

    @Test
    public void emptyMessageIsNotSent() throws Exception {
        String[] users = mutualFriends();
        Intent intent = new Intent().putExtra("targetUsername", users[1]).putExtra("targetNick", "B");
        // Three spaces only: neither the chat SDK's conversation nor the screen's adapter may end
        // up holding a message.
        PmChatActivity chat = send(Robolectric.buildActivity(PmChatActivity.class, intent).setup().get(), "   ");
        assertEquals(0, EMChatManager.getInstance().getConversation(users[1]).getAllMsgCount());
        assertEquals(0, chat.chatAdapter.messages.size());
    }

    /** The notification list of a page, without its header and footer. */
    private static ListAdapter list(Fragment page, int id) {
        return rows(((PullToRefreshListView) page.getView().findViewById(id)).getRefreshableView());
    }

    /** One message and the load-more cell; deleting the message leaves the cell. */
    private static void deleteOnlyMessage(Fragment page, int listId, int deleteId) throws Exception {
        // Waits for the message row to exist, taps its delete view and confirms with the latest
        // alert dialog's positive button. It then waits until only the load-more cell is left.
        await(() -> list(page, listId).getCount() == 2);
        list(page, listId).getView(0, null, null).findViewById(deleteId).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> list(page, listId).getCount() == 1);
    }

    @Test
    public void replyLikeAndFollowShowInNotificationsAndCanBeDeleted() throws Exception {
        // User 3 creates a thread; user 4 replies to it, likes it and follows user 3, so user 3
        // gets one message of each kind, each on its own page.
        String a = login("13700000003");
        NewThreadResponse thread = (NewThreadResponse) call(cb -> api().createThread(session(), "p1", "My thread", cb));
        login("13700000004");
        call(cb -> api().createReply(session(), thread.getThreadId(), "Nice one", null, cb));
        call(cb -> api().likeThread(session(), thread.getThreadId(), null, cb));
        call(cb -> api().follow(session(), a, cb));

        login("13700000003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each page names its own list and delete view. The reply and like pages use the same list
        // id, each within its own view.
        deleteOnlyMessage(fragment(main, ReplyMessageFragment.class), R.id.fragment_likes_list, R.id.replyMainView);
        deleteOnlyMessage(fragment(main, NotificationLikeFragment.class), R.id.fragment_likes_list,
                R.id.conversation_delete_placeholder);
        deleteOnlyMessage(fragment(main, FollowMessageFragment.class), R.id.content_messages, R.id.cell_message_delete);
    }
}
