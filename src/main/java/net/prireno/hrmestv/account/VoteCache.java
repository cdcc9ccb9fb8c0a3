/*
 * Records poll choices per question id and saves them as one JSON map in the "vote" preferences.
 * The map is stored under the username when logged in and under "KEY_NO_USER" otherwise. Each
 * value is a pair whose first element is the choice; the second stays null until a second vote is
 * marked. Timestamps are held in memory only and never saved.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

import net.prireno.hrmestv.model.GsonUtils;

public class VoteCache {

    private SharedPreferences prefs;
    private AccountManager userSession;

    // Persisted votes
    private Map<String, Pair<Integer, Integer>> votes;

    private Map<String, Map<String, Long>> timestamps;

    VoteCache(Context context, AccountManager userSession) {
        this.userSession = userSession;
        prefs = context.getSharedPreferences("vote", Context.MODE_PRIVATE);
        timestamps = new HashMap<>();
        loadVotes();
    }

    /**
     * The key comes from the login state at the time of the call, as in loadVotes. After a change
     * of user, loadVotes must run so the in-memory map matches the key.
     */
    private void saveVotes() {
        com.google.gson.Gson gson = GsonUtils.gson();
        String k = userSession.getUserSession().isLoggedIn() ? userSession.getUserSession().getUsername() : "KEY_NO_USER";
        prefs.edit().putString(k, gson.toJson(votes)).apply();
    }

    public Integer getChoice(String questionId) {
        return votes.get(questionId) == null ? null : votes.get(questionId).first;
    }

    /**
     * Replaces the in-memory map with the one stored for the current key; a missing entry or
     * ill-formed JSON gives an empty map.
     */
    void loadVotes() {
        com.google.gson.Gson gson = GsonUtils.gson();
        String k = userSession.getUserSession().isLoggedIn() ? userSession.getUserSession().getUsername() : "KEY_NO_USER";
        try {
            // Load the saved votes and decode them into a map.
            votes = gson.fromJson(prefs.getString(k, null), GsonUtils.TYPE_STRING_PAIR_MAP);
        } catch (com.google.gson.JsonParseException e) {
            Log.w("PRIRENO_DEBUG", "Saved vote choice on disk is ill-formed.", e);
            votes = null;
        }

        if (votes == null) {
            votes = new HashMap<>();
        }
    }

    /**
     * The second element is stored as null, so this also clears an earlier second vote for the
     * question.
     */
    public void setVote(String questionId, int choiceId) {
        votes.put(questionId, new Pair<>(choiceId, null));
        saveVotes();
    }

    public void setVotePair(String questionId, int choiceId1, int choiceId2) {
        Pair<Integer, Integer> pair = new Pair<>(choiceId1, choiceId2);
        votes.put(questionId, pair);

        saveVotes();
    }

    public void putTimestamps(String question, Map<String, Long> timestamps) {
        this.timestamps.put(question, timestamps);
    }

    public Integer getVoteChoice(String question) {
        return votes.get(question) == null ? null : votes.get(question).first;
    }

    public boolean hasSecondVote(String question) {
        Pair<Integer, Integer> pair = votes.get(question);
        return pair != null && pair.second != null;
    }

    /**
     * Example: a stored (3, null) becomes (3, 1). With no entry the result is (null, 1), so
     * hasSecondVote turns true while getVoteChoice still returns null.
     */
    public void setSecondVote(String question) {
        Pair<Integer, Integer> pair = votes.get(question);

        votes.put(question, Pair.create(pair != null ? pair.first : null, 1));
        saveVotes();
    }

    public Map<String, Long> getTimestamps(String question) {
        return timestamps.get(question);
    }
}
