/*
 * Robolectric tests of the duel game, run as several users in turn against the test server from
 * TestSupport. A duel is created on a template's stake screen, confirmed in a DuelPopupActivity,
 * and accepted from the first row of another user's feed. Moving the server clock settles it, and
 * the score API checks the points paid. login here also drains the screens a sign-in starts, and
 * runPopup finds and runs the popup that the create or accept action started.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.server;
import static net.prireno.hrmestv.TestSupport.api;
import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.rows;
import static net.prireno.hrmestv.TestSupport.session;
import static net.prireno.hrmestv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import net.prireno.hrmestv.cache.Counters;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.net.InstanceResponse;
import net.prireno.hrmestv.model.net.ScoreResponse;
import net.prireno.hrmestv.network.ApiError;
import net.prireno.hrmestv.network.ResponseListener;
import net.prireno.hrmestv.util.GzipUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DuelsTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    private static String login(String phone) throws Exception {
        SelectLoginActivity a = TestSupport.loginBySms(phone);
        // A fresh user is sent on to the first-login screen: consume that start before going on.
        await(() -> a.isFinishing() || shadowOf(a).peekNextStartedActivity() != null);
        // The empty loop pops every recorded start until none is left, so no start from the
        // sign-in stays queued on that screen.
        while (shadowOf(a).getNextStartedActivity() != null) { }
        return session().getUsername();
    }

    private static Object row(ListView list, int i) {
        return rows(list).getItem(i);
    }

    /** The first row the list shows whose tag is of the given type. */
    private static android.view.View shown(ListView list, Class<?> tag) {
        // Only rows currently attached as children are scanned, not every adapter item; with no
        // match, the test fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (tag.isInstance(list.getChildAt(i).getTag())) return list.getChildAt(i);
        }
        throw new AssertionError("no " + tag.getSimpleName() + " row shown");
    }

    /** Picks the first topic's first template on the create screen and opens the stake screen. */
    private static CreateDuelInstanceActivity openTemplate() throws Exception {
        CreateDuelActivity create = Robolectric.buildActivity(CreateDuelActivity.class).setup().get();
        await(() -> create.templateAdapter != null && create.templateAdapter.getCount() == 2);
        // The second template needs 1000 points, more than the 500 a new user has: greyed out.
        await(() -> !create.templateAdapter.isEnabled(1));
        assertTrue(create.templateAdapter.isEnabled(0));
        create.listView.performItemClick(null, 2, 0);
        Intent next = shadowOf(create).getNextStartedActivity();
        // The recorded start is the stake screen. Waiting for its rule text of 500 makes sure it
        // has loaded before the caller fills it in.
        CreateDuelInstanceActivity stake = Robolectric.buildActivity(CreateDuelInstanceActivity.class, next).setup().get();
        await(() -> text(stake, R.id.duel_rule).equals("500"));
        return stake;
    }

    /** Runs a DuelPopupActivity started by from: sends its request and waits for its answer. */
    private static DuelPopupActivity runPopup(Activity from) throws Exception {
        Intent started;
        // Starts that aren't the popup are skipped until the popup's own start comes up.
        do {
            started = shadowOf(from).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(DuelPopupActivity.class.getName()));
        DuelPopupActivity p = Robolectric.buildActivity(DuelPopupActivity.class, started).setup().get();
        p.findViewById(R.id.duel_popup_give_up_duel).performClick();
        // The accept view becoming visible is how the test knows the answer has arrived.
        await(() -> p.findViewById(R.id.duel_popup_accept_duel).getVisibility() == android.view.View.VISIBLE);
        return p;
    }

    private static int score(String user) throws Exception {
        // -1 marks no answer yet. An error leaves it there, so the wait does not end on an error.
        final int[] total = {-1};
        api().getScore(user, new ResponseListener<ScoreResponse>() {
            public void onStart() { }
            public void onSuccess(ScoreResponse r) { total[0] = r.getTotal(); }
            public void onError(ApiError e) { }
            public void onFinish() { }
        });
        await(() -> total[0] >= 0);
        return total[0];
    }

    private static MainActivity gameTab() {
        Counters.getInstance().setFirstCount(0); // a fresh start opens the game tab on the feed, not the last page
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("startFromLauncher", true)).setup().get();
        main.findViewById(R.id.layout_duel).performClick();
        // Half a second of idling lets the tab switch run before the feed page is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(main.resultFragment.feedFragment != null);
        return main;
    }

    private static void createDuel() throws Exception {
        CreateDuelInstanceActivity stake = openTemplate();
        // The creator picks an answer and stakes 50 points against the competitor's 40.
        stake.findViewById(R.id.creator_answer_view).performClick();
        ((TextView) stake.findViewById(R.id.creator_cost_input)).setText("50");
        ((TextView) stake.findViewById(R.id.competitor_cost_input)).setText("40");
        stake.findViewById(R.id.create_duel_button).performClick();
        DuelPopupActivity p = runPopup(stake);
        assertEquals(0, p.findViewById(R.id.duel_popup_accept_duel).getTag());
    }

    @Test
    public void duelCreatedAcceptedSettledAndPaid() throws Exception {
        String alice = login("13900000011");
        createDuel();

        String bob = login("13900000012");
        MainActivity main = gameTab();
        FeedFragment feed = main.resultFragment.feedFragment;
        await(() -> rows(feed.listView).getCount() > 1);
        // Alice's open duel is the feed's first item, and tapping its second choice accepts it for
        // bob.
        InstanceResponse open = (InstanceResponse) row(feed.listView, 0);
        assertEquals(alice, open.getCreator().getUsername());
        rows(feed.listView)
                .getView(0, null, feed.listView).findViewById(R.id.second_choice_layout).performClick();
        runPopup(main);
        // New users start with 500 points: bob paid his 40 stake and alice her 50.
        assertEquals(460, score(bob));
        assertEquals(450, score(alice));

        // Moves the server clock on by three hours (10,800,000 ms); after that, both players see
        // the duel as settled.
        server.advanceTime(3 * 3600 * 1000L);
        // Each player checks the settled duel in my duels; Anna (Alice's side) was right.
        for (String phone : new String[] {"13900000012", "13900000011"}) {
            login(phone);
            MainActivity m = gameTab();
            MyDuelFragment mine = m.resultFragment.myDuelFragment;
            // reloadData makes my duels fetch again after the sign-in switch. The first row must
            // have status 2, and tapping it opens the check popup, which shows 40 points won for
            // the phone ending in 11 (alice) and 40 lost for bob.
            mine.reloadData();
            await(() -> rows(mine.listView).getCount() > 1);
            assertEquals(2, ((InstanceResponse) row(mine.listView, 0)).getStatus());
            mine.listView.performItemClick(null, 2, 0);
            await(() -> shadowOf(m).peekNextStartedActivity() != null);
            DuelCheckPopupActivity check = Robolectric.buildActivity(DuelCheckPopupActivity.class,
                    shadowOf(m).getNextStartedActivity()).setup().get();
            assertEquals(phone.endsWith("11") ? "You won 40 points" : "You lost 40 points",
                    text(check, R.id.duel_popup_status_text));
            // The history tab is opened next, and its second row must have status 3.
            m.resultFragment.getView().findViewById(R.id.duel_history).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            SelfDuelHistoryFragment history = m.resultFragment.selfDuelHistoryFragment;
            await(() -> rows(history.listView).getCount() > 2);
            assertEquals(3, ((InstanceResponse) row(history.listView, 1)).getStatus());
            // A tap on the duel's row, at the position the list gives it, opens that duel.
            android.view.View duelRow = shown(history.listView, InstanceResponse.class);
            int at = history.listView.getPositionForView(duelRow);
            history.listView.performItemClick(duelRow, at, history.listView.getItemIdAtPosition(at));
            // The started screen gets the duel as gzip-compressed JSON in the instance extra.
            // Unpacking and parsing it must give the id of the tapped row's duel.
            String opened = GzipUtils.gzipDecompress(shadowOf(m).getNextStartedActivity().getStringExtra("instance"));
            assertEquals(((InstanceResponse) duelRow.getTag()).getId(), GsonUtils.gson().fromJson(opened, InstanceResponse.class).getId());
        }
        // The winner gets both stakes back: 450 + 50 + 40.
        assertEquals(540, score(alice));
        // Bob's stake is not returned, so he stays at 460.
        assertEquals(460, score(bob));
    }

    @Test
    public void stakeAbovePointsCannotBeSubmitted() throws Exception {
        login("13900000021");
        openTemplate(); // the create screen opens again below, with its topics cached
        CreateDuelInstanceActivity stake = openTemplate();
        stake.findViewById(R.id.creator_answer_view).performClick();
        ((TextView) stake.findViewById(R.id.competitor_cost_input)).setText("40");
        ((TextView) stake.findViewById(R.id.creator_cost_input)).setText("600");
        assertEquals(stake.getString(R.string.duel_huodong_low_amount_msg), text(stake, R.id.creator_cost_label));
        stake.findViewById(R.id.create_duel_button).performClick();
        assertNull(shadowOf(stake).getNextStartedActivity());
        assertFalse(stake.findViewById(R.id.create_duel_button).isSelected());
    }

    @Test
    public void acceptingTakenDuelShowsRejection() throws Exception {
        // User 31 creates the duel. User 33 takes the accept view from a feed row built while the
        // duel was still open, and then user 32 accepts the duel first.
        login("13900000031");
        createDuel();
        login("13900000033");
        MainActivity late = gameTab();
        FeedFragment feed = late.resultFragment.feedFragment;
        await(() -> rows(feed.listView).getCount() > 1);
        android.view.View accept = rows(feed.listView).getView(0, null, feed.listView).findViewById(R.id.second_choice_layout);

        login("13900000032");
        MainActivity first = gameTab();
        FeedFragment firstFeed = first.resultFragment.feedFragment;
        await(() -> rows(firstFeed.listView).getCount() > 1);
        rows(firstFeed.listView)
                .getView(0, null, firstFeed.listView).findViewById(R.id.second_choice_layout).performClick();
        runPopup(first);

        login("13900000033");
        // Tapping the earlier accept view now asks for a duel that is already taken, so the popup
        // must show the rejected status.
        accept.performClick();
        DuelPopupActivity p = runPopup(late);
        assertEquals(late.getString(R.string.duel_popup_status_rejected), text(p, R.id.duel_detail_status_label));
        // An error with a code the app doesn't know changes nothing.
        p.handleResponseError(ApiError.fromServerCode(0));
        assertEquals(late.getString(R.string.duel_popup_status_rejected), text(p, R.id.duel_detail_status_label));
    }
}
