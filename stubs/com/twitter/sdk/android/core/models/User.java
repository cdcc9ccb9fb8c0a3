// Stand-in for the Twitter Kit (com.twitter.sdk.android): a user's profile.
package com.twitter.sdk.android.core.models;

public class User {

    public final String name;
    public final String profileImageUrl;

    public User(String name, String profileImageUrl) {
        this.name = name;
        this.profileImageUrl = profileImageUrl;
    }
}
