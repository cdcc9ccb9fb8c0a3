/*
 * Robolectric tests of user posts: writing posts with images and a tag, the Latest tab, tag search
 * and tag pages, likes, replies, reports and deletion, paging, and lists kept across recreate().
 * writePost drives the editor through the result flow: answer replies to each image pick and to
 * the tag choice by feeding RESULT_OK back to the editor. latest opens the posts tab inside
 * MainActivity and waits for its Latest list. Tests switch the acting user with loginBySms, so one
 * user can write a post and another can act on it. Every post list counts one row beyond its
 * posts, so 1 post gives 2 rows.
 */
package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.call;
import static net.prireno.hrmestv.TestSupport.loginBySms;
import static net.prireno.hrmestv.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.model.net.TagResponse;
import net.prireno.hrmestv.model.net.UgcResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostsTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    /** Hands the screen's last started activity the given result. */
    private static void answer(Activity a, Intent data) {
        // getNextStartedActivity takes the captured intent off the queue, so each call answers the
        // most recent request once.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, data);
    }

    /** Writes a post with two images and a tag in the editor, and waits for it to be sent. */
    private static void writePost(String content, String tag) throws Exception {
        UgcEditActivity edit = Robolectric.buildActivity(UgcEditActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("photo", ".png");
            // Two PNGs of different sizes, 40×30 and 41×30. Clicking grid item i opens the picker,
            // and the answer hands back the file's path.
            ImageIO.write(new BufferedImage(40 + i, 30, BufferedImage.TYPE_INT_RGB), "png", file);
            edit.onItemClick(null, null, i, i);
            answer(edit, new Intent().putExtra("path", file.getPath()));
        }
        edit.findViewById(R.id.tag_button).performClick();
        answer(edit, new Intent().putExtra("tag", tag));
        ((EditText) edit.findViewById(R.id.ugc_edit_content)).setText(content);
        // Sends the post. On success the editor finishes and shows ugc_send_success.
        edit.findViewById(R.id.image_action_button).performClick();
        await(edit::isFinishing);
        assertEquals(edit.getString(R.string.ugc_send_success), ShadowToast.getTextOfLatestToast());
    }

    /** The posts tab's Latest page, from the start, with its first posts loaded. */
    private static FollowingUgcFragment latest() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_ugc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UgcTabFragment tab = null;
        // Finds the tab fragment by type among the manager's fragments. Clicking its Latest tab
        // shows followFragment's list.
        for (Fragment f : main.getFragmentManager().getFragments()) if (f instanceof UgcTabFragment) tab = (UgcTabFragment) f;
        tab.getView().findViewById(R.id.layout_tab_ugc_latest).performClick();
        ListView list = tab.followFragment.listView;
        // More than one row means at least one post has loaded.
        await(() -> list.getAdapter() != null && rows(list).getCount() > 1);
        return tab.followFragment;
    }

    private static View row(ListView list, int position) {
        View row = rows(list).getView(position, null, list);
        // Gives the row a real size, 480 px wide and its own measured height, as a list would
        // before showing it.
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, 480, row.getMeasuredHeight());
        return row;
    }

    @Test
    public void writtenPostShowsInLatestUnderItsTagAndInOwnPosts() throws Exception {
        loginBySms("13600000001");
        writePost("First post", "Finale");
        // Row 0 of Latest is the newest post, the one just written, with both of its images.
        UgcResponse post = (UgcResponse) rows(latest().listView).getItem(0);
        assertEquals("First post", post.getContent());
        assertEquals(2, post.getUgcImageResourcesResponse().size());

        SearchUgcTagActivity search = Robolectric.buildActivity(SearchUgcTagActivity.class).setup().get();
        // The default tags load only when asked. The row's view tag holds its TagResponse.
        search.defaultTagAdapter.loadTags();
        await(() -> search.defaultTagAdapter.getCount() > 0);
        View tagRow = search.defaultTagAdapter.getView(0, null, search.tagListView);
        assertEquals("Finale", ((TagResponse) tagRow.getTag()).getName());
        search.onItemClick(search.tagListView, tagRow, 0, 0);
        UgcPostBytTagActivity byTag = Robolectric.buildActivity(UgcPostBytTagActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        ListView tagList = (ListView) byTag.findViewById(R.id.ugc_tag_list_view);
        // Count 2 is the one post plus the extra row.
        await(() -> tagList.getAdapter().getCount() == 2);
        assertEquals(post.getPostId(), ((UgcResponse) tagList.getAdapter().getItem(0)).getPostId());

        SelfPostsActivity own = Robolectric.buildActivity(SelfPostsActivity.class).setup().get();
        ListView ownList = ((UgcListFragment) own.getFragmentManager().findFragmentById(R.id.posts_list_fragment)).listView;
        await(() -> rows(ownList).getCount() == 2);
        ImageView image = (ImageView) row(ownList, 0).findViewById(R.id.image_ugc);
        // The row's image loads asynchronously, so it is awaited.
        await(() -> image.getDrawable() != null);
    }

    @Test
    public void postIsLikedRepliedToReportedAndDeletedByItsAuthor() throws Exception {
        loginBySms("13600000002");
        writePost("Vote for Chloe", "Chloe");
        loginBySms("13600000003");
        ListView list = latest().listView;
        View row = row(list, 0);
        // A second account likes the post: the count turns to 1 and the like layout is marked
        // selected.
        row.findViewById(R.id.layout_like).performClick();
        await(() -> "1".equals(((TextView) row.findViewById(R.id.text_like_count)).getText().toString()));
        assertTrue(row.findViewById(R.id.layout_like).isSelected());

        String postId = ((UgcResponse) rows(list).getItem(0)).getPostId();
        UgcDetailReplyActivity reply = Robolectric.buildActivity(UgcDetailReplyActivity.class,
                new Intent().putExtra("ugcPostId", postId)).setup().get();
        await(() -> reply.replyAdapter.request == null); // first page loaded: a reload sent while it loads is dropped
        ((EditText) reply.findViewById(R.id.get_reply_text)).setText("Agreed");
        reply.findViewById(R.id.send).performClick();
        // The new reply is at position 0, so the newest reply is listed first.
        await(() -> reply.replyAdapter.getCount() > 1 && "Agreed".equals(((Reply) reply.replyAdapter.getItem(0)).getContent()));

        UgcDetailWebActivity page = Robolectric.buildActivity(UgcDetailWebActivity.class, openDetail(list)).setup().get();
        View report = menu(page, R.id.report);
        // For a user who is not the author, the menu's delete entry is marked selected. For the
        // author, further down, the report entry is.
        assertTrue(((View) report.getParent()).findViewById(R.id.delete).isSelected());
        confirm(report);
        await(() -> page.getString(R.string.report_succes).equals(ShadowToast.getTextOfLatestToast()));

        loginBySms("13600000002");
        ListView mine = latest().listView;
        Intent open = openDetail(mine);
        UgcDetailWebActivity own = Robolectric.buildActivity(UgcDetailWebActivity.class, open).setup().get();
        assertTrue(menu(own, R.id.report).isSelected());
        confirm(menu(own, R.id.delete));
        await(own::isFinishing);
        assertEquals(own.getString(R.string.delete_succes), ShadowToast.getTextOfLatestToast());
        // Hands the detail screen's result back to the list's activity, which drops the deleted
        // post and leaves only the extra row.
        shadowOf((Activity) mine.getContext()).receiveResult(open, shadowOf(own).getResultCode(), shadowOf(own).getResultIntent());
        assertEquals(1, rows(mine).getCount());
    }

    /** Taps the first post of the list and returns the detail page it asks for. */
    private static Intent openDetail(ListView list) {
        row(list, 0).findViewById(R.id.layout_ugc_outer).performClick();
        return shadowOf((Activity) list.getContext()).getNextStartedActivity();
    }

    /** Opens the detail page's post menu and returns one of its entries. */
    private static View menu(UgcDetailWebActivity page, int entry) {
        page.findViewById(R.id.share).performClick();
        // The menu is shown as a popup window, and its entries are found in the popup's content
        // view.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry);
    }

    private static void confirm(View entry) {
        entry.performClick();
        // Each menu action asks for confirmation first, and the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void pullOnOnePostListShowsThePostWrittenSince() throws Exception {
        loginBySms("13600000005");
        writePost("Before the pull", "Early");
        FollowingUgcFragment page = latest();
        writePost("After the first load", "Late");
        page.refreshList.pullToRefresh(false);
        // The pull shows the post written after the first load: 2 posts plus the extra row make 3,
        // with the newest on top.
        await(() -> rows(page.listView).getCount() == 3);
        assertEquals("After the first load", ((UgcResponse) rows(page.listView).getItem(0)).getContent());
    }

    @Test
    public void gifOpenedInTheImageEditorIsPostedAsItIs() throws Exception {
        File gif = File.createTempFile("clip", ".gif");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "gif", gif);
        UgcEditDetailActivity detail = Robolectric.buildActivity(UgcEditDetailActivity.class,
                new Intent().putExtra("path", gif.getPath()).putExtra("position", 0)).setup().get();
        // A GIF opened in this screen is sent back untouched: the screen finishes at once, and its
        // result carries the same path.
        detail.findViewById(R.id.post_button).performClick();
        assertTrue(detail.isFinishing());
        assertEquals(gif.getPath(), shadowOf(detail).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void postListsKeepTheirUserWhenTheirScreenIsRebuilt() throws Exception {
        loginBySms("13600000006");
        writePost("Still here", "Rebuilt");
        // recreate() destroys and rebuilds the activity, and the rebuilt list must still load the
        // logged-in user's posts.
        SelfPostsActivity own = Robolectric.buildActivity(SelfPostsActivity.class).setup().recreate().get();
        ListView ownList = ((UgcListFragment) own.getFragmentManager().findFragmentById(R.id.posts_list_fragment)).listView;
        await(() -> rows(ownList).getCount() == 2);
        assertEquals("Still here", ((UgcResponse) rows(ownList).getItem(0)).getContent());

        ActivityController<UserProfileActivity> mine = Robolectric.buildActivity(UserProfileActivity.class,
                new Intent().putExtra("username", TestSupport.session().getUsername())).setup();
        // A profile for another user is set up before the first one is rebuilt. The rebuilt screen
        // must keep its own username, not the one set up most recently.
        Robolectric.buildActivity(UserProfileActivity.class, new Intent().putExtra("username", "someone-else")).setup();
        UserProfileActivity rebuilt = mine.recreate().get();
        ListView posts = null;
        for (Fragment f : rebuilt.getFragmentManager().getFragments()) {
            if (f instanceof UserPostsFragment) posts = (ListView) f.getView().findViewById(R.id.pullToRefreshListView);
        }
        ListView postsList = posts;
        await(() -> postsList.getAdapter() != null && rows(postsList).getCount() == 2);
        assertEquals("Still here", ((UgcResponse) rows(postsList).getItem(0)).getContent());
    }

    @Test
    public void programPostsLoadTheirNextPageFromTheLoadMoreCell() throws Exception {
        loginBySms("13600000007");
        // The loop runs 21 times, 0 through 20, posting Song under StarSinger. The Stew post under
        // KitchenDuel is not expected in p1's list: 20 posts plus the load-more cell give 21 rows,
        // and the second page adds the 21st Song for 22.
        for (int i = 0; i <= 20; i++) call(l -> TestSupport.api().createPost("{\"content\": \"Song\", \"tags\": [\"StarSinger\"]}", l));
        call(l -> TestSupport.api().createPost("{\"content\": \"Stew\", \"tags\": [\"KitchenDuel\"]}", l));
        UgcPostByProgramActivity program = Robolectric.buildActivity(UgcPostByProgramActivity.class,
                new Intent().putExtra("programId", "p1")).setup().get();
        ListView list = ((SearchResultFragment) program.getFragmentManager().findFragmentById(R.id.ugcFragment)).listView;
        await(() -> list.getAdapter() != null && rows(list).getCount() == 21);
        int footer = rows(list).getCount() - 1;
        // performItemClick takes the position in the whole list, so the header rows are added. The
        // id argument is the adapter position.
        list.performItemClick(rows(list).getView(footer, null, list), footer + list.getHeaderViewsCount(), footer);
        await(() -> rows(list).getCount() == 22);
        // Item 20 is the 21st Song, which the second page brought in.
        assertEquals("Song", ((UgcResponse) rows(list).getItem(20)).getContent());
    }

    @Test
    public void tagSearchFindsTheTagByPartOfItsName() throws Exception {
        loginBySms("13600000004");
        writePost("Who wins?", "GrandFinal");
        SearchUgcTagActivity search = Robolectric.buildActivity(SearchUgcTagActivity.class).setup().get();
        EditText field = (EditText) search.findViewById(R.id.tag_search_edit_text);
        field.setText("andfi");
        // "andfi" is from the middle of GrandFinal. The search action fills searchTagAdapter,
        // which the list then shows wrapped in a HeaderViewListAdapter.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.searchTagAdapter.getCount() > 1);
        assertEquals(search.searchTagAdapter, ((HeaderViewListAdapter) search.tagListView.getAdapter()).getWrappedAdapter());
        assertEquals("GrandFinal", ((TagResponse) search.searchTagAdapter.getItem(0)).getName());
    }

    @Test
    public void tagScreenIgnoresItsFooterAndCutsATypedTagToTheCap() {
        UgcAddTagActivity add = Robolectric.buildActivity(UgcAddTagActivity.class).setup().get();
        // Position equal to the adapter's count is the footer row, and clicking it must leave the
        // input empty.
        add.tagList.performItemClick(null, add.tagAdapter.getCount(), 0); // the list's footer row
        assertEquals("", add.tagInput.getText().toString());
        for (char c : "abcdefghijklmnopqrstuvwxyz0123456789".toCharArray()) add.tagInput.getText().append(c);
        // 36 characters typed one at a time are cut to the first 30, a-z plus 0123.
        assertEquals("abcdefghijklmnopqrstuvwxyz0123", add.tagInput.getText().toString());
        add.findViewById(R.id.tag_submit).performClick();
        // The submitted tag returns in the result's tag extra, cut to the same 30 characters.
        assertEquals("abcdefghijklmnopqrstuvwxyz0123", shadowOf(add).getResultIntent().getStringExtra("tag"));
    }
}
