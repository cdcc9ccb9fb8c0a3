/*
 * Robolectric tests of the program page, the forum and the points screen. Each test drives
 * activities and fragments by clicking views and reading their adapters, and logs in by SMS where
 * posting needs an account. The helpers build state in order: loadPrograms fills the persistent
 * program cache so that ForumActivity and ProgramActivity can resolve programId "p1", and
 * openForum then waits for the fragment's first thread load to end. Asynchronous results are
 * waited for with await on adapter counts and request fields, and a null request field is taken to
 * mean the load has ended.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.PointData;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.model.net.RankUserinfoResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    private static void login() throws Exception {
        TestSupport.loginBySms("13900000002");
    }

    /** The home tab of the start screen loads the programs the stand-in serves. */
    private static void loadPrograms() throws Exception {
        // setup() runs the activity through create, start and resume, which starts the program
        // load. The await waits until the cache holds p1, the id the later screens look up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> PersistentProgramCache.getInstance(main).getProgramsById().containsKey("p1"));
    }

    private static ForumFragment openForum() throws Exception {
        loadPrograms();
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class,
                new Intent().putExtra("programId", "p1")).setup().get();
        // The forum's list lives in a fragment in R.id.container. Waiting for its first thread
        // request to clear lets later counts start from a settled list.
        ForumFragment f = (ForumFragment) forum.getFragmentManager().findFragmentById(R.id.container);
        await(() -> f.adapter.threadRequest == null);
        return f;
    }

    @Test
    public void programShowsItsEpisodesAndOpensOne() throws Exception {
        loadPrograms();
        ProgramActivity a = Robolectric.buildActivity(ProgramActivity.class,
                new Intent().putExtra("programId", "p1")).setup().get();
        // Runs the work posted to the main looper, such as filling the adapter, before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) a.panelController.getView();
        // The adapter's count includes the header rows, so subtracting them leaves one row per
        // episode.
        assertEquals(a.program.getEpisodes().size(), list.getAdapter().getCount() - list.getHeaderViewsCount());
        // With one header row, position 1 is the first episode, which is why the click below must
        // open getEpisodes().get(0).
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Episode 1", ((TextView) row.findViewById(R.id.episode_name)).getText().toString());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EpisodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(a.program.getEpisodes().get(0).getId(), next.getStringExtra("episodeId"));
    }

    @Test
    public void postedThreadShowsAtTopWithItsReplyAndItsLikesRise() throws Exception {
        login();
        ForumFragment f = openForum();
        f.inputEdit.setText("Who wins tonight?");
        f.sendButton.performClick();
        // The first load showed one thread, so a count of 2 means the new thread has been posted
        // and the list reloaded.
        await(() -> f.pendingRequest == null && f.adapter.threadRequest == null && f.adapter.getCount() == 2);
        ListView list = f.listView.getRefreshableView();
        // Calls the click handler directly with position 0, the new thread at the top; it starts
        // the thread detail screen.
        f.onItemClick(list, f.adapter.getView(0, null, list), 0, 0);

        Intent open = shadowOf(f.getActivity()).getNextStartedActivity();
        ThreadDetailActivity d = Robolectric.buildActivity(ThreadDetailActivity.class, open).setup().get();
        await(() -> d.adapter.moreRequest == null);
        ((EditText) d.findViewById(R.id.input)).setText("The blue team");
        d.findViewById(R.id.send).performClick();
        await(() -> d.adapter.getCount() == 3);

        // Hands the fragment the result the detail screen returns. It reloads, and the new reply
        // is listed right under its thread: new thread, reply and old thread make 3 rows.
        f.onActivityResult(1, Activity.RESULT_OK, null);
        await(() -> f.adapter.threadRequest == null && f.adapter.getCount() == 3);
        ForumThread thread = (ForumThread) f.adapter.getItem(0);
        assertEquals("Who wins tonight?", thread.getContent());
        assertEquals("The blue team", ((Reply) f.adapter.getItem(1)).getContent());

        View like = f.adapter.getView(0, null, list).findViewById(R.id.like_button_layout);
        like.performClick();
        // Read without waiting, so the count of 1 is shown as soon as the click happens, before
        // any answer from the server.
        assertEquals("1", ((TextView) like.findViewById(R.id.like_count)).getText().toString());
        // Refreshed until the list holds the stand-in's copy of the thread, which counts the like.
        await(() -> {
            ForumThread top = (ForumThread) f.adapter.getItem(0);
            // top != thread means a reload has replaced the object read earlier, and a like of 1
            // on the new copy shows the server recorded the like.
            boolean done = top != thread && top.getLike() == 1;
            // await evaluates this condition again and again, so each pass with no request in
            // flight starts another refresh until that copy arrives.
            if (!done && f.adapter.threadRequest == null) f.refreshThreads();
            return done;
        });
    }

    @Test
    public void emptyThreadIsNotSent() throws Exception {
        login();
        ForumFragment f = openForum();
        // Only spaces and a newline: the click must be refused before a request is made, so
        // pendingRequest stays null and the button stays enabled.
        f.inputEdit.setText(" \n ");
        f.sendButton.performClick();
        assertNull(f.pendingRequest);
        assertTrue(f.sendButton.isEnabled());
    }

    @Test
    public void pointsScreenShowsTotalsHistoryAndRanks() throws Exception {
        login();
        PointActivity a = Robolectric.buildActivity(PointActivity.class).setup().get();
        // The totals are filled asynchronously, so the points text is awaited before the balance
        // is checked. The balance is shown with a leading plus sign.
        await(() -> "500".equals(a.pointsView.getText().toString()));
        assertEquals("+500", a.balanceView.getText().toString());
        // The rank list is added to the screen later, so it is awaited before it is looked up.
        await(() -> a.findViewById(R.id.view_user_ranks) != null);

        ListView history = ((PullToRefreshListView) a.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        // The history counts as loaded once its first row is a PointData entry.
        await(() -> rows(history).getItem(0) instanceof PointData);
        assertEquals("Welcome bonus", ((PointData) rows(history).getItem(0)).getDescription());

        ListView ranks = (ListView) a.findViewById(R.id.view_user_ranks);
        await(() -> ranks.getAdapter() != null && ranks.getAdapter().getCount() > 1);
        // The logged-in user is expected at position 1, so the count must exceed 1 before that
        // position is read.
        RankUserinfoResponse top = (RankUserinfoResponse) ranks.getAdapter().getItem(1);
        assertEquals(AccountManager.getUserSession(a).getUsername(), top.getUsername());
        // Clicking the user's own rank row opens the self-profile screen.
        ranks.performItemClick(ranks.getAdapter().getView(1, null, ranks), 1, 1);
        assertEquals(CheckoutSelfProfileActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullOnPointsHistoryWhileLoggedOutLeavesTheScreenOpen() {
        // No login in this test: pulling the history without a session must not close the screen.
        PointActivity a = Robolectric.buildActivity(PointActivity.class).setup().get();
        ((PullToRefreshListView) a.findViewById(R.id.pull_to_refresh_listview)).pullToRefresh(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!a.isFinishing());
    }
}
