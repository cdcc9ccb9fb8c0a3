/*
 * Shows the signed-in user's profile header and a menu of entries, and routes each tap to a
 * screen, sending logged-out users to login for the guarded entries. onCreateView binds the views
 * and the AccountManager. onResume fills the views from the session each time the fragment
 * returns, then asks ApiClient for user info so that UserInfoCallback can write the follow counts
 * and points into the package-visible TextViews. saveImage writes a Bitmap as JPEG into IMAGE_DIR
 * and registers it with the media store; AvatarDialogListener and DownloadImageTask both call it.
 * userManager is set in onCreateView, so onResume and the click handlers rely on the view having
 * been created first.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.PullZoomView;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class ProfileFragment extends Fragment implements View.OnClickListener {

    /**
     * Built once when the class loads, from the external storage root plus a fixed folder.
     * saveImage appends file names directly to this path, so the trailing slash is required.
     */
    public static final String IMAGE_DIR = Environment
            .getExternalStorageDirectory() + "/prireno_data/";
    /**
     * Read from the arguments in onCreate. When true, the dismiss button is made INVISIBLE, so it
     * is hidden but still takes its space.
     */
    private boolean fromMainActivity;

    private View loggedInLayout;
    private View followingItem;
    private View followedItem;

    /**
     * pointsView, followingCountView and followedCountView are package-visible so that
     * UserInfoCallback can write the server's values into them.
     */
    TextView pointsView;
    private TextView nicknameView;
    TextView followingCountView;
    TextView followedCountView;
    private TextView bioView;

    private QiniuNetworkImageView avatarView;
    private QiniuNetworkImageView backgroundView;

    private View headerView;
    private View coverView;
    /**
     * Assigned in onCreateView. AvatarDialogListener and UserInfoCallback also read it through
     * this fragment.
     */
    AccountManager userManager;

    /**
     * The flag travels in the argument Bundle rather than a field, so it is still available when
     * the system recreates the fragment; onCreate reads it back.
     */
    public static ProfileFragment newInstance(boolean isFromMainActivity) {
        final ProfileFragment f = new ProfileFragment();

        final Bundle args = new Bundle();
        args.putBoolean("isFromMainActivity", isFromMainActivity);
        f.setArguments(args);

        return f;
    }

    /**
     * Logged-out users get neither a dialog nor a login prompt, unlike the other guarded entries.
     * The single item sits at index 0, which is the only index AvatarDialogListener handles.
     */
    private void showAvatarOptions() {
        boolean isLoggedIn = userManager.getUserSession().isLoggedIn();
        if (!isLoggedIn) {
            return;
        }

        String[] addItem = {getString(R.string.save_background_label)};
        AlertDialog.Builder customizeDialog = new AlertDialog.Builder(
                getActivity());
        customizeDialog.setItems(addItem, new AvatarDialogListener(this));
        customizeDialog.create().show();
    }

    private void openHeadImageZoom() {
        boolean isLoggedIn = userManager.getUserSession().isLoggedIn();
        if (!isLoggedIn) {
            goToLogin();
            return;
        }

        // With no profile image key nothing opens. Otherwise the zoom screen receives the username
        // and the image key as extras.
        if (userManager.getUserSession().getProfileImage() != null) {
            Intent intent = new Intent(getActivity(), HeadImageZoomActivity.class);
            intent.putExtra("username", userManager.getUserSession().getUsername());
            intent.putExtra("profileImage", userManager.getUserSession().getProfileImage());
            startActivity(intent);
        }
    }

    /**
     * All three views share one visibility. GONE rather than INVISIBLE lets the layout close up
     * their space when logged out.
     */
    private void updateLoginState(boolean isLoggedIn) {
        loggedInLayout.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        coverView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        bioView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
    }

    /**
     * Login is started for a result with request code 1 and slides in from the bottom.
     * onActivityResult here takes no action for code 1.
     */
    private void goToLogin() {
        Intent intent = new Intent(getActivity(), SelectLoginActivity.class);
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.slide_in_from_bottom,
                R.anim.slide_out_to_top);
    }

    /**
     * Throws IOException when the file cannot be opened or written, and callers then show the
     * save-error toast. The stream is closed in finally even if compress fails. The success toast
     * and the media registration run only when getActivity() is non-null.
     */
    public void saveImage(Bitmap bitmap, String imageName) throws IOException {
        File dir = new File(IMAGE_DIR);
        // The folder is created on first use and mkdir's result is not checked. If the folder is
        // still absent, opening the file below throws FileNotFoundException, which is an
        // IOException.
        if (!dir.exists()) {
            dir.mkdir();
        }

        // An existing file with the same name is overwritten.
        File file = new File(IMAGE_DIR + imageName);
        FileOutputStream fOut = null;
        BufferedOutputStream os = null;
        fOut = new FileOutputStream(file);
        os = new BufferedOutputStream(fOut);
        try {
            // Writes JPEG at quality 80 out of 100. JPEG keeps no alpha channel, so transparent
            // pixels are not preserved.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
            os.flush();
        } finally {
            os.close();
        }

        if (getActivity() != null) {
            Toast savedSuccess = Toast.makeText(getActivity(),
                    getActivity().getString(R.string.save_start_label),
                    Toast.LENGTH_SHORT);
            savedSuccess.show();
            // insertImage adds a copy to the system gallery with imageName as its title. The scan
            // broadcast then makes the media scanner index the file in IMAGE_DIR itself.
            MediaStore.Images.Media.insertImage(getActivity()
                            .getContentResolver(), file.getAbsolutePath(),
                    imageName, null);
            getActivity().sendBroadcast(
                    new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri
                            .fromFile(file)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 restarts the main activity, whatever the result code. Other codes,
        // including the 1 used by goToLogin, are ignored.
        switch (requestCode) {
            case 2:
                AppUtils.startMainActivity(getActivity());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through to default and are ignored. Several entries check login
        // inside their open method, but openAbout, openFeedback, openFollowing, openFollowed and
        // openPoints do not.
        switch (v.getId()) {
            case R.id.image_zoom:
                openHeadImageZoom();
                break;
            // The dismiss button finishes the whole host activity, not just this fragment.
            case R.id.button_dismiss:
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;
            case R.id.img_avator:
                showAvatarOptions();
                break;
            case R.id.posts_item:
                openPosts();
                break;
            case R.id.profile_item:
                openProfile();
                break;
            case R.id.settings_item:
                openSettings();
                break;
            case R.id.abouttv_item:
                openAbout();
                break;
            case R.id.feedback_item:
                openFeedback();
                break;
            case R.id.following_item:
                openFollowing();
                break;
            case R.id.followed_item:
                openFollowed();
                break;
            case R.id.favorite_item:
                openFavorites();
                break;
            case R.id.header_points:
                openPoints();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment must be created through newInstance. A fragment made without
        // arguments gets null from getArguments() and fails here.
        fromMainActivity = getArguments().getBoolean("isFromMainActivity");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // AccountManager is fetched here rather than in onCreate, so every method that uses
        // userManager assumes onCreateView has already run.
        userManager = AccountManager.getInstance(getActivity());

        headerView = v.findViewById(R.id.button_dismiss);
        headerView.setOnClickListener(this);
        headerView.setVisibility(fromMainActivity ? View.INVISIBLE : View.VISIBLE);

        // The points header doubles as the cover. It gets the cover drawable, is hidden by
        // updateLoginState when logged out, and opens PointActivity when tapped.
        coverView = v.findViewById(R.id.header_points);
        coverView.setBackgroundResource(R.drawable.ic_profile_cover);

        pointsView = (TextView) v.findViewById(R.id.points);
        loggedInLayout = v.findViewById(R.id.profile_logged_in);
        followingItem = v.findViewById(R.id.following_item);
        followedItem = v.findViewById(R.id.followed_item);
        nicknameView = (TextView) v.findViewById(R.id.nickname_text);
        followingCountView = (TextView) v.findViewById(R.id.following_count);
        followedCountView = (TextView) v.findViewById(R.id.followed_count);
        bioView = (TextView) v.findViewById(R.id.bio_text);
        avatarView = (QiniuNetworkImageView) v.findViewById(R.id.head_image);
        // The view with id img_avator shows the profile banner and opens the save dialog, while
        // head_image shows the avatar.
        backgroundView = (QiniuNetworkImageView) v.findViewById(R.id.img_avator);

        v.findViewById(R.id.image_zoom).setOnClickListener(this);
        v.findViewById(R.id.img_avator).setOnClickListener(this);
        v.findViewById(R.id.favorite_item).setOnClickListener(this);
        v.findViewById(R.id.posts_item).setOnClickListener(this);
        v.findViewById(R.id.profile_item).setOnClickListener(this);
        v.findViewById(R.id.settings_item).setOnClickListener(this);
        v.findViewById(R.id.abouttv_item).setOnClickListener(this);
        v.findViewById(R.id.feedback_item).setOnClickListener(this);
        followingItem.setOnClickListener(this);
        followedItem.setOnClickListener(this);
        coverView.setOnClickListener(this);

        final PullZoomView scrollView = (PullZoomView) v
                .findViewById(R.id.scroll_view);

        // Every callback of this scroll listener is empty, so scrolling triggers no work in this
        // fragment.
        scrollView.setOnScrollListener(new ProfileScrollListener(this));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every return to the fragment, so a login or logout made in another screen
        // shows up here.
        boolean isLoggedIn = userManager.getUserSession().isLoggedIn();
        if (isLoggedIn) {
            updateLoginState(true);
            nicknameView.setText(userManager.getUserSession().getNick());
            userManager.loadProfileImage(userManager.getUserSession().getUsername(),
                    userManager.getUserSession().getProfileImage(), avatarView);
            userManager.loadProfileBanner(userManager.getUserSession().getUsername(),
                    userManager.getUserSession().getProfileBanner(), backgroundView);
            // A null signature is shown as an empty string.
            bioView.setText(userManager.getUserSession().getSignature() != null ? userManager.getUserSession().getSignature() : "");
            // The username is passed for both parameters. UserInfoCallback writes the follow
            // counts, and its onFinish refreshes the points from the session.
            ApiClient.getInstance(getActivity()).getUserInfo(
                    userManager.getUserSession().getUsername(),
                    userManager.getUserSession().getUsername(),
                    new UserInfoCallback(this, getActivity()));
        } else {
            // Clears every user-specific value so nothing from an earlier session stays on screen
            // after logout.
            nicknameView.setText(getString(R.string.havent_logged_in_tip));
            avatarView.setImageUrl(null, null);
            backgroundView.setImageUrl(null, null);
            backgroundView.setDefaultImageResId(R.drawable.ic_avatar_default);
            pointsView.setText("");
            followingCountView.setText("");
            followedCountView.setText("");
            updateLoginState(false);
        }
    }

    private void openPosts() {
        boolean isLoggedIn = userManager.getUserSession().isLoggedIn();
        if (!isLoggedIn) {
            goToLogin();
            return;
        }

        // The getActivity() check skips the launch if the fragment has been detached by the time
        // the click arrives.
        if (getActivity() != null) {
            startActivity(
                    new Intent(getActivity(), SelfPostsActivity.class));
        }
    }

    /**
     * Sends the session username as targetUsername. No login check is made, so a logged-out user
     * still opens this screen.
     */
    private void openFollowed() {
        Intent intent = new Intent(getActivity(), FollowedActivity.class);
        intent.putExtra("targetUsername",
                AccountManager.getUserSession(getActivity()).getUsername());
        startActivity(intent);
    }

    private void openFollowing() {
        startActivity(new Intent(getActivity(), FollowingActivity.class));
    }

    private void openSettings() {
        boolean isLoggedIn = userManager.getUserSession().isLoggedIn();
        if (!isLoggedIn) {
            goToLogin();
            return;
        }
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    private void openAbout() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    private void openFeedback() {
        startActivity(new Intent(getActivity(), FeedbackActivity.class));
    }

    private void openProfile() {
        boolean isLoggedIn = userManager.getUserSession().isLoggedIn();
        if (!isLoggedIn) {
            goToLogin();
            return;
        }

        startActivity(new Intent(getActivity(), SelfProfileActivity.class));
    }

    private void openPoints() {
        startActivity(new Intent(getActivity(), PointActivity.class));
    }

    private void openFavorites() {
        boolean isLoggedIn = userManager.getUserSession().isLoggedIn();
        if (!isLoggedIn) {
            goToLogin();
            return;
        }
        startActivity(new Intent(getActivity(), SelfFavoriteActivity.class));
    }
}
