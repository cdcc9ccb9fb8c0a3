/*
 * Shows the paged reply list for one post and sends new replies to it. onCreate reads the post id
 * and sort flag from intent extras, wires the inherited input and sort views, and hands the list
 * to a PagedUgcLoader whose loads report back through onDataChanged. postReply builds a JSON
 * request for ApiClient.createReplyTo from the input box text, plus the username of any Reply
 * stored as the box's tag. Sort changes and load-more requests from the base class go to the same
 * loader, with this activity as listener.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.model.net.UgcPostReplyRequestModel;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.network.ApiError;

public class UgcDetailReplyActivity extends BaseReplyActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ListRefreshListener {

    private String ugcPostId;
    PagedUgcLoader replyAdapter;
    private View emptyView;

    private void updateEmptyState() {
        // The loading view stays up while the adapter holds at most one item: a count of 0 or 1
        // shows it, and 2 or more hides it.
        loadingView.setVisibility(replyAdapter.getCount() <= 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void postReply() {
        inputBox.setEnabled(false);
        inputContainer.setEnabled(false);
        // After trimming, each line break becomes a single space, and CR LF is matched before lone
        // CR or LF so a Windows break yields one space, e.g. a, CR LF, b, LF, c becomes "a b c".
        String replyText = inputBox.getText().toString().trim().replaceAll("\r\n|\r|\n", " ");
        // The tag holds the Reply being answered, so it must be read before it is cleared two
        // steps below.
        String replyToName = inputBox.getTag() != null ? ((Reply) inputBox.getTag()).getUsername() : null;
        inputBox.setHint(R.string.hint_reply);
        // Clearing the target makes the next reply top-level unless a reply is picked again.
        inputBox.setTag(null);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        UgcPostReplyRequestModel ugcPostReplyRequestModel = new UgcPostReplyRequestModel();
        ugcPostReplyRequestModel.setContent(replyText);
        ugcPostReplyRequestModel.setReplyTo(replyToName);
        String replyJson = gson.toJson(ugcPostReplyRequestModel);
        requestHolder = ApiClient.getInstance(UgcDetailReplyActivity.this).createReplyTo(ugcPostId, replyJson, new UgcReplySendCallback(UgcDetailReplyActivity.this, UgcDetailReplyActivity.this));
        requestHolder.showProgressPopup(listView);
    }

    @Override
    protected void onSortChanged(boolean isLogined, boolean isEmptySort) {
        replyAdapter.reload(isLogined, isEmptySort, this);
    }

    @Override
    protected void loadMoreReplies() {
        // The first argument is true for a follow-up page, while the first load in onCreate passes
        // false.
        replyAdapter.loadReplies(true, ascending, this);
    }

    @Override
    public void onDataChanged(int error) {
        // The deleted-post server code replaces the list state with the empty view; any other code
        // falls back to the count-based loading view.
        if (error == ApiError.DELETE_UGC_POST_INVAIL.getServerCode()) {
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            updateEmptyState();
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ugc_detail_reply);
        Intent intent = getIntent();
        ugcPostId = intent.getStringExtra("ugcPostId");
        ascending = intent.getBooleanExtra("isHotReply", false);
        sortLabel = (TextView) this.findViewById(R.id.badge);
        sortLabel.setOnClickListener(this);
        arrowIcon = (ImageView) this.findViewById(R.id.arrow_icon);
        initSortOptions();
        updateSortLabel();
        findViewById(R.id.back).setOnClickListener(this);
        inputBox = (EditText) findViewById(R.id.get_reply_text);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(200);
        inputBox.setFilters(filters);
        inputContainer = findViewById(R.id.send);
        inputContainer.setOnClickListener(this);
        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.empty_view);
        Space space = new Space(UgcDetailReplyActivity.this);
        space.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.bottom_bar_height)));
        listView = (ListView) findViewById(R.id.reply_list_view);
        // The footer spacer, as tall as the bottom bar, is added before setAdapter below, which
        // older platform versions require for list footers.
        listView.addFooterView(space);
        listView.setOnItemClickListener(this);

        hideKeyboardOnScroll();
        replyAdapter = new PagedUgcLoader(this, listView, ugcPostId);
        listView.setAdapter(replyAdapter);
        replyAdapter.loadReplies(false, ascending, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Object object = view.getTag();
        // Only rows tagged with a Reply open the menu, so taps on the untagged footer spacer do
        // nothing here.
        if (object instanceof Reply) {
            showReplyMenu(view, true);
        }
    }
}
