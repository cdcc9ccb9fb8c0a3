package net.prireno.hrmestv;

/**
 * Channels shown in the share grid. Each pairs a title string resource with an icon drawable.
 */
enum ShareChannel {
    WEIBO(2131493366,
            R.drawable.ic_logo_weibo_large),

    WEIXIN(2131493367,
            R.drawable.ic_logo_wechat_large),

    WEIXIN_TIMELINE(2131493365,
            R.drawable.ic_logo_wechat_moment_large),

    TWITTER(2131493364,
            R.drawable.ic_logo_twitter_large),

    FACEBOOK(2131493363,
            R.drawable.ic_logo_facebook_large);

    private int titleRes;
    private int iconRes;

    private ShareChannel(int titleRes, int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
