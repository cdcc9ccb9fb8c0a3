/*
 * Stores per-user guess state in the "guessMix" shared preferences: chosen numbers, right answers
 * and a checkout flag. Each is a map keyed by the logged-in username followed by an item id.
 * Setters do nothing when no one is logged in, and getters then return null or false.
 * isAnswerCorrect compares the two stored arrays element by element, and every save rewrites all
 * three maps together.
 */
package net.prireno.hrmestv.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import net.prireno.hrmestv.model.GsonUtils;

public class GuessStore {
    private Map<String, Integer[]> userChoices;
    private Map<String, Integer[]> rightAnswers;
    private Map<String, Boolean> checkoutAnswers;

    private SharedPreferences prefs;
    private AccountManager accountRepo;

    GuessStore(Context context, AccountManager accountRepo) {
        this.accountRepo = accountRepo;
        prefs = context.getSharedPreferences("guessMix",
                Context.MODE_PRIVATE);
        load();
    }

    private void save() {
        com.google.gson.Gson gson = GsonUtils.gson();
        prefs.edit().putString("keyUserChoices",
                gson.toJson(userChoices))
                .putString("keyRightAnswers",
                gson.toJson(rightAnswers))
                .putString("keyCheckoutAnswers",
                gson.toJson(checkoutAnswers)).apply();
    }

    /**
     * Each map starts null, so a failed parse leaves that map and the later ones null. A missing
     * choices or answers map then resets all three maps, while a missing checkout map alone is
     * replaced by an empty one.
     */
    void load() {
        userChoices = null;
        rightAnswers = null;
        checkoutAnswers = null;
        com.google.gson.Gson gson = GsonUtils.gson();

        try {
            userChoices = gson.fromJson(prefs.getString("keyUserChoices", null),
                    GsonUtils.TYPE_STRING_NUM_MAP);
            rightAnswers = gson.fromJson(prefs.getString("keyRightAnswers", null),
                    GsonUtils.TYPE_STRING_NUM_MAP);
            checkoutAnswers = gson.fromJson(prefs.getString("keyCheckoutAnswers", null),
                    GsonUtils.TYPE_STRING_BOOLEAN_MAP);
        } catch (ClassCastException | com.google.gson.JsonParseException e) {
            Log.e("PRIRENO_DEBUG", "Failed to read cached timing guess list from disk");
        }

        if (userChoices == null || rightAnswers == null) {
            userChoices = new HashMap<>();
            rightAnswers = new HashMap<>();
            checkoutAnswers = new HashMap<>();
        } else if (checkoutAnswers == null) {
            checkoutAnswers = new HashMap<>();
        }
    }

    // Entries are keyed by the logged in username followed by the id.
    public void setCheckout(String id, boolean checkout) {
        if (accountRepo.getUserSession().isLoggedIn()) {
            // For example, user "ab" with id "7" gives the key "ab7".
            String key = accountRepo.getUserSession().getUsername() + id;
            checkoutAnswers.put(key, checkout);
            save();
        }
    }
    /**
     * Stores the array reference itself, so changing the array afterwards changes the in-memory
     * entry.
     */
    public void setUserChoice(String id, Integer[] chooseNum) {
        if (accountRepo.getUserSession().isLoggedIn()) {
            String key = accountRepo.getUserSession().getUsername() + id;
            userChoices.put(key, chooseNum);
            save();
        }
    }

    /**
     * The null check means a missing entry gives false instead of failing when the Boolean is
     * unboxed.
     */
    public boolean isCheckout(String id) {
        if (accountRepo.getUserSession().isLoggedIn() &&
                checkoutAnswers.get(accountRepo.getUserSession().getUsername() + id) != null) {
            return checkoutAnswers.get(accountRepo.getUserSession().getUsername() + id);
        }
        return false;
    }

    public void setRightAnswer(String id, Integer[] chooseNum) {
        if (accountRepo.getUserSession().isLoggedIn()) {
            String key = accountRepo.getUserSession().getUsername() + id;
            rightAnswers.put(key, chooseNum);
            save();
        }
    }

    /**
     * Returns null when logged out or when nothing is stored for this user and id.
     */
    public Integer[] getUserChoice(String id) {
        if (accountRepo.getUserSession().isLoggedIn() &&
                userChoices.get(accountRepo.getUserSession().getUsername() + id) != null) {
            return userChoices.get(accountRepo.getUserSession().getUsername() + id);
        }
        return null;
    }

    public Integer[] getRightAnswer(String id) {
        if (accountRepo.getUserSession().isLoggedIn() &&
                rightAnswers.get(accountRepo.getUserSession().getUsername() + id) != null) {
            return rightAnswers.get(accountRepo.getUserSession().getUsername() + id);
        }
        return null;
    }

    /**
     * Missing arrays or arrays of different lengths count as wrong. For example, choice [1, 3]
     * against answer [1, 3] is correct, while [1, 3] against [1, 4] fails at index 1.
     */
    public boolean isAnswerCorrect(String id) {
        if (accountRepo.getUserSession().isLoggedIn() &&
                getUserChoice(id) != null &&
                getRightAnswer(id) != null &&
                getUserChoice(id).length == getRightAnswer(id).length) {
            for (int i = 0; i < getRightAnswer(id).length; i++) {
                if (!getUserChoice(id)[i].equals(getRightAnswer(id)[i])) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
