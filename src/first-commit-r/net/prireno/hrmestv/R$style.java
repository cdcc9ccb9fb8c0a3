/*
 * Holds integer resource IDs for styles and themes, each usable wherever the platform takes a
 * style resource, such as Activity.setTheme, a ContextThemeWrapper or a view's default style
 * argument. Every value has package byte 0x7f and type byte 0x0d, with the entry index in the low
 * 16 bits ranging from 0x0000 to 0x006c. The fields are compile-time constants that Java inlines
 * into callers, so they must stay in step with the resource table built alongside them.
 */
package net.prireno.hrmestv;

/**
 * Unlike the layout IDs, these values do not rise in declaration order, so no ID can be worked out
 * from the field above or below it.
 */
public final class R$style {
    public static final int ActivityDialogBettingStyle = 0x7f0d0000;
    public static final int ActivityDialogStyle = 0x7f0d0001;
    public static final int AnimHead = 0x7f0d0002;
    public static final int AppBaseTheme = 0x7f0d0003;
    public static final int AppTheme = 0x7f0d0004;
    public static final int CommonDialog = 0x7f0d0005;
    public static final int ComposerDark = 0x7f0d0006;
    public static final int ComposerLight = 0x7f0d0007;
    public static final int Digits_default = 0x7f0d0008;
    public static final int FullscreenTheme = 0x7f0d0009;
    public static final int GuessMixBriefInfoCountDown = 0x7f0d000a;
    public static final int GuessMixBriefInfoTextNormal = 0x7f0d000b;
    public static final int GuessMixBriefInfoTextSmall = 0x7f0d000c;
    public static final int GuessMixBriefInfoTextSmaller = 0x7f0d000d;
    public static final int HeadImageScale = 0x7f0d000e;
    public static final int ListFollow = 0x7f0d000f;
    public static final int ListPlain = 0x7f0d0010;
    public static final int ListReplySpinner = 0x7f0d0011;
    public static final int MessengerButton = 0x7f0d0012;
    /**
     * Worked example of the break in order: MessengerButtonText is declared right after
     * MessengerButton (0x0012) but holds 0x0019. MessengerButton_Blue, declared seven fields
     * later, holds 0x0013. Entry order puts the underscore-joined MessengerButton_ names before
     * MessengerButtonText, the reverse of their order in this file.
     */
    public static final int MessengerButtonText = 0x7f0d0019;
    public static final int MessengerButtonText_Blue = 0x7f0d001a;
    public static final int MessengerButtonText_Blue_Large = 0x7f0d001b;
    public static final int MessengerButtonText_Blue_Small = 0x7f0d001c;
    public static final int MessengerButtonText_White = 0x7f0d001d;
    public static final int MessengerButtonText_White_Large = 0x7f0d001e;
    public static final int MessengerButtonText_White_Small = 0x7f0d001f;
    /**
     * MessengerButton_Blue through MessengerButton_White_Small hold 0x0013 to 0x0018 in declared
     * order. They fill the gap between MessengerButton and MessengerButtonText.
     */
    public static final int MessengerButton_Blue = 0x7f0d0013;
    public static final int MessengerButton_Blue_Large = 0x7f0d0014;
    public static final int MessengerButton_Blue_Small = 0x7f0d0015;
    public static final int MessengerButton_White = 0x7f0d0016;
    public static final int MessengerButton_White_Large = 0x7f0d0017;
    public static final int MessengerButton_White_Small = 0x7f0d0018;
    public static final int NoDividerDropDown = 0x7f0d0020;
    public static final int PlayerTheme = 0x7f0d0021;
    public static final int TextBriefInfoDetail = 0x7f0d0022;
    public static final int TextBriefInfoDetail_SingleLine = 0x7f0d0023;
    public static final int TextBriefInfoTitle = 0x7f0d0024;
    public static final int TextBriefInfoTitle_SingleLine = 0x7f0d0025;
    public static final int TextDetailInfoDetail = 0x7f0d0026;
    public static final int TextDetailInfoDetailRight = 0x7f0d0027;
    public static final int TextDetailInfoTitle = 0x7f0d0028;
    public static final int TextDrawer = 0x7f0d0029;
    public static final int TextOnImage = 0x7f0d002a;
    public static final int TextOnImage_SingleLine = 0x7f0d002b;
    public static final int TextPicker = 0x7f0d002c;
    /**
     * From 0x002d onward the com_facebook_, dgts__, share, tooltip_ and tw__ names continue the
     * same 0x7f0d run, so every style here shares one numbering.
     */
    public static final int com_facebook_button = 0x7f0d002d;
    public static final int com_facebook_button_like = 0x7f0d002e;
    public static final int com_facebook_button_send = 0x7f0d002f;
    public static final int com_facebook_button_share = 0x7f0d0030;
    public static final int com_facebook_loginview_default_style = 0x7f0d0031;
    public static final int com_facebook_loginview_silver_style = 0x7f0d0032;
    public static final int dgts__ButtonText = 0x7f0d0033;
    public static final int dgts__Container = 0x7f0d0034;
    public static final int dgts__HeaderMargin = 0x7f0d0035;
    public static final int dgts__Terms = 0x7f0d0036;
    public static final int dgts__Title = 0x7f0d0037;
    public static final int shareDialogTheme = 0x7f0d0038;
    public static final int shareStyle = 0x7f0d0039;
    public static final int tooltip_bubble_text = 0x7f0d003a;
    public static final int tw__AttributionText = 0x7f0d003b;
    public static final int tw__Button = 0x7f0d003c;
    /**
     * tw__ButtonBar is declared before tw__Button_Light yet takes 0x003e against 0x003d, the same
     * reordering seen in the MessengerButton group.
     */
    public static final int tw__ButtonBar = 0x7f0d003e;
    public static final int tw__Button_Light = 0x7f0d003d;
    public static final int tw__CardAppInfoLayout = 0x7f0d003f;
    public static final int tw__CardAppName = 0x7f0d0040;
    public static final int tw__CardAppStoreName = 0x7f0d0041;
    public static final int tw__CardInstallButton = 0x7f0d0042;
    public static final int tw__CompactAttributionLine = 0x7f0d0043;
    public static final int tw__CompactTweetContainer = 0x7f0d0044;
    public static final int tw__ComposerAvatar = 0x7f0d0045;
    public static final int tw__ComposerCharCount = 0x7f0d0046;
    public static final int tw__ComposerCharCountOverflow = 0x7f0d0047;
    public static final int tw__ComposerClose = 0x7f0d0048;
    public static final int tw__ComposerDivider = 0x7f0d0049;
    public static final int tw__ComposerToolbar = 0x7f0d004a;
    public static final int tw__ComposerTweetButton = 0x7f0d004b;
    public static final int tw__EditTweet = 0x7f0d004c;
    public static final int tw__Permission_Container = 0x7f0d004d;
    public static final int tw__Permission_Description = 0x7f0d004e;
    public static final int tw__Permission_Title = 0x7f0d004f;
    public static final int tw__TweetActionButton = 0x7f0d0050;
    /**
     * tw__TweetActionButtonBar (0x0053) is declared before tw__TweetActionButton_Heart (0x0051)
     * and tw__TweetActionButton_Share (0x0052), so within this group too a lower ID can sit
     * further down the file.
     */
    public static final int tw__TweetActionButtonBar = 0x7f0d0053;
    public static final int tw__TweetActionButtonBar_Compact = 0x7f0d0054;
    public static final int tw__TweetActionButton_Heart = 0x7f0d0051;
    public static final int tw__TweetActionButton_Share = 0x7f0d0052;
    public static final int tw__TweetAvatar = 0x7f0d0055;
    public static final int tw__TweetAvatar_Compact = 0x7f0d0056;
    public static final int tw__TweetContainer = 0x7f0d0057;
    public static final int tw__TweetDarkStyle = 0x7f0d0058;
    public static final int tw__TweetDarkWithActionsStyle = 0x7f0d0059;
    public static final int tw__TweetFillWidth = 0x7f0d005a;
    public static final int tw__TweetFullName = 0x7f0d005b;
    /**
     * tw__TweetFullNameBase takes 0x005d while tw__TweetFullName_Compact just below it takes
     * 0x005c, again placing the underscore-joined name first in ID order.
     */
    public static final int tw__TweetFullNameBase = 0x7f0d005d;
    public static final int tw__TweetFullName_Compact = 0x7f0d005c;
    public static final int tw__TweetLightStyle = 0x7f0d005e;
    public static final int tw__TweetLightWithActionsStyle = 0x7f0d005f;
    public static final int tw__TweetMedia = 0x7f0d0060;
    public static final int tw__TweetMedia_Compact = 0x7f0d0061;
    public static final int tw__TweetRetweetedBy = 0x7f0d0062;
    public static final int tw__TweetRetweetedBy_Compact = 0x7f0d0063;
    public static final int tw__TweetScreenName = 0x7f0d0064;
    public static final int tw__TweetScreenName_Compact = 0x7f0d0065;
    public static final int tw__TweetText = 0x7f0d0066;
    public static final int tw__TweetText_Compact = 0x7f0d0067;
    public static final int tw__TweetTimestamp = 0x7f0d0068;
    public static final int tw__TweetTimestamp_Compact = 0x7f0d0069;
    public static final int tw__TweetVerifiedCheck = 0x7f0d006a;
    public static final int tw__TwitterLogo = 0x7f0d006b;
    /**
     * 0x006c, entry 108, is the highest ID in this class. The lowest is ActivityDialogBettingStyle
     * at 0x0000.
     */
    public static final int tw__TwitterLogo_Compact = 0x7f0d006c;
}
