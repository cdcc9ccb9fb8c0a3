/*
 * Lists the integer IDs of the attribute resources that layouts and styles can set, each a public
 * static final int that Android attribute lookups take as a key. All 127 values share the 0x7f01
 * prefix and fill entry indexes 0x0000 to 0x007e with no gaps. The order follows neither the field
 * order nor the alphabet, so no code may derive one ID from a neighbour. Because the fields are
 * compile-time constants, Java copies their values into each caller when that caller is compiled.
 */
package net.prireno.hrmestv;

public final class R$attr {
	/**
	 * additionalItemHeight (0x68) and additionalItemWidth (0x69) are adjacent here, but many
	 * related pairs are not, as the aspectRatio entries below show.
	 */
	public static final int additionalItemHeight = 0x7f010068;
	public static final int additionalItemWidth = 0x7f010069;
	/**
	 * aspectRatioHeight takes index 8 while aspectRatioWidth just below it takes 7, so field order
	 * and ID order run opposite for this pair.
	 */
	public static final int aspectRatioHeight = 0x7f010008;
	public static final int aspectRatioWidth = 0x7f010007;
	public static final int barBackground = 0x7f01005c;
	public static final int bottomProgressColor = 0x7f01001d;
	public static final int centerLineColor = 0x7f010066;
	public static final int centerLineWidth = 0x7f010067;
	public static final int cheerName = 0x7f010029;
	public static final int cheerNameColor = 0x7f010028;
	public static final int cheerNameSize = 0x7f01002a;
	/**
	 * The com_facebook_ group fills indexes 0x6c to 0x77 as one block of twelve, but the fields
	 * appear in name order rather than index order within it. com_facebook_foreground_color holds
	 * the lowest index, 0x6c.
	 */
	public static final int com_facebook_auxiliary_view_position = 0x7f010070;
	public static final int com_facebook_confirm_logout = 0x7f010072;
	public static final int com_facebook_foreground_color = 0x7f01006c;
	public static final int com_facebook_horizontal_alignment = 0x7f010071;
	public static final int com_facebook_is_cropped = 0x7f010077;
	public static final int com_facebook_login_text = 0x7f010073;
	public static final int com_facebook_logout_text = 0x7f010074;
	public static final int com_facebook_object_id = 0x7f01006d;
	public static final int com_facebook_object_type = 0x7f01006e;
	public static final int com_facebook_preset_size = 0x7f010076;
	public static final int com_facebook_style = 0x7f01006f;
	public static final int com_facebook_tooltip_mode = 0x7f010075;
	public static final int contentDescriptionOff = 0x7f010062;
	public static final int contentDescriptionOn = 0x7f010061;
	public static final int cyclic = 0x7f01006b;
	public static final int defaultBackground = 0x7f010048;
	public static final int defaultCenter = 0x7f010047;
	public static final int defaultImage = 0x7f010046;
	public static final int desTextColor = 0x7f01000d;
	public static final int desTextSize = 0x7f01000e;
	/**
	 * dgts__StateButtonStyle sits at 0x57, far from the other two dgts__ entries at indexes 0 and
	 * 1, so names that share a prefix need not share a block.
	 */
	public static final int dgts__StateButtonStyle = 0x7f010057;
	public static final int dgts__accentColor = 0x7f010000;
	public static final int dgts__logoDrawable = 0x7f010001;
	/**
	 * The dots group runs from 0x16 through 0x1a, but dotsPadding (0x18) comes before
	 * dotsNormalColor (0x19) in ID order while it follows it in field order.
	 */
	public static final int dotsCount = 0x7f010016;
	public static final int dotsHeight = 0x7f010017;
	public static final int dotsNormalColor = 0x7f010019;
	public static final int dotsPadding = 0x7f010018;
	public static final int dotsSelectedColor = 0x7f01001a;
	public static final int drawablePadding = 0x7f01005e;
	public static final int drawableRight = 0x7f01005d;
	public static final int errorImage = 0x7f010049;
	public static final int extraHeight = 0x7f01000a;
	public static final int extraWidth = 0x7f010009;
	public static final int finishStateText = 0x7f010054;
	public static final int firstLineSpace = 0x7f01002b;
	public static final int freezesAnimation = 0x7f010011;
	public static final int gifSource = 0x7f01000f;
	public static final int hintText = 0x7f010025;
	public static final int hintTextColor = 0x7f010026;
	public static final int hintTextSize = 0x7f010027;
	public static final int image = 0x7f01000b;
	public static final int imageCenter = 0x7f01004f;
	public static final int imageCenterMarginTop = 0x7f010050;
	public static final int imageLeft = 0x7f01004d;
	public static final int imageLeftMarginLeft = 0x7f01004e;
	public static final int imageRight = 0x7f010051;
	public static final int imageRightMarginRight = 0x7f010052;
	public static final int isOpaque = 0x7f010010;
	public static final int itemColor = 0x7f010065;
	public static final int loading = 0x7f010015;
	public static final int loadingText = 0x7f010014;
	/**
	 * max, minWidth and maxWidth take 0x58, 0x59 and 0x5a. These ints are keys for the attributes,
	 * not the limits themselves, which come from whatever a layout or style sets.
	 */
	public static final int max = 0x7f010058;
	public static final int maxDb = 0x7f01001b;
	public static final int maxWidth = 0x7f01005a;
	public static final int metaButtonBarButtonStyle = 0x7f010006;
	public static final int metaButtonBarStyle = 0x7f010005;
	public static final int minWidth = 0x7f010059;
	public static final int normalText = 0x7f010013;
	public static final int progress = 0x7f01001c;
	public static final int progressBarSize = 0x7f010012;
	public static final int progressCountColor = 0x7f010020;
	public static final int progressCountSize = 0x7f010021;
	public static final int progressStateText = 0x7f010055;
	public static final int progressWidth = 0x7f01001f;
	/**
	 * The ptr attributes fill 0x2d through 0x41 as one contiguous run of 21 entries.
	 * ptrRefreshableViewBackground is first at 0x2d and ptrDrawableBottom is last at 0x41.
	 */
	public static final int ptrAdapterViewBackground = 0x7f01003f;
	public static final int ptrAnimationStyle = 0x7f01003b;
	public static final int ptrDrawable = 0x7f010034;
	public static final int ptrDrawableBottom = 0x7f010041;
	public static final int ptrDrawableEnd = 0x7f010037;
	public static final int ptrDrawableStart = 0x7f010035;
	public static final int ptrDrawableStartRefreshing = 0x7f010036;
	public static final int ptrDrawableTop = 0x7f010040;
	public static final int ptrHeaderBackground = 0x7f01002e;
	public static final int ptrHeaderSubTextColor = 0x7f010031;
	public static final int ptrHeaderTextAppearance = 0x7f010039;
	public static final int ptrHeaderTextColor = 0x7f01002f;
	public static final int ptrHeaderTextSize = 0x7f010030;
	public static final int ptrListViewExtrasEnabled = 0x7f01003d;
	public static final int ptrMode = 0x7f010032;
	public static final int ptrOverScroll = 0x7f010038;
	public static final int ptrRefreshableViewBackground = 0x7f01002d;
	public static final int ptrRotateDrawableWhilePulling = 0x7f01003e;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01003c;
	public static final int ptrShowIndicator = 0x7f010033;
	public static final int ptrSubHeaderTextAppearance = 0x7f01003a;
	/**
	 * The four pzv_ entries take 0x42 to 0x45 in the order sensitive, isZoomEnable, isParallax,
	 * zoomTime. That order reverses the field order for the first three.
	 */
	public static final int pzv_isParallax = 0x7f010044;
	public static final int pzv_isZoomEnable = 0x7f010043;
	public static final int pzv_sensitive = 0x7f010042;
	public static final int pzv_zoomTime = 0x7f010045;
	public static final int scratchWidth = 0x7f01004c;
	public static final int secondLineSpace = 0x7f01002c;
	public static final int showCharacterMarginTop = 0x7f010053;
	public static final int startStateText = 0x7f010056;
	public static final int state_toggled_on = 0x7f010060;
	public static final int targetChildIndex = 0x7f01004a;
	public static final int textColor = 0x7f010002;
	public static final int textDescription = 0x7f01000c;
	public static final int textPaddingRight = 0x7f01005b;
	public static final int textSize = 0x7f010003;
	public static final int textSuffix = 0x7f01005f;
	public static final int threshold = 0x7f01004b;
	public static final int toggleOnClick = 0x7f010063;
	public static final int topProgressColor = 0x7f01001e;
	/**
	 * Six of the tw__ fields span 0x78 to 0x7e, while the last tw__ field below sits apart at
	 * index 4.
	 */
	public static final int tw__action_color = 0x7f01007d;
	public static final int tw__container_bg_color = 0x7f01007b;
	public static final int tw__image_aspect_ratio = 0x7f010078;
	public static final int tw__image_dimension_to_adjust = 0x7f010079;
	public static final int tw__primary_text_color = 0x7f01007c;
	public static final int tw__tweet_actions_enabled = 0x7f01007e;
	public static final int tw__tweet_id = 0x7f01007a;
	public static final int tw__twitter_logo = 0x7f010004;
	public static final int unitColor = 0x7f010023;
	public static final int unitSize = 0x7f010024;
	public static final int unitText = 0x7f010022;
	public static final int valueColor = 0x7f010064;
	/**
	 * visibleItemCount has index 0x6a, between the additionalItem pair (0x68, 0x69) and cyclic
	 * (0x6b). The highest index in the class, 0x7e, belongs to a tw__ field above.
	 */
	public static final int visibleItemCount = 0x7f01006a;
}
