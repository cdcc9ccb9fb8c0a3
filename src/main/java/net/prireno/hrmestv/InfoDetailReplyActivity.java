/*
 * Lists and posts comments on one Info item. onCreate wires the sort controls, a 200-character
 * input box, a spacer footer and the list. It then builds a ReplyPageLoader for the item id, taken
 * from the parsed "info" JSON when present and otherwise from the "infoId" extra, and loads the
 * first page. BaseReplyActivity drives sorting, paging and posting through the overridden hooks.
 * The loader reports back through onDataChanged, which shows or hides the loading view. If neither
 * extra is given, no loader is created.
 */
package net.prireno.hrmestv;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.Info;
import net.prireno.hrmestv.model.Reply;
import net.prireno.hrmestv.network.ApiClient;

public class InfoDetailReplyActivity extends BaseReplyActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ListRefreshListener {
    /**
     * Stays null when onCreate finds neither an "info" nor an "infoId" extra.
     */
    ReplyPageLoader adapter;
    private String episodeId;
    private String infoId;

    private void updateEmptyState() {
        // The loading view hides only when the loader holds more than one entry: a count of 1
        // keeps it visible, and a count of 2 hides it.
        loadingView.setVisibility(adapter.getCount() > 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 发送常规评论
     */
    @Override
    protected void postReply() {
        // Input is disabled while the request is in flight so the same text cannot be sent twice;
        // this method does not enable it again.
        inputBox.setEnabled(false);
        inputContainer.setEnabled(false);
        // Trims the text and turns each CRLF, CR or LF into one space, e.g. "a\r\nb" becomes "a
        // b".
        String input = inputBox.getText().toString().trim().replaceAll("\r\n|\r|\n", " ");
        // A tag, when present, is the Reply being answered. Its username, not an id, is sent as
        // the reply target.
        String replyToId = inputBox.getTag() == null ? null : ((Reply) inputBox.getTag()).getUsername();
        // Hint and tag are reset before sending so the next comment starts as a normal one.
        inputBox.setHint(R.string.comment_hint_normal);
        inputBox.setTag(null);
        ApiClient client = ApiClient.getInstance(this);
        requestHolder = client.createReply(AccountManager.getUserSession(this), infoId, input, replyToId, new ReplySendCallback(this, this));
        requestHolder.showProgressPopup(listView);
    }

    @Override
    protected void onSortChanged(boolean desc, boolean forceLoad) {
        adapter.reload(desc, forceLoad, this);
    }

    @Override
    protected void loadMoreReplies() {
        // Passes true, where the first load in onCreate passes false, along with the current sort
        // order.
        adapter.loadReplies(true, ascending, this);
    }

    @Override
    public void onDataChanged(int size) {
        updateEmptyState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_comment_list);

        // Setup the UI components.
        View bottomClose = findViewById(R.id.bottom_close);
        bottomClose.setOnClickListener(this);
        Intent intent = getIntent();
        // InfoDetailWebActivity sends true here; InfoDetailActivity sends no such extra, so
        // ascending defaults to false.
        ascending = intent.getBooleanExtra("isHotReply", false);
        episodeId = intent.getStringExtra("episodeId");
        String infoJson = intent.getStringExtra("info");
        infoId = intent.getStringExtra("infoId");
        intent.getStringExtra("replyId");

        sortLabel = (TextView) findViewById(R.id.sort_by);
        sortLabel.setOnClickListener(this);

        arrowIcon = (ImageView) findViewById(R.id.sort_icon);

        initSortOptions();
        updateSortLabel();

        inputBox = (EditText) findViewById(R.id.comment_input);
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(200);
        // Caps input at 200 characters; setFilters replaces any filters already on the view.
        inputBox.setFilters(FilterArray);

        inputContainer = findViewById(R.id.input_container);
        inputContainer.setOnClickListener(this);

        loadingView = findViewById(R.id.loading);
        Space listFooter = new Space(this);
        AbsListView.LayoutParams footerParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.comment_list_footer));
        listFooter.setLayoutParams(footerParams);
        listView = (ListView) findViewById(R.id.list);
        // The footer is added before setAdapter, an order older Android versions require for
        // addFooterView.
        listView.addFooterView(listFooter);
        listView.setOnItemClickListener(this);
        hideKeyboardOnScroll();

        // A parsed "info" extra takes precedence, and its id overwrites any "infoId" extra.
        if (infoJson != null) {
            infoId = GsonUtils.gson().fromJson(infoJson, Info.class).getId();
            adapter = new ReplyPageLoader(this, listView, infoId);
            listView.setAdapter(adapter);
            adapter.loadReplies(false, ascending, this);
        } else if (infoId != null) {
            adapter = new ReplyPageLoader(this, listView, infoId);
            listView.setAdapter(adapter);
            adapter.loadReplies(false, ascending, this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Only rows tagged with a Reply open the menu; the spacer footer carries no such tag.
        if (view.getTag() instanceof Reply) {
            showReplyMenu(view, false);
        }
    }
}
