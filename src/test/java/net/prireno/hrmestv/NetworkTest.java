/*
 * Robolectric tests of the networking layer: JSON parsing into models, the time-offset request
 * header, the push WebSocket coming back after the network does, and a forum refresh after direct
 * API calls. TestSupport.call hands a listener to an API method and returns the typed result. This
 * lets tests set up server state, such as an account, a thread or a reply, without going through
 * screens.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.api;
import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.volley.Request;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import cn.smssdk.SMSSDK;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.EntryPointModel;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.model.net.NewThreadResponse;
import net.prireno.hrmestv.model.net.TopicResponse;
import net.prireno.hrmestv.network.PushWebSocket;
import net.prireno.hrmestv.network.TypedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    @Test
    public void programsParseIntoModelsOfBothAnnotations() throws Exception {
        EntryPointModel home = call(l -> api().getPrograms(false, null, l));
        // programs (EntryPointModel) and the episodes' fields had @c; Program's always had @SerializedName.
        Program program = home.getProgramList().get(0);
        assertEquals("p1", program.getId());
        assertEquals("Saturdays 20:00", program.getSchedule());
        assertEquals("e11", program.getEpisodes().get(0).getId());
        assertEquals("Episode 1", program.getEpisodes().get(0).getName());
    }

    @Test
    public void topicWithANullEpisodeParses() {
        // A null episode field must parse to a null episode instead of failing.
        List<TopicResponse> topics = GsonUtils.gson().fromJson(
                "[{\"id\": \"t1\", \"episode\": null}]", GsonUtils.TYPE_TOPIC_RESPONSE);
        assertEquals("t1", topics.get(0).getId());
        assertNull(topics.get(0).getEpisode());
    }

    @Test
    public void timeOffsetHeaderAddsDaylightSavingOnlyWhileItIsInEffect() throws Exception {
        // An hour east of UTC, with an hour of daylight saving half a year from now.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        TimeZone before = TimeZone.getDefault();
        // Raw offset 3,600,000 ms, one hour. Daylight saving runs from day 1 of the month six
        // months ahead to day 1 of the month after, so it is not in effect now. For example, in
        // March (month 2) it would run from 1 September to 1 October. The header must therefore
        // carry only the raw hour, 3600 seconds.
        TimeZone.setDefault(new SimpleTimeZone(3600000, "Test/Zone", (month + 6) % 12, 1, 0, 0, (month + 7) % 12, 1, 0, 0));
        try {
            // A GET with no listener, built only to read the headers that TypedRequest computes
            // from the default zone.
            Map<String, String> headers = new TypedRequest<Void>(Request.Method.GET, TestSupport.server.baseUrl(),
                    Void.class, RuntimeEnvironment.getApplication(), null).getHeaders();
            assertEquals("3600", headers.get("X-ClientTimeOffset"));
        } finally {
            // Restores the JVM's zone so that later tests don't see the test zone.
            TimeZone.setDefault(before);
        }
    }

    @Test
    public void pushSocketComesBackWhenTheNetworkReturnsWhileShown() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        PushWebSocket socket = PushWebSocket.getInstance(app);
        // MainActivity's start opens the push socket, and the test waits for it to connect.
        await(socket::isConnected);

        // The network goes: the receiver turns reconnecting off, and the socket drops with it.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network plus the connectivity broadcast tells the receiver the network is
        // gone. The explicit disconnect then closes the socket, and the onClose log line confirms
        // it closed.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        socket.disconnect();
        await(() -> ShadowLog.getLogsForTag("APP_DEBUG").stream().anyMatch(l -> l.msg.startsWith("WebSocket onClose()")));

        // It comes back while the app is still shown.
        shadowOf(cm).setActiveNetworkInfo(network);
        // Restoring the network and broadcasting again must reconnect the socket with no other
        // call.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(socket::isConnected);
    }

    @Test
    public void forumPullToRefreshShowsThreadAndReplyPostedThroughApiClient() throws Exception {
        // Fills the program cache straight from the API, so the forum can resolve p1 without
        // MainActivity.
        PersistentProgramCache.getInstance(RuntimeEnvironment.getApplication())
                .update(TestSupport.<EntryPointModel>call(l -> api().getPrograms(false, null, l)));
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class,
                new Intent().putExtra("programId", "p1")).setup().get();
        ForumFragment f = (ForumFragment) forum.getFragmentManager().findFragmentById(R.id.container);
        await(() -> f.adapter.threadRequest == null);
        // A single row after the first load.
        assertEquals(1, f.adapter.getCount());

        SMSSDK.getVerificationCode("86", "13700000001");
        // Requests a code, then logs in with the code the SMS SDK reports for the number. The
        // account key joins the country code and the number with a dash.
        call(l -> AccountManager.getInstance(forum).loginMobileCode("86-13700000001", SMSSDK.lastCode("86", "13700000001"), l));
        AccountStore me = AccountManager.getUserSession(forum);
        NewThreadResponse thread = call(l -> api().createThread(me, "p1", "Who wins tonight?", l));
        call(l -> api().createReply(me, thread.getThreadId(), "The blue team", null, l));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first load's end
        f.listView.pullToRefresh(false);
        // After the pull, the new thread, its reply and the earlier thread make 3 rows.
        await(() -> f.adapter.threadRequest == null && f.adapter.getCount() == 3);
        assertEquals("Who wins tonight?", ((ForumThread) f.adapter.getItem(0)).getContent());
        assertEquals("The blue team", ((Reply) f.adapter.getItem(1)).getContent());
    }
}
