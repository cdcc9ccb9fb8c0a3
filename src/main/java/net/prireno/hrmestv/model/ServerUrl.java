/*
 * Builds REST endpoint roots from a base URI chosen by the session's DNS location. Each getter
 * calls getBasicUri again, so a region change in the session, or a set hrmestv.server property,
 * applies to the next URL built. No base value is cached between calls.
 */
package net.prireno.hrmestv.model;

import android.content.Context;

import net.prireno.hrmestv.account.AccountManager;

public class ServerUrl {

    private Context mContext;
    private String  mCachedDNS;

    public ServerUrl(Context context) {
        mContext = context;
    }

    /**
     * Reads the session region on every call; with no override property, a region of "CN" picks
     * the cn host, and getUrlAccountRoot then returns that host followed by v1/users/. An override
     * replaces the whole base, so it must end with a slash because the getters append their paths
     * directly.
     */
    private String getBasicUri() {
        String basicUri;
        mCachedDNS = AccountManager.getUserSession(mContext).getDnsLocation();

        // A null or unknown region selects the generic host. Region codes match case-insensitively.
        if ("cn".equalsIgnoreCase(mCachedDNS))
            basicUri = "https://api.cn.tvapp.example/";
        else if ("id".equalsIgnoreCase(mCachedDNS))
            basicUri = "https://api.id.tvapp.example/";
        else
            basicUri = "https://api.any.tvapp.example/";

        // The system property hrmestv.server, when set, points the app at a server on this machine.
        return System.getProperty("hrmestv.server", basicUri);
    }

    public String getUrlAccountRoot() {
        return getBasicUri() + "v1/users/";
    }

    public String getUrlNewsRoot() {
        // Appends to the sync root, giving a path that ends in v1/xsyncs/news/root.
        return getUrlSyncRoot() + "news/root";
    }

    public String getUrlProfileRoot() {
        return getBasicUri() + "v1/users/profiles/";
    }

    public String getUrlScoreRoot() {
        return getBasicUri() + "v1/scores/";
    }

    public String getUrlTagRoot() {
        return getBasicUri() + "v1/tags";
    }

    public String getUrlForumRoot() {
        return getBasicUri() + "v1/forums/";
    }

    public String getUrlUgcRoot() {
        return getBasicUri() + "v1/ugcs/";
    }

    public String getUrlDuelRoot() {
        return getBasicUri() + "v1/duels/";
    }

    public String getUrlVoteRoot() {
        return getBasicUri() + "v1/votes/";
    }

    public String getUrlSyncRoot() {
        return getBasicUri() + "v1/xsyncs/";
    }

    public String getUrlStaticRoot() {
        // Resolves to the same path as getUrlSyncRoot.
        return getBasicUri() + "v1/xsyncs/";
    }
}
