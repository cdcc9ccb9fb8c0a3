/*
 * Shows a forum thread with its replies and handles likes and author taps. It starts in one of two
 * ways. A serialized thread plus a like count in the intent builds the reply list at once.
 * Otherwise a thread id and reply id are used to fetch the thread and replies through the API
 * client with a callback. The overridden getters supply the base screen's target id, login request
 * codes and detail type. toggleLike keeps the thread's like count and the session's liked state in
 * step.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.LikeButton;

public class ThreadDetailActivity extends BaseDetailActivity implements OnClickListener {

	ForumThread thread;

	/**
	 * The view stays disabled until the animation callback re-enables it, so repeated taps cannot
	 * change the count twice. Liking goes ahead only when checkLogin returns false. The
	 * shown count is adjusted locally by one.
	 */
	private void toggleLike(View view) {
		view.setEnabled(false);
		TextView likeText = (TextView) view.findViewById(R.id.txt_social_count);
		// Liked state comes from the session manager, keyed by the thread id; unliking, below,
		// needs no login check.
		if (!AccountManager.getSessionManager(this).isInfoOrThreadLiked(getReplyTargetId())) {
			if (!AccountManager.checkLogin(this, view, R.string.login_for_like, R.string.later, getLikeLoginRequestCode())) {
				AccountManager.getSessionManager(this).likeInfoOrThread(getReplyTargetId());
				thread.amendLike(1);
				likeText.setText(String.valueOf(thread.getLike()));
				((LikeButton) view.findViewById(R.id.post_like_icon)).animateLike(
						new SelectedEnabledCallback(this, view));
			}
		} else {
			view.setSelected(false);
			AccountManager.getSessionManager(this).unlikeInfoOrThread(getReplyTargetId());
			thread.amendLike(-1);
			likeText.setText(String.valueOf(thread.getLike()));
			((LikeButton) view.findViewById(R.id.post_like_icon)).animateUnlike(
					new EnabledCallback(this, view));
		}
	}

	@Override
	protected int getLikeLoginRequestCode() {
		// Like login uses request code 2, while reply login uses 1.
		return 2;
	}

	@Override
	protected String getReplyTargetId() {
		return thread.getId();
	}

	@Override
	protected int getReplyLoginRequestCode() {
		return 1;
	}

	private void shareThread(View view) {
		String nick, profileImage, username;
		// Opens the profile of the reply's author when the tapped view carries a Reply tag,
		// otherwise that of the thread's author.
		if (view.getTag() instanceof Reply) {
			nick = ((Reply) view.getTag()).getNick();
			profileImage = ((Reply) view.getTag()).getProfileImage();
			username = ((Reply) view.getTag()).getUsername();
		} else {
			nick = thread.getNick();
			profileImage = thread.getProfileImage();
			username = thread.getUsername();
		}
		AccountManager.openUserProfile(this, username, nick, profileImage);
	}

	@Override
	protected int getDetailType() {
		return 0;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_back: {
				finish();
				break;
			}
			case R.id.img_profile:
			case R.id.reply_avatar_view: {
				shareThread(view);
				break;
			}
			case R.id.btn_social_button: {
				toggleLike(view);
				break;
			}
			default: {
				super.onClick(view);
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.thread_detail_activity);
		Intent intent = getIntent();
		String threadJson = intent.getStringExtra("forumThread");
		String inviteCode = intent.getStringExtra("forumThreadId");
		int likeCount = intent.getIntExtra("forumThreadLikeCount", -1);
		String bannerImage = intent.getStringExtra("bannerImage");
		String replyId = intent.getStringExtra("replyId");
		// The intent needs a banner image and one complete source: JSON with a non-negative like
		// count, or both a thread id and a reply id. For example, JSON with the default count of
		// -1 and no reply id is rejected.
		if (((threadJson == null || likeCount < 0) && (inviteCode == null || replyId == null)) || bannerImage == null) {
			Log.e("PRIRENO_DEBUG", "Invalid intent for " + getClass().getName());
			finish();
			return;
		}
		findViewById(R.id.btn_back).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.forum_reply_list);
		if (threadJson != null && likeCount >= 0) {
			com.google.gson.Gson gson = GsonUtils.gson();
			try {
				thread = gson.fromJson(threadJson, ForumThread.class);
			} catch (com.google.gson.JsonParseException e) {
				Log.e("PRIRENO_DEBUG", "Failed to deserialize forum thread", e);
				finish();
				return;
			}
			// Replaces the serialized count with the intent's: JSON saying 5 and an extra of 8
			// amends by 3, leaving 8.
			thread.amendLike(likeCount - thread.getLike());
			// listView and adapter are inherited fields; the first replies are loaded through
			// adapter after setupList.
			setupList(new ThreadReplyAdapter(this, listView, thread));
			adapter.loadLaterReplies(false);
		} else {
			// Without JSON and a like count the thread is fetched by id and is not set here.
			ApiClient.getInstance(this).getRepliesAndThread(inviteCode, replyId, new ThreadDetailCallback(this, this));
		}
	}
}
