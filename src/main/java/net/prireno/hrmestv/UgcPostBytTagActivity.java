/*
 * Lists the user posts under one tag through a TimelineAdapter. Each clickable row view carries
 * its UgcResponse as its tag, and onClick routes by view id to the author profile, hot replies,
 * the share dialog, the detail page or a like. The adapter is created on the first onResume and
 * the same page fetch is repeated on every later resume. A reply from the detail page (request 0)
 * is passed to the adapter's removeResultItem.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.net.UgcResponse;
import net.prireno.hrmestv.view.BaseActivity;
import net.prireno.hrmestv.view.LoadMoreCell;

public class UgcPostBytTagActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ListRefreshListener {

	private ListView listView;
	private TimelineAdapter adapter;
	private View emptyView;
	private String tagId;

	/**
	 * The share image is the first image's URL when there is at least one image with a URL;
	 * otherwise null is passed.
	 */
	private void showShareDialog(View view) {
		UgcResponse ugc = (UgcResponse) view.getTag();
		String shareImage = null;
		if (ugc.getUgcImageResourcesResponse().size() != 0
				&& ugc.getUgcImageResourcesResponse().get(0).getImageUrl() != null) {
			shareImage = ugc.getUgcImageResourcesResponse().get(0).getImageUrl();
		}
		ShareChooserDialog dialog = new ShareChooserDialog(this, false, null,
				ugc.getPostId(),
				ugc.getContent(),
				ugc.getShareUrl(),
				shareImage);
		dialog.show();
	}

	private void updateEmptyView() {
		// The empty view shows when the adapter reports one row or fewer; for example a count of 1
		// shows it and a count of 2 hides it.
		emptyView.setVisibility(adapter.getCount() > 1 ? View.INVISIBLE : View.VISIBLE);
	}

	private void openHotReplies(View view) {
		UgcResponse ugc = (UgcResponse) view.getTag();
		Intent intent = new Intent(this, UgcDetailReplyActivity.class);
		intent.putExtra("ugcPostId", ugc.getPostId());
		intent.putExtra("isHotReply", true);
		startActivity(intent);
	}

	private void openAuthorProfile(View view) {
		UgcResponse ugc = (UgcResponse) view.getTag();
		AccountManager.openUserProfile(
				this,
				ugc.getUgcAuthorResponse().getUserName(),
				ugc.getUgcAuthorResponse().getNick(),
				ugc.getUgcAuthorResponse().getProfileImage());
	}

	@Override
	public void onDataChanged(int count) {
		updateEmptyView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 0 is the detail page opened by onClickOuterLayout; its reply data goes to the
		// adapter. Request 1 is accepted and ignored.
		switch (requestCode) {
			case 0:
				if (adapter != null && data != null) {
					adapter.removeResultItem(data, this);
				}
				break;
			case 1:
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_profile:
				openAuthorProfile(view);
				break;
			case R.id.layout_reply_count:
				openHotReplies(view);
				break;
			case R.id.image_share:
				showShareDialog(view);
				break;
			case R.id.layout_ugc_outer:
				onClickOuterLayout(view);
				break;
			case R.id.layout_like:
				adapter.onLikeClicked(view, 1);
				break;
			default:
				super.onClick(view);
		}
	}

	/**
	 * The list position is read from the Integer tag on the row's layout_position child and sent
	 * as extraUgcPosition, so the detail page's reply can be tied back to this row.
	 */
	public void onClickOuterLayout(View view) {
		final UgcResponse ugc = (UgcResponse) view.getTag();
		final View innerLayout = view.findViewById(R.id.layout_position);
		final int position = (Integer) innerLayout.getTag();

		Intent intent = new Intent(this, UgcDetailWebActivity.class);
		intent.putExtra("extraUgcUrl", ugc.getDetailUrl());
		intent.putExtra("extraUgcPostId", ugc.getPostId());
		intent.putExtra("extraUgcIsLiked", ugc.isLiked());
		intent.putExtra("extraUgcLikeNum", ugc.getLikeNum());
		intent.putExtra("extraUgcReplyNum", ugc.getReplyNum());
		intent.putExtra("extraUgcAuthorName", ugc.getUgcAuthorResponse().getUserName());
		intent.putExtra("extraUgcAuthorNick", ugc.getUgcAuthorResponse().getNick());
		intent.putExtra("extraUgcAuthorImage", ugc.getUgcAuthorResponse().getProfileImage());
		intent.putExtra("extraUgcContent", ugc.getContent());
		intent.putExtra("extraUgcShare", ugc.getShareUrl());
		// Null when the post has no images; otherwise the first image URL, which may itself be
		// null.
		intent.putExtra("extraUgcShareImage0",
				ugc.getUgcImageResourcesResponse().size() == 0 ? null :
						ugc.getUgcImageResourcesResponse().get(0).getImageUrl());
		intent.putExtra("extraUgcPosition", position);
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ugc_post_by_tag);

		Intent intent = getIntent();
		String tagName = intent.getStringExtra("tagName");
		tagId = intent.getStringExtra("tagId");

		setTitle(tagName);
		emptyView = findViewById(R.id.list_empty_view);

		listView = (ListView) findViewById(R.id.ugc_tag_list_view);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Only LoadMoreCell rows trigger a fetch here: position 0 calls fetchPage(false) and any other
	 * position calls fetchPage(true). Ordinary rows are handled through onClick.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (view instanceof LoadMoreCell) {
			if (position == 0) {
				adapter.fetchPage(false, tagId);
			} else {
				adapter.fetchPage(true, tagId);
			}
		}
	}

	/**
	 * The adapter is built here rather than in onCreate, and every later resume issues the same
	 * fetchPage(false, tagId), so the list reloads after returning from another screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adapter != null) {
			adapter.fetchPage(false, tagId);
		} else {
			adapter = new TimelineAdapter(
					this,
					this,
					listView,
					tagId,
					this,
					false);
			listView.setAdapter(adapter);
			adapter.fetchPage(false, tagId);
		}
	}

}
