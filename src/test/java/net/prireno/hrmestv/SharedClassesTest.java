package net.prireno.hrmestv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import cn.smssdk.SMSSDK;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedClassesTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /** AccountManager is a process singleton; a new one starts as after a restart. */
    private static void newAccountManager() throws Exception {
        // Setting the static instance field to null makes the next AccountManager.getInstance
        // build a new manager, which reads its state from storage.
        java.lang.reflect.Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Logs in with an SMS code through AccountManager and waits for the stored account. */
    private AccountStore login(String phone) throws InterruptedException {
        // Requesting a code first gives SMSSDK.lastCode a code to hand to the login.
        SMSSDK.getVerificationCode("86", phone);
        // The mobile number is passed as "86-" plus the phone number, which is how getMobile
        // returns it later. The listener ignores every callback, so completion is judged from the
        // store.
        AccountManager.getInstance(app).loginMobileCode("86-" + phone, SMSSDK.lastCode("86", phone), new ResponseListener<Void>() {
            public void onStart() { }
            public void onSuccess(Void response) { }
            public void onError(ApiError error) { }
            public void onFinish() { }
        });
        AccountStore store = AccountManager.getUserSession(app);
        // The loop polls up to 400 times 25 ms and runs the main looper each time. It returns the
        // store even if no login arrived, so callers must check isLoggedIn themselves.
        for (int i = 0; i < 400 && !store.isLoggedIn(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return store;
    }

    @Test
    public void loginThroughAccountManagerFillsTheStores() throws Exception {
        AccountStore store = login("13800138001");
        assertTrue(store.isLoggedIn());
        assertEquals("86-13800138001", store.getMobile());
        assertTrue(store.getSession().length() > 0);
        // The account is kept: a new manager (as after a restart) reads the same user back.
        String username = store.getUsername();
        newAccountManager();
        assertEquals(username, AccountManager.getUserSession(app).getUsername());
    }

    @Test
    public void appUtilsFormatsTimesAndCountsUnreadChat() throws Exception {
        long now = System.currentTimeMillis();
        // An age of 5 minutes and 500 ms reads as "5 minutes ago", and 3 hours and 500 ms reads as
        // "3 hours ago".
        assertEquals("5 minutes ago", AppUtils.formatElapsedTime(app, now - 5 * 60_000L - 500));
        assertEquals("3 hours ago", AppUtils.formatElapsedTime(app, now - 3 * 3_600_000L - 500));

        String me = login("13800138002").getUsername();
        EMCallBack ignore = new EMCallBack() {
            public void onSuccess() { }
            public void onError(int code, String message) { }
            public void onProgress(int progress, String status) { }
        };
        // A followed user and a stranger each send messages while the user is away.
        for (String from : new String[] {"friend", "stranger"}) {
            EMChatManager.getInstance().login(from, "pw", ignore);
            for (int i = 0; i < 2; i++) {
                EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
                message.addBody(new TextMessageBody("hi " + i));
                // setReceipt addresses each message to the logged-in user.
                message.setReceipt(me);
                EMChatManager.getInstance().sendMessage(message, ignore);
            }
        }
        // The user logs in to chat only after all messages are sent, so all four wait for them as
        // offline messages.
        EMChatManager.getInstance().login(me, "pw", ignore);
        AccountManager.getFriendManager(app).add("friend", "Friend", null, null);
        // Of the four messages, only the two from "friend", who is now a followed user, are
        // counted.
        assertEquals(2, AppUtils.countUnreadMessages(app));
    }
}
