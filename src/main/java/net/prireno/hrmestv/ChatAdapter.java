/*
 * Backs a one-to-one chat ListView with a flat list that mixes text messages and Long timestamp
 * markers, plus a leading load-more cell while older history remains. refresh() queues message 0
 * on ChatHandler, which clears and rebuilds the list from the conversation and then notifies the
 * adapter. getItemType picks each row's kind from the position, shifted by one when the load-more
 * cell is present, and getItem, getItemViewType and getView all follow that choice. Message rows
 * carry their EMMessage as tag so updateStatus can find the visible row after a send result, and
 * the host Context must implement the click and long-click listener interfaces the rows cast it
 * to.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.view.LoadMoreCell;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

public class ChatAdapter extends BaseAdapter {

    private Context context;
    private String username;
    private String avatar;

    /**
     * Fetched once by the partner's username; ChatHandler reads every loaded message from it and
     * LoadMoreTask pulls older pages into it.
     */
    EMConversation conversation;
    /**
     * Holds EMMessage and Long millisecond entries in display order, oldest first; only
     * ChatHandler's reload rebuilds it.
     */
    List<Object> messages;
    ListView listView;

    /**
     * One inflated instance serves as the LOAD_MORE row, so its loading state persists across
     * binds.
     */
    private LoadMoreCell loadMoreCell;
    /**
     * When true, position 0 is the load-more cell and every other position maps to
     * messages[position - 1]; the reload sets it while the conversation stores more messages than
     * are loaded.
     */
    boolean hasMore;
    /**
     * Number of loaded messages at the last reload, not counting timestamp markers.
     */
    int messageCount;

    /**
     * Holds this adapter only through a weak reference, so queued reloads do not keep it alive.
     */
    ChatHandler handler;

    /**
     * hasMore starts true so the first bind shows the spinning load-more cell until the reload
     * queued by refresh() runs.
     */
    public ChatAdapter(Context context, ListView listView, String username, String avatar) {
        this.context = context;
        this.listView = listView;
        this.username = username;
        this.avatar = avatar;

        conversation = EMChatManager.getInstance().getConversation(this.username);
        messages = new ArrayList<Object>();
        messageCount = 0;
        hasMore = true;

        // The ListView is passed only for layout params; attachToRoot is false because the
        // ListView adds row views itself.
        loadMoreCell = (LoadMoreCell) LayoutInflater.from(this.context).inflate(R.layout.cell_load_more, listView, false);
        loadMoreCell.setLoading(true);

        handler = new ChatHandler(new WeakReference<ChatAdapter>(this));

        refresh();
    }

    /**
     * Binds an outgoing message row. The avatar is the signed-in user's, taken from the session,
     * and the spinner and failed button mirror message.status. getItemViewType guarantees
     * convertView, if given, has this same layout.
     */
    private View createSelfView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_pm_chat_self, parent, false);
        }

        EMMessage message = (EMMessage) getItem(position);
        AccountStore accountStore = AccountManager.getUserSession(context);

        // Avatar
        QiniuNetworkImageView avatarImage = (QiniuNetworkImageView) convertView.findViewById(R.id.image_avatar);
        AccountManager.getInstance(context).loadProfileImage(accountStore.getUsername(), accountStore.getProfileImage(), avatarImage);
        avatarImage.setTag(message);
        // A Context that does not implement View.OnClickListener makes this cast throw
        // ClassCastException.
        avatarImage.setOnClickListener((View.OnClickListener) context);

        // Message
        TextView textView = (TextView) convertView.findViewById(R.id.text_message);
        TextMessageBody body = (TextMessageBody) message.getBody();
        textView.setText(body.getMessage());
        textView.setTag(message);
        textView.setOnLongClickListener((View.OnLongClickListener) context);

        // Status
        View progressBar = convertView.findViewById(R.id.progress_bar);
        progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
        View button = convertView.findViewById(R.id.btn_failed);
        button.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
        // The tag lets the host's click handler tell which message the failed button belongs to.
        button.setTag(message);
        button.setOnClickListener((View.OnClickListener) context);

        // updateStatus finds this row by comparing this tag to the message by reference.
        convertView.setTag(message);
        return convertView;
    }

    /**
     * Binds an incoming row with the partner's username and avatar from the constructor; these
     * rows have no status views.
     */
    private View createOtherView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_pm_chat_other, parent, false);
        }

        EMMessage message = (EMMessage) getItem(position);

        // Avatar
        QiniuNetworkImageView avatarImage = (QiniuNetworkImageView) convertView.findViewById(R.id.image_avatar);
        AccountManager.getInstance(context).loadProfileImage(username, avatar, avatarImage);
        avatarImage.setTag(message);
        avatarImage.setOnClickListener((View.OnClickListener) context);

        // Message
        TextView textView = (TextView) convertView.findViewById(R.id.text_message);
        TextMessageBody body = (TextMessageBody) message.getBody();
        textView.setText(body.getMessage());
        textView.setTag(message);
        textView.setOnLongClickListener((View.OnLongClickListener) context);

        convertView.setTag(message);
        return convertView;
    }

    /**
     * Patches only the status views of the visible row whose tag is this exact message object,
     * without rebinding the list. If the row is scrolled off, nothing changes; its next bind reads
     * message.status anyway.
     */
    final void updateStatus(EMMessage message) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View view = listView.getChildAt(i);
            if (view.getTag() == message) {
                View progressBar = view.findViewById(R.id.progress_bar);
                progressBar.setVisibility(message.status == EMMessage.Status.INPROGRESS ? View.VISIBLE : View.GONE);
                View button = view.findViewById(R.id.btn_failed);
                button.setVisibility(message.status == EMMessage.Status.FAIL ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    /**
     * Timestamp entries are Long milliseconds, shown as year/month/day hour:minute in the device's
     * default time zone.
     */
    private View createTimeView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.cell_pm_chat_timestamp, parent, false);
        }

        long time = (Long) getItem(position);
        TextView textView = (TextView) convertView.findViewById(R.id.text_timestamp);
        textView.setText(new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(new Date(time)));

        return convertView;
    }

    /**
     * Queues the reload instead of running it, so the rebuild always happens on the handler's
     * looper thread.
     */
    public void refresh() {
        handler.sendEmptyMessage(0);
    }

    /**
     * Removing before re-adding keeps one copy; the CREATE status makes the next reload send the
     * message again.
     */
    public void resend(EMMessage message) {
        conversation.removeMessage(message.getMsgId());
        message.status = EMMessage.Status.CREATE;
        conversation.addMessage(message);
        refresh();
    }

    /**
     * The reload always puts a marker before the first message (its running timestamp starts at
     * 0), so messages[1] is the oldest loaded message; its id is where LoadMoreTask starts paging
     * back.
     */
    public void loadMore() {
        if (hasMore && messages.size() >= 2) {
            String msgId = ((EMMessage) messages.get(1)).getMsgId();
            new LoadMoreTask(this).execute(new String[]{msgId});
        }
    }

    @Override
    public int getCount() {
        // For example, 3 messages with 2 markers and hasMore true give 6 rows.
        return messages.size() + (hasMore ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        switch (getItemType(position)) {
            case TEXT_SELF:
            case TEXT_OTHER:
            case TIMESTAMP:
                // The LOAD_MORE case falls through to null.
                return messages.get(hasMore ? position - 1 : position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Four view types keep recycling within one layout per kind.
        return ChatItemType.values().length;
    }

    /**
     * For example, with hasMore true position 3 reads messages[2]; a Long there means TIMESTAMP.
     */
    private ChatItemType getItemType(int position) {
        if (hasMore && position == 0) {
            return ChatItemType.LOAD_MORE;
        } else {
            Object object = messages.get(hasMore ? position - 1 : position);
            if (object instanceof EMMessage) {
                // Any direction other than RECEIVE is drawn as the user's own message.
                return ((EMMessage) object).direct == EMMessage.Direct.RECEIVE ? ChatItemType.TEXT_OTHER : ChatItemType.TEXT_SELF;
            } else {
                return ChatItemType.TIMESTAMP;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position).ordinal();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemType(position)) {
            case TEXT_SELF:
                return createSelfView(position, convertView, parent);
            case TEXT_OTHER:
                return createOtherView(position, convertView, parent);
            case TIMESTAMP:
                return createTimeView(position, convertView, parent);
            case LOAD_MORE:
                // convertView is ignored; the same cell instance is always returned.
                return loadMoreCell;
        }
        return null;
    }

}
