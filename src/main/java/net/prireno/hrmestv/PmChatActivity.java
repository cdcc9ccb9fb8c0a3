/*
 * Runs a one-to-one chat, built on the Easemob chat SDK, with the user named in the
 * "targetUsername", "targetNick" and "targetProfileImage" extras. onCreate finishes at once if the
 * username or nick is missing or the app session is not logged in. Otherwise it builds the message
 * list right away when the chat SDK is logged in, or first logs in through LoginCallback. Sending
 * adds a text message to the local conversation and refreshes ChatAdapter. Avatar, failed-marker
 * and long-pressed message views carry their EMMessage in the view tag. Listeners follow the
 * lifecycle: the SDK event listener is registered from onStart to onStop, and a broadcast receiver
 * from onResume to onPause.
 */
package net.prireno.hrmestv;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.Hashtable;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.account.AccountStore;
import net.prireno.hrmestv.cache.MessageNotifier;
import net.prireno.hrmestv.network.ApiClient;
import net.prireno.hrmestv.view.BaseActivity;

public class PmChatActivity extends BaseActivity implements android.view.View.OnClickListener,
        android.view.View.OnLongClickListener {
    String targetUsername;
    private String targetNick;
    private String targetProfileImage;

    private ListView messageList;
    ChatAdapter chatAdapter;
    private View sendButton;
    EditText inputEdit;

    /**
     * Created in onCreate and registered in onStart for new and offline message events only.
     */
    private EMEventListener messageListener;
    /**
     * A new instance is made on each onResume for the "net.prireno.hrmestv.notification" action
     * and unregistered in onPause.
     */
    private FinishReceiver messageReceiver;

    private void openProfile(View v) {
        EMMessage message = (EMMessage) v.getTag();
        // A received message opens the target's profile with the three extras; the user's own
        // message opens CheckoutSelfProfileActivity.
        if (message.direct == EMMessage.Direct.RECEIVE) {
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("nick", targetNick);
            intent.putExtra("profileImage", targetProfileImage);
            intent.putExtra("username", targetUsername);
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(this, CheckoutSelfProfileActivity.class);
            startActivity(intent);
        }
    }

    // check if local conversation has current message
    boolean hasMessage(EMMessage message) {
        Hashtable<String, EMConversation> conversationHash = EMChatManager.getInstance()
                .getAllConversations();
        // Conversations are keyed by sender name. When the sender has no conversation, the result
        // is false without any scan; otherwise messages are compared by message id.
        if (conversationHash.containsKey(message.getFrom())) {
            EMConversation conversation = conversationHash.get(message.getFrom());
            for (int i = 0; i < conversation.getMsgCount() - 1; i++) {
                EMMessage eMessage = conversation.getMessage(i);
                if (message.getMsgId().equals(eMessage.getMsgId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Builds the list only once the chat SDK is logged in, because onCreate calls it directly only
     * in that case. The adapter receives the target's username and profile image to draw incoming
     * rows.
     */
    final void initViews() {
        messageList = (ListView) findViewById(R.id.chat_messageList);
        chatAdapter = new ChatAdapter(this, messageList, this.targetUsername, this.targetProfileImage);
        messageList.setAdapter(chatAdapter);

        View bottomPanel = findViewById(R.id.userPreferenceIncluded);
        // The input and send button live inside the included bottom panel, so they are looked up
        // through it.
        inputEdit = (EditText) bottomPanel.findViewById(R.id.bottom_chatInput);
        inputEdit.setHint(getString(R.string.chat_input_hint));
        sendButton = bottomPanel.findViewById(R.id.bottom_sendMsg);
        sendButton.setOnClickListener(this);

        messageList.setOnTouchListener(new ChatTouchListener(this));
        messageList.setOnScrollListener(new ChatScrollListener(this));
    }

    private void resendMessage(View v) {
        EMMessage current = (EMMessage) v.getTag();
        chatAdapter.resend(current);
    }

    private void refreshProfile() {
        ApiClient client = ApiClient.getInstance(this);
        // Checks the friend relation between the target and the logged-in user;
        // CheckFriendCallback handles the reply. onResume calls this only while the chat SDK is
        // logged in.
        client.checkFriend(targetUsername, AccountManager.getUserSession(this).getUsername(),
                new CheckFriendCallback(this, this));
    }

    private boolean showMessageMenu(View v) {
        final EMMessage currentMessage = (EMMessage) v.getTag();
        String[] menuItems = {
                getString(R.string.chat_copy_message), getString(R.string.chat_remove)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The two items are copy and remove, in that order. The dialog listener receives the
        // long-pressed message, and returning true marks the long click as consumed.
        builder.setItems(menuItems, new MessageDialogListener(this, currentMessage));
        builder.create().show();

        return true;
    }

    private void navigateUp() {
        Intent upIntent = android.support.v4.app.NavUtils.getParentActivityIntent(this);
        // When this activity is the root of its task, or NavUtils says the parent must be
        // recreated, a fresh back stack with the parent is started. Otherwise an ordinary back
        // press happens.
        if (android.support.v4.app.NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot()) {
            android.support.v4.app.TaskStackBuilder.from(this).addNextIntent(upIntent).startActivities();
        } else {
            super.onBackPressed();
        }
    }

    private void sendTextMessage() {
        // Whitespace-only input is dropped without creating a message.
        String messageContent = inputEdit.getText().toString().trim();
        if (messageContent.length() == 0)
            return;

        EMConversation conversation = EMChatManager.getInstance().getConversation(targetUsername);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        TextMessageBody message_body = new TextMessageBody(messageContent);
        message.addBody(message_body);
        message.setReceipt(targetUsername);
        // The message is addressed to the target and added to the local conversation, and the
        // adapter refresh then shows it in the list.
        conversation.addMessage(message);
        inputEdit.setText("");
        chatAdapter.refresh();
    }

    @Override
    protected void onHomePressed() {
        // Home and back both go through navigateUp, so they behave the same.
        navigateUp();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        navigateUp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bottom_sendMsg:
            sendTextMessage();
            break;

        case R.id.image_avatar:
            openProfile(v);
            break;

        case R.id.btn_failed:
            resendMessage(v);
            break;

        default:
            super.onClick(v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pm_chat);

        Intent intent = getIntent();
        this.targetUsername = intent.getStringExtra("targetUsername");
        this.targetNick = intent.getStringExtra("targetNick");
        this.targetProfileImage = intent.getStringExtra("targetProfileImage");

        // The profile image extra may be null; only the username and nick are required.
        if ((this.targetUsername == null) || (this.targetNick == null)) {
            Log.e("PRIRENO_DEBUG", getClass().getName() + ": Invalid intent");
            finish();
            return;
        }

        setTitle(this.targetNick);

        if (!AccountManager.getUserSession(this).isLoggedIn()) {
            Log.e("PRIRENO_DEBUG", getClass().getName() + ": not logged in");
            finish();
            return;
        }

        // The listener is created before the login branch, so onStart has one to register
        // whichever path onCreate takes.
        messageListener = new ChatEventListener(this);

        if (EMChat.getInstance().isLoggedIn()) {
            initViews();
        } else {
            AccountStore store = AccountManager.getUserSession(this);
            // The app's username and session value serve as the chat SDK credentials.
            EMChatManager.getInstance().login(store.getUsername(), store.getSession(), new LoginCallback(this));
        }
    }

    @Override
    public boolean onLongClick(View v) {
        boolean consumed = false;
        switch (v.getId()) {
        case R.id.text_message:
            consumed = showMessageMenu(v);
            break;

        default:
            // Unknown views are logged, and false is returned so the long click is not consumed.
            Log.w("PRIRENO_DEBUG", getClass().getName() + ": Unknown long click event with view id " + v.getId());
            break;
        }
        return consumed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        // inputEdit is still null while the chat SDK login is pending, because initViews has not
        // run.
        if (inputEdit != null) {
            inputEdit.clearFocus();
        }

        // Registers this screen with MessageNotifier and clears the unread count; onStop removes
        // it again.
        MessageNotifier.getInstance().addActivity(this);
        MessageNotifier.getInstance().resetUnread();

        if (EMChat.getInstance().isLoggedIn()) {
            refreshProfile();
        }

        messageReceiver = new FinishReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("net.prireno.hrmestv.notification");
        registerReceiver(messageReceiver, intentFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EMChatManager.getInstance().registerEventListener(messageListener,
                new EMNotifierEvent.Event[] {
                        EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        EMChatManager.getInstance().unregisterEventListener(messageListener);
        MessageNotifier.getInstance().removeActivity(this);
    }
}
