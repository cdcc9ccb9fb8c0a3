package net.prireno.hrmestv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.BackendServer;
import cn.smssdk.SMSSDK;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.EntryPointModel;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.Program;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.model.net.NewThreadResponse;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.CancelableCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs one ApiClient call, waits for its answer and returns the parsed model. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static <T> T call(Consumer<CancelableCallback> request) throws Exception {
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

    private static ApiClient api() {
        return ApiClient.getInstance(RuntimeEnvironment.getApplication());
    }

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
    public void forumPullToRefreshShowsThreadAndReplyPostedThroughApiClient() throws Exception {
        PersistentProgramCache.getInstance(RuntimeEnvironment.getApplication())
                .update(NetworkTest.<EntryPointModel>call(l -> api().getPrograms(false, null, l)));
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class,
                new Intent().putExtra("programId", "p1")).setup().get();
        ForumFragment f = (ForumFragment) forum.getFragmentManager().findFragmentById(R.id.container);
        await(() -> f.adapter.threadRequest == null);
        assertEquals(1, f.adapter.getCount());

        SMSSDK.getVerificationCode("86", "13700000001");
        call(l -> AccountManager.getInstance(forum).loginMobileCode("86-13700000001", SMSSDK.lastCode("86", "13700000001"), l));
        AccountStore me = AccountManager.getUserSession(forum);
        NewThreadResponse thread = call(l -> api().createThread(me, "p1", "Who wins tonight?", l));
        call(l -> api().createReply(me, thread.getThreadId(), "The blue team", null, l));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the first load's end
        f.listView.pullToRefresh(false);
        await(() -> f.adapter.threadRequest == null && f.adapter.getCount() == 3);
        assertEquals("Who wins tonight?", ((ForumThread) f.adapter.getItem(0)).getContent());
        assertEquals("The blue team", ((Reply) f.adapter.getItem(1)).getContent());
    }
}
