/*
 * Builds the thread header row for ThreadDetailActivity's reply list, while BaseThreadReplyAdapter
 * handles the replies. The header is filled from the ForumThread given at construction: author
 * picture, nickname, elapsed publish time, content, and a like button with its count. The like
 * button's selected state comes from the session manager. Clicks on the picture and the like
 * button go to the context, which must implement View.OnClickListener.
 */
package net.prireno.hrmestv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import net.prireno.hrmestv.account.AccountManager;
import net.prireno.hrmestv.model.ForumThread;
import net.prireno.hrmestv.view.QiniuNetworkImageView;

/**
 * Reply list whose header shows the thread itself. The thread id and like count go to
 * BaseThreadReplyAdapter.
 */
public class ThreadReplyAdapter extends BaseThreadReplyAdapter {
    private ForumThread thread;

    public ThreadReplyAdapter(Context context, ListView listView,
                              ForumThread thread) {
        super(context, listView, thread.getId(), R.layout.list_item_reply,
                thread.getLike());
        this.thread = thread;
    }

    @Override
    protected View getHeaderView(View convertView, ViewGroup parent,
                                 Integer data) {
        // The header is recycled like other rows, so every field is bound again on each call.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_header_thread, parent, false);


        QiniuNetworkImageView profileImage = (QiniuNetworkImageView) convertView
                .findViewById(R.id.img_profile);
        AccountManager.getInstance(context).loadProfileImage(thread.getUsername(),
                thread.getProfileImage(), profileImage);
        // Casting context to View.OnClickListener throws ClassCastException unless the context
        // implements that interface.
        profileImage.setOnClickListener((View.OnClickListener) context);

        // The like button is nested inside view_thread_like_button, and its count text is a child
        // of the button itself.
        View likeButton = convertView
                .findViewById(R.id.view_thread_like_button).findViewById(
                        R.id.btn_social_button);
        likeButton.setSelected(AccountManager.getSessionManager(context)
                .isInfoOrThreadLiked(thread.getId()));
        likeButton.setOnClickListener((View.OnClickListener) context);

        TextView likeText = (TextView) likeButton
                .findViewById(R.id.txt_social_count);
        // The count is read from the stored thread each time the header is bound.
        likeText.setText(String.valueOf(thread.getLike()));

        TextView publishTime = (TextView) convertView
                .findViewById(R.id.txt_publish_time);
        publishTime.setText(AppUtils.formatElapsedTime(context,
                thread.getPublishTime()));

        TextView nickname = (TextView) convertView
                .findViewById(R.id.txt_user_nickname);
        nickname.setText(thread.getNick());

        TextView content = (TextView) convertView.findViewById(R.id.text_content);
        content.setText(thread.getContent());

        return convertView;
    }

}
