/*
 * Builds the conversation list from the chat SDK's conversations, keeping those that belong to a
 * followed user and hold at least one message, newest last message first. Each row holds a
 * horizontal scroll view; openedItem is the one scrolled open, and while it is set a tap on a
 * row's content or avatar only scrolls it back. Row views carry their ConversationItem as tag and
 * send clicks to the listener given at construction, which calls back into onConversationClick,
 * openChat or showDeleteDialog.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.Follow;
import net.prireno.hrmestv.view.BadgeView;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

class ConversationAdapter extends BaseAdapter {
	
	/**
	 * Cast to Activity when opening a profile, so it must be an Activity.
	 */
	Context context;
	List<ConversationItem> items;
	/**
	 * Scroll view of the row currently scrolled open, or null; cleared when that row is closed or
	 * its view is bound to another item.
	 */
	HorizontalScrollView openedItem;
    private int screenWidth;

    private View.OnClickListener itemClickListener;
	
	public ConversationAdapter(Context context, View.OnClickListener clickListener, int screenWidth) {
		super();
		this.context = context;
		this.itemClickListener = clickListener;
		this.items = new ArrayList<ConversationItem>();
        this.screenWidth = screenWidth;
		reload();
	}
	
	/**
	 * Rebuilds items from scratch, in follow-list order before sorting. E.g. follows A, B and C
	 * with conversations A (3 messages) and C (0 messages) give a single item, A.
	 */
	public void reload() {
		items.clear();
        // Logged out, items stay empty, and notifying still clears the rows on screen.
        if (AccountManager.getUserSession(context).isLoggedIn()) {
        	Hashtable<String, EMConversation> conversations =
            		EMChatManager.getInstance().getAllConversations();
            List<Follow> follows = AccountManager.getFriendManager(context).getFollows();
            for (Follow follow : follows) {
                if (conversations.containsKey(follow.getUsername())) {
                    EMConversation conversation = conversations.get(follow.getUsername());
                    if (conversation.getAllMsgCount() > 0) {
                    	items.add(new ConversationItem(conversation, follow));
                    }
                }
            }
            // Newest last message first; see ConversationTimeComparator.
            Collections.sort(items, new ConversationTimeComparator(this));
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void onConversationClick(View view) {
		if (openedItem != null) {
			openedItem.smoothScrollTo(0, 0);
			openedItem = null;
		} else {
			// Tag set in getView on the avatar view.
			ConversationItem item = (ConversationItem)view.getTag();
			AccountManager.openUserProfile((Activity)context,
					item.getUsername(), item.getNickname(),
					item.getProfileImage());
		}
	}
	
	/**
	 * show confirmation dialog
	 * @param view the delete button
	 * @param listener conversation change callback
	 */
	public void showDeleteDialog(View view, final ListUpdateListener listener) {
		// The item is read now, so the dialog acts on this row even if the list changes before a
		// button is pressed.
		final ConversationItem item = (ConversationItem)view.getTag();
		AlertDialog builder = new AlertDialog.Builder(context).create();
		builder.setTitle(
				context.getResources().getString(R.string.title_confirm));
		builder.setMessage(
				context.getResources().getString(R.string.msg_delete_conservation));
		// Cancel scrolls the opened row back and clears openedItem.
		builder.setButton(AlertDialog.BUTTON_NEGATIVE,
				context.getResources().getString(R.string.btn_cancel),
				new CancelSwipeListener(this));
		// OK removes the conversation from the SDK and from items, then calls listener.
		builder.setButton(AlertDialog.BUTTON_POSITIVE,
				context.getResources().getString(R.string.btn_okay),
                new DeleteConversationListener(this, item, listener));
		builder.show();
	}
	
	public void openChat(View view) {
		if (openedItem != null) {
			openedItem.smoothScrollTo(0, 0);
			openedItem = null;
		} else {
			// The three extras identify the chat partner for PmChatActivity.
			ConversationItem item = (ConversationItem)view.getTag();
			Intent intent = new Intent(context, PmChatActivity.class);
			intent.putExtra("targetUsername", item.getUsername());
			intent.putExtra("targetNick", item.getNickname());
			intent.putExtra("targetProfileImage", item.getProfileImage());
			context.startActivity(intent);
		}
	}
    
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.conversation_row, viewGroup, false);
        }
        ConversationItem item = (ConversationItem)getItem(i);
        
        View swipeCancel = convertView.findViewById(R.id.txt_conversation_delete);
        swipeCancel.setTag(item);
        swipeCancel.setOnClickListener(itemClickListener);
        
        View swipeView = convertView.findViewById(R.id.area_conversation);
        ViewGroup.LayoutParams layoutParams = swipeView.getLayoutParams();
        // Content width is the screen width less padding on both sides, e.g. 1080 - 2 * 24 = 1032
        // px.
        layoutParams.width = screenWidth -
        		context.getResources().getDimensionPixelSize(R.dimen.global_whole_padding) * 2;
        swipeView.setLayoutParams(layoutParams);
        swipeView.setTag(item);
        swipeView.setOnClickListener(itemClickListener);
        
        BadgeView unreadBadge = (BadgeView)convertView.findViewById(R.id.badge_unread);
        // The badge is hidden when there are no unread messages.
        int unreadMessages = item.getConversation().getUnreadMsgCount();
        unreadBadge.setValue(unreadMessages);
        unreadBadge.setVisibility(
                (unreadMessages > 0) ? View.VISIBLE : View.GONE);
        
        QiniuNetworkImageView imageIcon = (QiniuNetworkImageView)convertView.findViewById(R.id.icon_chat_conversation);
        AccountManager.getInstance(context).loadProfileImage(item.getUsername(), item.getProfileImage(), imageIcon);
        imageIcon.setTag(item);
        imageIcon.setOnClickListener(itemClickListener);
        
        TextView txtUsername = (TextView)convertView.findViewById(R.id.txt_pm_client_name);
        txtUsername.setText(item.getNickname());
        
        TextView txtContent = (TextView)convertView.findViewById(R.id.txt_conversation_content);
        TextView txtTimestamp = (TextView)convertView.findViewById(R.id.txt_conversation_timestamp);
        
        EMMessage lastMessage = item.getConversation().getLastMessage();
        // Shows the last message's text, with its time formatted as elapsed time.
        txtContent.setText(((TextMessageBody)lastMessage.getBody()).getMessage());
        txtTimestamp.setText(
                AppUtils.formatElapsedTime(context, lastMessage.getMsgTime()));
        
        HorizontalScrollView horizontalScrollView = (HorizontalScrollView)
            convertView.findViewById(R.id.horizontal_scroll);
        // A recycled view may still be scrolled; resetting it makes every bound row start closed.
        horizontalScrollView.scrollTo(0, 0);
        // If this recycled view was the open row, it now shows another item, so openedItem is
        // dropped.
        if (openedItem == horizontalScrollView) {
        	openedItem = null;
        }
        // A new touch listener is attached on each bind.
        horizontalScrollView.setOnTouchListener(new ConversationSwipeTouchListener(this));
        
        convertView.setTag(item);
        return convertView;
    }
}
