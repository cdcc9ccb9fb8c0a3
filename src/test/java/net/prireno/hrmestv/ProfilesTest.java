package net.prireno.hrmestv;

import static net.prireno.hrmestv.TestSupport.await;
import static net.prireno.hrmestv.TestSupport.rows;
import static net.prireno.hrmestv.TestSupport.session;
import static net.prireno.hrmestv.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.view.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    @Rule
    public final TestRule freshApp = TestSupport.freshApp();

    /** Logs out whoever is in, logs in by SMS code and sets the nickname through ModifyNickActivity. */
    private static String login(String phone, String nick) throws Exception {
        // loginBySms first clears the account manager, so a second call here replaces the user who
        // was logged in before.
        TestSupport.loginBySms(phone);
        ModifyNickActivity m = Robolectric.buildActivity(ModifyNickActivity.class).setup().get();
        ((TextView) m.findViewById(R.id.nick_input)).setText(nick);
        m.findViewById(R.id.submit).performClick();
        // The nickname change is answered asynchronously, so this waits until the session holds
        // the new nick.
        await(() -> nick.equals(session().getNick()));
        // Other helpers and tests use this username to open or look up this user's profile.
        return session().getUsername();
    }

    /** Clicks id on the profile editor, runs the popup it opens through pick and hands its result back. */
    private static <T extends Activity> void edit(SelfProfileActivity self, int id, Class<T> popup, java.util.function.Consumer<T> pick) {
        // The click starts the popup through an intent, and getNextStartedActivity hands that
        // intent back.
        self.findViewById(id).performClick();
        Intent started = shadowOf(self).getNextStartedActivity();
        // The popup is built from the started intent so that it receives the intent's extras.
        T p = Robolectric.buildActivity(popup, started).setup().get();
        pick.accept(p);
        // A popup that has finished has also set its result, so this checks that pick really ended
        // it.
        assertTrue(p.isFinishing());
        // receiveResult delivers the popup's result code and intent to the editor as if the popup
        // had returned, using the request code of the started intent.
        shadowOf(self).receiveResult(started, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    @Test
    public void editedProfileShowsAfterReopening() throws Exception {
        login("13900000001", "Alice");
        SelfProfileActivity self = Robolectric.buildActivity(SelfProfileActivity.class).setup().get();
        edit(self, R.id.nick_block, ModifyNickActivity.class, p -> {
            ((TextView) p.findViewById(R.id.nick_input)).setText("Alice Liddell");
            p.findViewById(R.id.submit).performClick();
            // await throws the checked InterruptedException, which a Consumer can't throw, so it
            // is rethrown as an AssertionError that fails the test.
            try { await(p::isFinishing); } catch (InterruptedException e) { throw new AssertionError(e); }
        });
        edit(self, R.id.gender_block, SelectGenderPopupActivity.class, p -> p.findViewById(R.id.layout_female).performClick());
        // Picking layout_female is stored in the session as gender 2, which the reopened screen
        // shows as the female string.
        await(() -> session().getGender() == 2);
        edit(self, R.id.birthday_block, SelectDatePopupActivity.class, p -> {
            // The 31st, then February 1995: the day wheel shrinks to 28 days and keeps the last one.
            ((WheelView) p.findViewById(R.id.day_wheel)).setCurrentItem(30);
            ((WheelView) p.findViewById(R.id.year_wheel)).setCurrentItem(95);
            ((WheelView) p.findViewById(R.id.month_wheel)).setCurrentItem(1);
            p.findViewById(R.id.enter_view).performClick();
        });
        await(() -> "1995-02-28".equals(session().getBirthday()));
        edit(self, R.id.signature_block, SelectSignaturePopupActivity.class, p -> {
            ((TextView) p.findViewById(R.id.signature_edit)).setText("Down the\nrabbit hole");
            p.findViewById(R.id.modify_signature_done).performClick();
        });
        // The newline typed into the signature is stored as a space: "Down the\nrabbit hole"
        // becomes "Down the rabbit hole".
        await(() -> "Down the rabbit hole".equals(session().getSignature()));

        // The image picker hands back the path of the picked (and cropped) image for request code 2.
        self.findViewById(R.id.avatar_block).performClick();
        Intent picker = shadowOf(self).getNextStartedActivity();
        // The app decodes the picked file, so the test writes a real 8x8 PNG rather than an empty
        // file.
        File image = File.createTempFile("avatar", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(self).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("path", image.getPath()));
        // The avatar is handled asynchronously; a non-null profile image path marks that it is
        // done.
        await(() -> session().getProfileImagePath() != null);

        // A second, new activity fills its fields from the session, which shows that the edits
        // were kept.
        SelfProfileActivity again = Robolectric.buildActivity(SelfProfileActivity.class).setup().get();
        assertEquals("Alice Liddell", text(again, R.id.nick_field));
        assertEquals(again.getString(R.string.female), text(again, R.id.gender_field));
        assertEquals("1995-02-28", text(again, R.id.birthday_field));
        assertEquals("Down the rabbit hole", text(again, R.id.signature_block));
    }

    /** Logs in as Alice, then as Bob, who finds her by part of her nickname and follows her. */
    private String bobFollowsAlice() throws Exception {
        // Alice logs in first so that she exists on the backend before Bob searches for her.
        String alice = login("13900000002", "Alice Liddell");
        login("13900000003", "Bob");
        AddFollowingActivity add = Robolectric.buildActivity(AddFollowingActivity.class).setup().get();
        add.searchInput.setText("lidd");
        // The search runs on the keyboard's search action, not on every text change.
        add.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> add.adapter.getCount() == 2);
        ListView list = (ListView) add.findViewById(R.id.user_list);
        // The row is built through the adapter directly, and the follow button of row 0 is
        // clicked.
        add.adapter.getView(0, null, list).findViewById(R.id.follow).performClick();
        // The follow counts as done once the friend manager lists Alice.
        await(() -> AccountManager.getFriendManager(add).isFollowing(alice));
        return alice;
    }

    private static UserProfileActivity profileOf(String username) throws Exception {
        // The username extra selects whose profile the activity loads.
        Intent intent = new Intent().putExtra("username", username);
        UserProfileActivity p = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        // The follower count stays empty until the profile has loaded, so non-empty text marks
        // that the load is done.
        await(() -> p.followerCountView.getText().length() > 0);
        return p;
    }

    @Test
    public void foundUserIsFollowedAndListedOnBothSides() throws Exception {
        String alice = bobFollowsAlice();
        String bob = session().getUsername();
        UserProfileActivity aliceProfile = profileOf(alice);
        // Bob is Alice's only follower.
        assertEquals("1", aliceProfile.followerCountView.getText().toString());
        // The header is as high as its 2:1 banner at the screen's width, plus the tab strip.
        assertEquals(aliceProfile.getResources().getDisplayMetrics().widthPixels / 2
                + aliceProfile.getResources().getDimensionPixelOffset(R.dimen.tab_layout_height),
                aliceProfile.findViewById(R.id.header).getLayoutParams().height);
        // The same count seen from Bob's side: he follows one user.
        assertEquals("1", profileOf(bob).followingCountView.getText().toString());

        FollowingActivity following = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        // The indexer is null until the following list has loaded, and it should then hold Alice
        // alone.
        await(() -> following.indexer != null && following.indexer.getCount() == 1);
        assertEquals("Alice Liddell", following.contactList.get(0).getNick());

        Intent followers = new Intent().putExtra("targetUsername", alice);
        // targetUsername makes the screen list Alice's followers.
        FollowedActivity followed = Robolectric.buildActivity(FollowedActivity.class, followers).setup().get();
        ListView list = (ListView) followed.findViewById(R.id.list_view);
        await(() -> list.getAdapter().getCount() == 3);
        // Among the three adapter entries, Bob is at position 1.
        assertEquals("Bob", ((Follow) list.getAdapter().getItem(1)).getNick());
    }

    @Test
    public void unfollowTakesItBack() throws Exception {
        String alice = bobFollowsAlice();
        UserProfileActivity profile = profileOf(alice);
        // The view held in reportView is shown only after the profile has loaded. On a followed
        // user, clicking it and confirming the dialog unfollows.
        await(() -> profile.reportView.getVisibility() == android.view.View.VISIBLE);
        profile.reportView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !AccountManager.getFriendManager(profile).isFollowing(alice));
        // A newly loaded profile reads Alice's follower count back as 0.
        assertEquals("0", profileOf(alice).followerCountView.getText().toString());
    }

    @Test
    public void unfollowOnTheFollowingListRemovesTheFriend() throws Exception {
        String alice = bobFollowsAlice();
        // targetUsername is Bob's own username, so the screen lists the users Bob follows.
        Intent intent = new Intent().putExtra("targetUsername", session().getUsername());
        UserFollowingActivity following = Robolectric.buildActivity(UserFollowingActivity.class, intent).setup().get();
        // rows skips any header and footer rows, so the count covers only the list's own rows.
        await(() -> rows(following.listView).getCount() == 2);
        View row = rows(following.listView).getView(0, null, following.listView);
        row.findViewById(R.id.follow_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !AccountManager.getFriendManager(following).isFollowing(alice));
        // After the unfollow, the session holds no inviter.
        assertNull(session().getInviteBy());
    }

    @Test
    public void followsStayWhenTheirRefreshFails() throws Exception {
        String alice = bobFollowsAlice();
        // Nothing listens on port 1, so the refresh that a login starts fails.
        System.setProperty("hrmestv.server", "http://127.0.0.1:1/");
        // The refresh is started directly so that its failure happens while the test waits.
        AccountManager.getFriendManager(RuntimeEnvironment.getApplication()).refreshFromServer();
        // The follow recorded before the failed refresh must still be there.
        await(() -> AccountManager.getFriendManager(RuntimeEnvironment.getApplication()).isFollowing(alice));
        System.setProperty("hrmestv.server", TestSupport.server.baseUrl());
    }

    /** Taps view, picks "Save" in its dialog and waits for one more image in the app's folder: the 16x8 banner. */
    private static void saveFrom(View view) throws Exception {
        // Saved images go to this folder. It may not exist before the first save, so the count
        // starts at 0.
        File dir = new File(ProfileFragment.IMAGE_DIR);
        int before = dir.exists() ? dir.list().length : 0;
        view.performClick();
        // Item 0 of the dialog's list is the "Save" entry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> dir.exists() && dir.list().length == before + 1);
        // Every file in the folder must be 16 pixels wide, the width of the 16x8 banner rather
        // than the 8x8 avatar. This also rechecks earlier saves.
        for (File saved : dir.listFiles()) assertEquals(16, javax.imageio.ImageIO.read(saved).getWidth());
    }

    /**
     * Robolectric shadows no ImageDecoder.nCreate from a file descriptor, which MediaStore.insertImage
     * uses on SDK 35 (the saves register their files there): this one reads the file as a stream.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source) {
            // The file descriptor is read as a stream, and Robolectric's stream-based decoder
            // creates the image.
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), null, source);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void saveBackgroundWritesTheBanner() throws Exception {
        String alice = login("13900000006", "Alice");
        SelfProfileActivity self = Robolectric.buildActivity(SelfProfileActivity.class).setup().get();
        // The banner block opens the image picker, whose intent is answered below.
        self.findViewById(R.id.banner_block).performClick();
        File image = File.createTempFile("banner", ".png");
        // A 16x8 image, so saveFrom can tell a saved banner by its 16-pixel width.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", image);
        shadowOf(self).receiveResult(shadowOf(self).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("path", image.getPath()));
        // A non-null banner path marks that the banner was taken up.
        await(() -> session().getProfileBannerPath() != null);

        // The Me tab saves the banner's local file; after a new login it has only the banner's address.
        saveFrom(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.img_avator));
        TestSupport.loginBySms("13900000006");
        // After the new login, the save has to fetch the banner from its address.
        saveFrom(Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.img_avator));
        // Another user's profile saves it from its address too.
        login("13900000007", "Bob");
        // A third save, from Alice's profile as Bob sees it, adds a third file.
        saveFrom(profileOf(alice).findViewById(R.id.save_head_image));
    }

    @Test
    public void takenNicknameShowsTheAppsMessage() throws Exception {
        login("13900000004", "Alice");
        login("13900000005", "Bob");
        ModifyNickActivity m = Robolectric.buildActivity(ModifyNickActivity.class).setup().get();
        ((TextView) m.findViewById(R.id.nick_input)).setText("alice");
        m.findViewById(R.id.submit).performClick();
        await(() -> m.getString(R.string.msg_nick_used).equals(ShadowToast.getTextOfLatestToast()));
        // The refused nickname leaves Bob's nick as it was.
        assertEquals("Bob", session().getNick());
    }
}
