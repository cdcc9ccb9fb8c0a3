/*
 * Caches the server's topic list in memory and as JSON in a private SharedPreferences file. It
 * indexes the list three ways: topics by id, templates by id, and each topic's template list by
 * topic id. The constructor restores the last saved model through updateTopics, and every later
 * updateTopics call rebuilds all indexes and saves the new model. getInstance shares one instance
 * built from the application context.
 */
package net.prireno.hrmestv.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.prireno.hrmestv.model.GsonUtils;
import net.prireno.hrmestv.model.TopicModel;
import net.prireno.hrmestv.model.net.TemplateResponse;
import net.prireno.hrmestv.model.net.TopicResponse;

/**
 * Topic data manager
 */
public class TopicManager {
    private static TopicManager instance = null;
    private SharedPreferences preferences;

    private List<TopicResponse> topicList;
    private Map<String, TopicResponse> topicsById;
    private Map<String, TemplateResponse> templatesById;
    //Different from TopicResponse that each template is separated from its corresponding topic
    private Map<String, List<TemplateResponse>> templatesByTopic;


    public TopicManager(Context applicationContext) {
        initCollections();
        preferences = applicationContext.getSharedPreferences("topicList", Context.MODE_PRIVATE);

        com.google.gson.Gson gson = GsonUtils.gson();
        try {
            // The saved JSON is parsed only when the key exists, so a first launch simply starts
            // with empty collections.
            if(preferences.getString("topicModel", null)!=null) {
                TopicModel topicModel = gson.fromJson(preferences.getString("topicModel", null), TopicModel.class);
                // Restoring through updateTopics also serializes the same model and saves it back.
                updateTopics(topicModel);
            }
        } catch (JsonParseException e) {
            // The corrupt entry is removed so the next launch does not fail on it again; the
            // indexes stay empty until updateTopics is called.
            Log.w("EXAMPLE_DEBUG", "Saved topic list on disk is ill-formed.", e);
            preferences.edit().remove("topicModel").apply();
        }
    }

    public static TopicManager getInstance(Context context) {
        if (instance == null) {
            instance = new TopicManager(context.getApplicationContext());
        }
        return instance;
    }

    private void saveTopicModel(TopicModel topicModel) {
        com.google.gson.Gson gson = GsonUtils.gson();
        preferences.edit().putString("topicModel", gson.toJson(topicModel)).apply();
    }



    private void initCollections() {
        topicList = new ArrayList<>();
        topicsById = new HashMap<>();
        templatesById =  new HashMap<>();
        templatesByTopic = new HashMap<>();
    }

    /**
     * Get the template lists, keyed by topic id.
     */
    public Map<String, List<TemplateResponse>> getTemplatesByTopic() {
        // Returns the live map rather than a copy; updateTopics clears and refills it in place, so
        // a caller holding it sees the new data.
        return templatesByTopic;
    }

    /**
     * Entry function for updating topic data
     */
    public void updateTopics(TopicModel topicModel) {
        // topicList is replaced by the model's list, while the three maps are cleared in place so
        // references handed out earlier stay current.
        topicList = topicModel.getTopicList();
        topicsById.clear();
        templatesById.clear();
        templatesByTopic.clear();

        for (TopicResponse topic : topicList) {
            // Separate the nested template data
            topicsById.put(topic.getId(), topic);
            templatesByTopic.put(topic.getId(), topic.getTemplates());
            // If two topics contain a template with the same id, templatesById keeps the one from
            // the later topic in the list.
            for (int j = 0; j < topic.getTemplates().size(); j++) {
                templatesById.put(topic.getTemplates().get(j).getId(),
                        topic.getTemplates().get(j));
            }
        }
        saveTopicModel(topicModel);
    }

    /**
     * Also the live map, refilled in place by updateTopics.
     */
    public Map<String, TemplateResponse> getTemplatesById() {
        return templatesById;
    }
}
