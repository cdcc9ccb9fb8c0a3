/*
 * Pairs a chat SDK conversation with the followed user it belongs to; username, nickname and
 * profile image come from the follow record, not the conversation.
 */
package net.prireno.hrmestv;

import com.easemob.chat.EMConversation;

import net.prireno.hrmestv.model.Follow;

public class ConversationItem {
	private EMConversation conversation;
	private Follow follow;
	
	public ConversationItem(EMConversation conversation, Follow follow) {
		super();
		this.conversation = conversation;
		this.follow = follow;
	}

	public EMConversation getConversation() {
		return conversation;
	}

	public String getUsername() {
		return follow.getUsername();
	}

	public String getNickname() {
		return follow.getNick();
	}

	public String getProfileImage() {
		return follow.getProfileImage();
	}
}
