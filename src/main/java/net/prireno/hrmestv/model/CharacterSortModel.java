/*
 * Builds the rows of letter-sorted lists from follows or country pairs, giving each row a sort
 * letter taken from the Latin spelling of its name. CharacterParser makes that spelling,
 * SpellComparator orders rows by letter and then name, and filterData narrows a list by typed text
 * using both. The fill methods keep the input order; only filterData sorts, and only when the
 * filter is not empty.
 */
package net.prireno.hrmestv.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * One row of a letter-sorted list (follows or countries): the shown name, its sort letter and the
 * row's own data.
 */
public class CharacterSortModel {
    private String username;
    private String nick;
    private String profileImage;
    private boolean followMe;
    private String countryNum;
    private String sortLetters;

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public boolean isFollowMe() {
        return followMe;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    private static CharacterSortModel create(String nick, CharacterParser parser) {
        CharacterSortModel model = new CharacterSortModel();
        model.nick = nick;
        // The sort letter is the upper-cased first letter of the spelling; anything else goes
        // under "#".
        String spelling = parser.getSelling(nick);
        // Example: "Über" spells "uber", so the letter is "U". "42nd" gives "4", and a nick with
        // no Latin letters or digits gives "", which both end up under "#".
        String letter = spelling.length() == 0 ? "#" : spelling.substring(0, 1).toUpperCase(Locale.ENGLISH);
        // Only a single A-Z letter passes; digits fall to "#".
        model.sortLetters = letter.matches("[A-Z]") ? letter : "#";
        return model;
    }

    public static List<CharacterSortModel> filledFollowData(List<Follow> follows, CharacterParser parser) {
        List<CharacterSortModel> list = new ArrayList<CharacterSortModel>();
        // A null list gives an empty one.
        if (follows != null) {
            for (Follow follow : follows) {
                CharacterSortModel model = create(follow.getNick(), parser);
                model.username = follow.getUsername();
                model.profileImage = follow.getProfileImage();
                // A null followMe counts as false.
                model.followMe = Boolean.TRUE.equals(follow.getFollowMe());
                list.add(model);
            }
        }
        return list;
    }

    /**
     * countries holds {name, dial code with "+"} pairs.
     */
    public static List<CharacterSortModel> filledCountryData(List<String[]> countries, CharacterParser parser) {
        List<CharacterSortModel> list = new ArrayList<CharacterSortModel>();
        // countries must not be null, and each entry needs at least two elements.
        for (String[] country : countries) {
            CharacterSortModel model = create(country[0], parser);
            model.countryNum = country[1];
            list.add(model);
        }
        return list;
    }

    /**
     * An empty filter gives the whole list; otherwise the rows whose name contains the filter or
     * whose spelling starts with it, sorted.
     */
    public static List<CharacterSortModel> filterData(List<CharacterSortModel> list, CharacterParser parser,
                                                      SpellComparator comparator, String filter) {
        if (filter == null || filter.length() == 0) {
            // Returns the same list object, unsorted, not a copy.
            return list;
        }
        String lower = filter.toLowerCase(Locale.ENGLISH);
        // Example: filter "ub" keeps "Über" through its spelling, though its text does not contain
        // "ub". A filter of only punctuation spells "" and matches by text alone.
        String spelling = parser.getSelling(filter);
        List<CharacterSortModel> filtered = new ArrayList<CharacterSortModel>();
        for (CharacterSortModel model : list) {
            // A null nick is matched as empty text.
            String name = model.getNick() == null ? "" : model.getNick();
            if (name.toLowerCase(Locale.ENGLISH).contains(lower) || (spelling.length() > 0 && parser.getSelling(name).startsWith(spelling))) {
                filtered.add(model);
            }
        }
        // Only the new list is sorted; the input list keeps its order.
        Collections.sort(filtered, comparator);
        return filtered;
    }

    /**
     * Turns a name into its lower-case Latin spelling; characters with no Latin spelling are
     * dropped.
     */
    public static class CharacterParser {
        public String getSelling(String text) {
            StringBuilder spelling = new StringBuilder();
            if (text != null) {
                // NFD splits an accented letter into its base letter and a combining mark. The
                // mark falls outside a-z and is dropped, so "é" becomes "e".
                String plain = java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD);
                for (char c : plain.toLowerCase(Locale.ENGLISH).toCharArray()) {
                    if ((c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) {
                        spelling.append(c);
                    }
                }
            }
            return spelling.toString();
        }
    }

    /**
     * A to Z by sort letter with "#" last, then by name.
     */
    public static class SpellComparator implements Comparator<CharacterSortModel> {
        @Override
        public int compare(CharacterSortModel a, CharacterSortModel b) {
            // Rows with different letters are ordered by letter, with "#" after every letter:
            // comparing a "#" row with a "B" row returns 1.
            if (!a.getSortLetters().equals(b.getSortLetters())) {
                if (a.getSortLetters().equals("#")) {
                    return 1;
                }
                if (b.getSortLetters().equals("#")) {
                    return -1;
                }
                return a.getSortLetters().compareTo(b.getSortLetters());
            }
            // For the same letter, names are compared ignoring case. String.valueOf turns a null
            // nick into the text "null".
            return String.valueOf(a.getNick()).compareToIgnoreCase(String.valueOf(b.getNick()));
        }
    }
}
