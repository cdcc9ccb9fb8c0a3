/*
 * Orders conversation items by last message time, newest first: compareLastMessageTime returns 1
 * when the first item is older. E.g. times 100 and 200 give 1, so the item at 200 sorts ahead;
 * equal times compare as 0.
 */
package net.prireno.hrmestv;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    
    final ConversationAdapter adapter;
    
    ConversationTimeComparator(ConversationAdapter adapter) {
        this.adapter = adapter;
    }
    
    public int compareLastMessageTime(ConversationItem item1, ConversationItem item2) {
        long time1 = item1.getConversation().getLastMessage().getMsgTime();
        long time2 = item2.getConversation().getLastMessage().getMsgTime();
        if (time1 == time2) {
            return 0;
        } else if (time1 < time2) {
            return 1;
        }
        return -1;
    }
    
    @Override
    public int compare(Object item1, Object item2) {
        return compareLastMessageTime((ConversationItem)item1, (ConversationItem)item2);
    }
    
}
