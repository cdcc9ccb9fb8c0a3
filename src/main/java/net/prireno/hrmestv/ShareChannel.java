/*
 * Share targets offered by the chooser grid. Each one pairs a title string resource with a large
 * logo drawable, which ShareChannelAdapter binds into a grid cell. The dialog sets the grid order,
 * not this declaration order.
 */
package net.prireno.hrmestv;

enum ShareChannel {
    WEIBO(R.string.share_dialog_weibo,
            R.drawable.ic_logo_weibo_large),

    WEIXIN(R.string.share_dialog_weixin,
            R.drawable.ic_logo_wechat_large),

    WEIXIN_TIMELINE(R.string.share_dialog_wechat_moments,
            R.drawable.ic_logo_wechat_moment_large),

    TWITTER(R.string.share_dialog_twitter,
            R.drawable.ic_logo_twitter_large),

    FACEBOOK(R.string.share_dialog_facebook,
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
