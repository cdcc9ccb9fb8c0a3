/*
 * Holds a list of topic responses. The constructor and the setter store the given list reference,
 * and the getter returns it, with no copying or null check.
 */
package net.prireno.hrmestv.model;

import java.util.List;

import net.prireno.hrmestv.model.net.TopicResponse;

public class TopicModel {

    private List<TopicResponse> mTopicList;

    public TopicModel(List<TopicResponse> topicList) {
        mTopicList = topicList;
    }

    public List<TopicResponse> getTopicList() {
        return mTopicList;
    }

    public void setTopicList(List<TopicResponse> topicList) {
        mTopicList = topicList;
    }
}
