package net.prireno.hrmestv;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManagerGlobal;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;
import cn.smssdk.SMSSDK;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.cache.AccountPrefs;
import net.prireno.hrmestv.cache.ForegroundMonitor;
import net.prireno.hrmestv.cache.TopicManager;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;
import net.prireno.hrmestv.network.PushWebSocket;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Setup the test classes share: a fresh app on the backend stand-in, waiting, SMS login. */
final class TestSupport {
    private TestSupport() { }

    /** The backend stand-in of the running test. */
    static BackendServer server;

    /** A rule that starts each test on a fresh app (startApp) and stops the stand-in and closes the windows after it. */
    static TestRule freshApp() {
        return new ExternalResource() {
            @Override protected void before() throws Throwable { server = startApp(); }
            @Override protected void after() {
                server.stop();
                // The test's windows go, so late answers can't lay out its views in the next test.
                WindowManagerGlobal.getInstance().closeAll(null, null, null);
                shadowOf(Looper.getMainLooper()).idle();
            }
        };
    }

    /**
     * App singletons and the chat stand-in's hub outlive a test's application: each test starts
     * logged out, in the background, with no push socket, and the new application listening for
     * the foreground; ApiClient is made again on the new application, so it subscribes with the
     * device id the push socket logs in with. Then the backend stand-in starts.
     */
    static BackendServer startApp() throws Exception {
        for (Class<?> c : new Class<?>[] {AccountManager.class, AccountPrefs.class, TopicManager.class,
                ForegroundMonitor.class, PushWebSocket.class, ApiClient.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        ForegroundMonitor.getInfo().addListener((PrirenoApplication) RuntimeEnvironment.getApplication());
        for (String name : new String[] {"users", "offline", "listeners"}) {
            Field f = EMChatManager.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(EMChatManager.getInstance())).clear();
        }
        SMSSDK.unregisterAllEventHandler();
        return BackendServer.start();
    }

    /** Runs the main looper until done holds (Volley answers come on its own threads first). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Like await, for a check that makes its own calls (say, through call) and so can't run inside await. */
    static void awaitCall(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 40 && !done.call(); i++) Thread.sleep(50);
        assertTrue("timed out", done.call());
    }

    static AccountStore session() {
        return AccountManager.getUserSession(RuntimeEnvironment.getApplication());
    }

    static ApiClient api() {
        return ApiClient.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The rows of a list's own adapter, without the header and footer rows around them. */
    static ListAdapter rows(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Gets a code for phone on the SMS screen and logs in with code (null: the code sent). */
    static SelectLoginActivity smsLogin(String phone, String code) {
        SelectLoginActivity a = Robolectric.buildActivity(SelectLoginActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.country_num)).setText("+86");
        ((TextView) a.findViewById(R.id.phone_num)).setText(phone);
        a.findViewById(R.id.send_verify_code).performClick();
        ((TextView) a.findViewById(R.id.verify_code)).setText(code != null ? code : SMSSDK.lastCode("86", phone));
        a.findViewById(R.id.login_button).performClick();
        return a;
    }

    /** Logs out whoever is in, logs in by SMS code and waits until the session holds the user. */
    static SelectLoginActivity loginBySms(String phone) throws Exception {
        AccountManager.getInstance(RuntimeEnvironment.getApplication()).clearAll();
        SelectLoginActivity a = smsLogin(phone, null);
        await(() -> session().isLoggedIn());
        return a;
    }

    /** Runs one ApiClient call, waits for its answer and returns the parsed model. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static <T> T call(Consumer<CancelableCallback> request) throws Exception {
        Object[] result = {null, false};
        request.accept(new CancelableCallback() {
            public void onStart() { }
            public void onSuccess(Object response) { result[0] = response; }
            public void onError(ApiError error) { }
            public void onFinish() { result[1] = true; }
            public boolean isCanceled() { return false; }
        });
        await(() -> (Boolean) result[1]);
        return (T) result[0];
    }
}
