/*
 * Builds a new flat list from the grouped country arrays; an empty map gives an empty list.
 */
package net.prireno.hrmestv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Flattens SMSSDK's grouped country list into {name, "+code"} pairs.
 */
class CountryCodeBuilder {
    final VerifySupportedCountriesActivity activity;

    CountryCodeBuilder(VerifySupportedCountriesActivity activity) {
        this.activity = activity;
    }

    List<String[]> buildCountryPairs(HashMap<Character, ArrayList<String[]>> groups) {
        List<String[]> pairs = new ArrayList<String[]>();
        // Pairs come out in HashMap iteration order, which is not tied to the group keys.
        for (ArrayList<String[]> group : groups.values()) {
            for (String[] country : group) {
                // For {"Chile", "56"} this adds {"Chile", "+56"}.
                pairs.add(new String[] { country[0], "+" + country[1] });
            }
        }
        return pairs;
    }
}
