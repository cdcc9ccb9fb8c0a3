/*
 * Robolectric tests that walk through the cards of one episode's timeline. openEpisode starts
 * MainActivity so its home tab fills PersistentProgramCache, then opens EpisodeActivity for e12
 * and returns the InfoListFragment whose infoAdapter most tests read. Rows are drawn by calling
 * the adapter's getView directly, and views inside those rows are clicked or passed to the
 * activity's onClick. Tests that act as a user call login first, and several read the result back
 * through TestSupport.api with awaitCall as well as checking the screen. Timed UI work is moved on
 * by idling the main looper for a fixed duration.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.server;
import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.rows;
import static net.prireno.hrmestv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.VoteCache;
import net.prireno.hrmestv.card.Card;
import net.prireno.hrmestv.card.CardHolder;
import net.prireno.hrmestv.card.CardType;
import net.prireno.hrmestv.card.GuessAnswerView;
import net.prireno.hrmestv.cache.PersistentProgramCache;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.model.net.RepliesAndThreadResponse;
import net.prireno.hrmestv.view.ScratchFrameLayout;
import net.prireno.hrmestv.view.TextProgressBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    /**
     * Logs in with one fixed number. The comment, like, favourite, guess and vote tests call this
     * before acting; the tests that only view, push or share do not.
     */
    private static void login() throws Exception {
        TestSupport.loginBySms("13900000001");
    }

    /** Opens episode e12 from the start (the home tab loads the programs) and waits for its cards. */
    private InfoListFragment openEpisode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The null check must come first, because containsKey would fail on a map that has not
        // been loaded yet. The episode screen is opened only once e12 is in the cache.
        await(() -> PersistentProgramCache.getInstance(main).getEpisodesById() != null
                && PersistentProgramCache.getInstance(main).getEpisodesById().containsKey("e12"));
        Robolectric.buildActivity(EpisodeActivity.class, new Intent().putExtra("episodeId", "e12")).setup();
        // Taken from the static accessor rather than from the activity just built, so it is
        // whatever instance the episode screen registered.
        InfoListFragment list = InfoListFragment.getInstance();
        // A count above zero is the only sign that the episode's cards have arrived.
        await(() -> list.infoAdapter.getCount() > 0);
        return list;
    }

    private static View render(InfoListFragment list, int position) {
        // A null convertView makes the adapter build a new row. The throwaway FrameLayout is only
        // the parent for layout parameters; the row is not attached to any window.
        return list.infoAdapter.getView(position, null, new FrameLayout(list.getActivity()));
    }

    @Test
    public void episodeShowsOneCardOfEachTypeNewestFirst() throws Exception {
        InfoListFragment list = openEpisode();
        Set<CardType> types = EnumSet.noneOf(CardType.class);
        View oldest = null;
        for (int i = 0; i < list.infoAdapter.getCount(); i++) {
            oldest = render(list, i);
            // Binding the same view again as convertView exercises the recycled-row path as well
            // as the fresh one.
            list.infoAdapter.getView(i, oldest, (ViewGroup) oldest.getParent()); // drawn again, as on scrolling back
            types.add(((Card) list.infoAdapter.getItem(i)).getType());
        }
        // After the loop, oldest holds the view of the last position, which is the oldest card.
        // Its time of 100 s is 1 min 40 s, shown as 01'40''.
        assertEquals("01'40''", ((TextView) oldest.findViewById(R.id.time)).getText().toString()); // 100 s into the episode
        // Only requires that all twelve types are present; repeats and any further types still
        // pass. The message prints the set that was found.
        assertTrue(types.toString(), types.containsAll(EnumSet.of(CardType.TEXT, CardType.HALF_IMAGE_RIGHT,
                CardType.FULL_IMAGE, CardType.DISCUSSION, CardType.CENTER_TITLE, CardType.TITLE_SMALL_IMAGE,
                CardType.IMAGE_TOP_TITLE_BOTTOM, CardType.VOTE, CardType.VOTE_MIX, CardType.GUESS, CardType.GUESS_ANSWER,
                CardType.GUESS_MIX)));
        long first = ((Card) list.infoAdapter.getItem(0)).getInfo().getTime();
        // Compares only the first two positions; equal times also pass.
        assertTrue(first >= ((Card) list.infoAdapter.getItem(1)).getInfo().getTime());
    }

    @Test
    public void programButtonOpensTheEpisodesProgram() throws Exception {
        InfoListFragment list = openEpisode();
        EpisodeActivity episode = (EpisodeActivity) list.getActivity();
        render(list, 0); // the first card's drawing hides the header
        // isShown needs the button and all of its ancestors to be visible, so this runs after the
        // first card has been drawn.
        assertTrue(episode.findViewById(R.id.deck_stars_button).isShown());
        episode.findViewById(R.id.deck_stars_button).performClick();
        // Robolectric records the intent given to startActivity instead of launching it; this
        // reads that intent back.
        Intent program = shadowOf(episode).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), program.getComponent().getClassName());
        assertEquals(episode.program.getId(), program.getStringExtra("programId"));
    }

    @Test
    public void sentCommentAppearsInTheList() throws Exception {
        login();
        Intent intent = new Intent().putExtra("infoId", "i101");
        InfoDetailReplyActivity a = Robolectric.buildActivity(InfoDetailReplyActivity.class, intent).setup().get();
        await(() -> a.adapter.request == null); // first page loaded: a reload sent while it loads is dropped
        ((EditText) a.findViewById(R.id.comment_input)).setText("Great show");
        // A second comment is sent only after the first shows, so both go through the same screen
        // one after the other.
        a.findViewById(R.id.send).performClick();
        // comments() keeps only Reply rows, so headers or other non-reply rows do not affect the
        // match.
        await(() -> comments(a).contains("Great show"));
        ((EditText) a.findViewById(R.id.comment_input)).setText("Second song was better");
        a.findViewById(R.id.send).performClick();
        await(() -> comments(a).contains("Second song was better"));

        // Each order as its label says, on a screen opened afresh, then switched from its sort menu.
        InfoDetailReplyActivity oldest = Robolectric.buildActivity(InfoDetailReplyActivity.class, intent).setup().get();
        // A newly opened screen starts in the new_last order, so the two comments must appear
        // oldest first.
        assertEquals(oldest.getString(R.string.new_last), text(oldest, R.id.sort_by));
        await(() -> comments(oldest).equals(List.of("Great show", "Second song was better")));
        oldest.findViewById(R.id.sort_by).performClick();
        // The sort menu is a PopupWindow; Robolectric's shadow application keeps the latest one
        // shown, and its list is found inside that window's content view.
        ListView sortMenu = shadowOf(oldest.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Choosing position 0 switches to new_first, which reverses the expected order below.
        sortMenu.performItemClick(sortMenu.getAdapter().getView(0, null, sortMenu), 0, 0);
        assertEquals(oldest.getString(R.string.new_first), text(oldest, R.id.sort_by));
        await(() -> comments(oldest).equals(List.of("Second song was better", "Great show")));
        // Closing from the bottom bar must finish the activity.
        oldest.findViewById(R.id.bottom_close).performClick();
        assertTrue(oldest.isFinishing());
    }

    private static List<String> comments(InfoDetailReplyActivity screen) {
        ListAdapter rows = ((ListView) screen.findViewById(R.id.list)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            // getItem is called twice per row: once for the type test and once for the cast.
            if (rows.getItem(i) instanceof Reply) texts.add(((Reply) rows.getItem(i)).getContent());
        }
        return texts;
    }

    @Test
    public void likeOnTheNativeDetailReachesTheStandIn() throws Exception {
        login();
        InfoListFragment list = openEpisode();
        // The list is newest first, so the last position holds the oldest card.
        Info info = ((Card) list.infoAdapter.getItem(list.infoAdapter.getCount() - 1)).getInfo(); // i101, a text detail
        // Shown before resumed, as on a device: the window is laid out before the like count's answer.
        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class, new Intent()
                .putExtra("episodeId", "e12").putExtra("info", GsonUtils.gson().toJson(info))).create().start().visible().resume().get();
        ListView rows = (ListView) detail.findViewById(R.id.list);
        // Waits for exactly one row whose like count text has been filled in, so the click below
        // lands after the count has loaded.
        await(() -> rows.getChildCount() == 1 && ((TextView) rows.getChildAt(0).findViewById(R.id.like_number)).length() > 0);
        View card = rows.getChildAt(0);
        card.findViewById(R.id.menu_like).performClick();
        // The label reads 1 straight after the click, before any answer has come back.
        assertEquals("1", ((TextView) card.findViewById(R.id.likes)).getText().toString());
        // Polls the replies-and-thread call for this info until the thread's like count reaches 1.
        TestSupport.awaitCall(() -> TestSupport.<RepliesAndThreadResponse>call(l -> TestSupport.api()
                .getRepliesAndThread(info.getId(), null, l)).getForumThread().getLike() == 1);
    }

    @Test
    public void favouriteShowsInFavouritesAndGoesWhenDeleted() throws Exception {
        login();
        InfoListFragment list = openEpisode();
        // Favours position 1 and then position 0. The expected totals are 2 - 1 = 1 and then 2 - 0
        // = 2.
        for (int position : new int[] {1, 0}) {
            ((EpisodeActivity) list.getActivity()).onClick(render(list, position).findViewById(R.id.image_favor));
            TestSupport.awaitCall(() -> TestSupport.<List<?>>call(l -> TestSupport.api()
                    .getFavoriteInfos(TestSupport.session(), null, null, l)).size() == 2 - position);
        }

        SelfFavoriteActivity fav = Robolectric.buildActivity(SelfFavoriteActivity.class).setup().get();
        // The list sits inside the pullable layout under the platform's list id.
        ListView favs = (ListView) fav.findViewById(R.id.layout_list_pullable).findViewById(android.R.id.list);
        // More than two rows means both favourites and at least one further row are bound.
        await(() -> favs.getAdapter() != null && rows(favs).getCount() > 2);
        FavoriteListAdapter favourites = (FavoriteListAdapter) rows(favs);
        for (int i = 0; i < favourites.getCount(); i++) favourites.getView(i, null, favs); // the last row loads the next page
        // No load of a further page is pending, so the count below is final.
        await(() -> favourites.pendingLoadMore == null);
        assertEquals(3, favourites.getCount()); // each favourite once, then the load-more cell
        CardHolder row = (CardHolder) favourites.getItem(0);
        // Row 0 is the card favoured last, which is position 0 in the episode list.
        assertEquals(((Card) list.infoAdapter.getItem(0)).getInfo().getId(), row.getInfo().getId());

        View rowView = favourites.getView(0, null, favs);
        fav.onClick(rowView.findViewById(R.id.image_unfavor));
        // Removing a favourite asks for confirmation first; pressing the positive button confirms
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Two rows remain: one favourite and the load-more cell.
        await(() -> favourites.getCount() == 2);
        // The sync manager no longer maps this info id to a favourite id.
        assertFalse(AccountManager.getSyncManager(fav).findFavoriteId(row.getInfo().getId()) != null);
    }

    @Test
    public void pushedInfoAppearsAtTheTop() throws Exception {
        InfoListFragment list = openEpisode();
        int before = list.infoAdapter.getCount();
        // The pushed info carries only a name and a brief; no id or time is given.
        server.pushInfos("e12", "{\"name\": \"Breaking\", \"brief\": {\"type\": \"text\", \"title\": \"Breaking\", \"detail\": \"Chloe is through.\"}}");
        await(() -> list.infoAdapter.getCount() == before + 1);
        // The new card must sit at position 0, ahead of every older card.
        assertEquals("Breaking", ((Card) list.infoAdapter.getItem(0)).getInfo().getName());
    }

    @Test
    public void guessGoesToTheStandInAndTheAnswerShowsItsShares() throws Exception {
        login();
        InfoListFragment list = openEpisode();
        // A linear scan from the top. Both types must exist in the episode, or getItem would run
        // past the end of the list.
        int guess = 0, answer = 0;
        while (((Card) list.infoAdapter.getItem(guess)).getType() != CardType.GUESS) guess++;
        while (((Card) list.infoAdapter.getItem(answer)).getType() != CardType.GUESS_ANSWER) answer++;
        View card = render(list, guess);
        card.findViewById(R.id.scratch_card_guess_answer_choice_2).performClick();
        ((EpisodeActivity) list.getActivity()).onClick(card.findViewById(R.id.scratch_card_guess_head));
        VoteCache votes = AccountManager.getLocationManager(list.getActivity());
        // The vote cache records a choice for i110 only once the guess has been handled.
        await(() -> votes.getVoteChoice("i110") != null);

        View back = render(list, answer);
        list.getActivity().addContentView(back, new FrameLayout.LayoutParams(-1, -2)); // on screen, as a list row is
        // The answer card needs timestamps for i110 in the cache before it can be scratched.
        await(() -> votes.getTimestamps("i110") != null);
        ((GuessAnswerView) list.infoAdapter.getItem(answer)).onScratched((ScratchFrameLayout) back.findViewById(R.id.scratch_card_layout));
        // Robolectric's paused main looper runs only tasks due within the clock it is moved on by;
        // here that is 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View shown = render(list, answer); // the episode's list may have bound the card to its own row meanwhile
        // Gives the freshly bound row 2 s to finish its own posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Choice 2 filled to 100 and choice 1 left at 0 are the shares when every counted answer
        // is choice 2.
        assertEquals(100, bar(shown, R.id.scratch_card_guess_answer_choice_2).getProgress());
        assertEquals(0, bar(shown, R.id.scratch_card_guess_answer_choice_1).getProgress());
    }

    @Test
    public void voteGoesToTheStandInAndBarsShowItsCounts() throws Exception {
        login();
        InfoListFragment list = openEpisode();
        int vote = 0;
        while (((Card) list.infoAdapter.getItem(vote)).getType() != CardType.VOTE) vote++;
        View card = render(list, vote);
        card.findViewById(R.id.choice2).performClick();
        // Lets the selection's posted UI work run before asking for the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.findViewById(R.id.button_view_result).performClick();
        VoteCache votes = AccountManager.getLocationManager(list.getActivity());
        await(() -> votes.getTimestamps("i108") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The result side is found by position: the second child of the first child of
        // card_content.
        ViewGroup back = (ViewGroup) ((ViewGroup) ((ViewGroup) card.findViewById(R.id.card_content)).getChildAt(0)).getChildAt(1);
        assertEquals(View.VISIBLE, back.getVisibility());
        // Vote bars sit under count_progress, unlike the guess bars that bar() reads.
        assertEquals(100, ((TextProgressBar) back.findViewById(R.id.choice2).findViewById(R.id.count_progress)).getProgress());
        assertEquals(0, ((TextProgressBar) back.findViewById(R.id.choice1).findViewById(R.id.count_progress)).getProgress());
    }

    @Test
    public void shareToWeChatIsReportedSent() throws Exception {
        InfoListFragment list = openEpisode();
        ((EpisodeActivity) list.getActivity()).onClick(render(list, 0).findViewById(R.id.image_share));
        GridView channels = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.view_share_chooser);
        // The icon drawable of channel 1 must be set before that channel is chosen.
        assertTrue(((ImageView) channels.getAdapter().getView(1, null, channels).findViewById(R.id.img_share_channel)).getDrawable() != null);
        // A null view is passed; only the position and id (both 1) select the channel.
        channels.performItemClick(null, 1, 1);
        String link = ((Card) list.infoAdapter.getItem(0)).getInfo().getShare().getUrl();
        // ShadowLog keeps the app's log entries by tag. The share must log a message that starts
        // with "shared to chat" and contains the card's share URL.
        assertTrue(ShadowLog.getLogsForTag("WeChatStandIn").stream().anyMatch(l -> l.msg.startsWith("shared to chat") && l.msg.contains(link)));
    }

    private static TextProgressBar bar(View card, int choice) {
        // Finds the choice's container first, then its progress_bar, so each choice is read from
        // its own bar.
        return (TextProgressBar) card.findViewById(choice).findViewById(R.id.progress_bar);
    }
}
