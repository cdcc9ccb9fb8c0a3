/*
 * Holds the styleable tables for this package's custom views and for the com_facebook_ and tw__
 * widgets. Each int[] field lists attribute resource ids for one view, and each int constant with
 * the same prefix gives a position in that list. An index constant has meaning only as a position
 * in the array that shares its prefix; with obtainStyledAttributes, it selects the matching entry
 * of the returned TypedArray. The arrays are filled once, in the static initializer, when the
 * class is first used. The index constants are compile-time constants and need no initialization.
 */
package net.prireno.hrmestv;

/**
 * Every member is static, and nothing here creates an instance.
 */
public final class R$styleable {
    /**
     * Array fields are final, but their elements are stored by the static block below. The int
     * index fields, by contrast, are constant expressions that Java inlines into any code using
     * them, so changing one needs that code recompiled.
     */
    public static final int[] ButtonBarContainerTheme;
    /**
     * Index constants are declared in name order, not in array order: here index 1 comes before
     * index 0. Read the values, not the declaration order, to learn an attribute's position.
     */
    public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
    public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
    /**
     * Four slots: the two aspectRatio indices are 0 and 1 and the two extra indices are 2 and 3,
     * matching the four values stored for this array in the static block.
     */
    public static final int[] FixedAspectRatioFrameLayout;
    public static final int FixedAspectRatioFrameLayout_aspectRatioHeight = 1;
    public static final int FixedAspectRatioFrameLayout_aspectRatioWidth = 0;
    public static final int FixedAspectRatioFrameLayout_extraHeight = 3;
    public static final int FixedAspectRatioFrameLayout_extraWidth = 2;
    public static final int[] FloatButtonView;
    public static final int FloatButtonView_desTextColor = 2;
    public static final int FloatButtonView_desTextSize = 3;
    public static final int FloatButtonView_image = 0;
    public static final int FloatButtonView_textDescription = 1;
    public static final int[] GifTextureView;
    public static final int GifTextureView_gifSource = 0;
    public static final int GifTextureView_isOpaque = 1;
    public static final int[] GifView;
    public static final int GifView_freezesAnimation = 0;
    public static final int[] LoadMoreCell;
    /**
     * Indices run from 0 to 5 for a six-entry array. textColor and textSize take the first two
     * slots, and the static block fills those slots with the same two ids that start
     * TextProgressBar.
     */
    public static final int LoadMoreCell_loading = 5;
    public static final int LoadMoreCell_loadingText = 4;
    public static final int LoadMoreCell_normalText = 3;
    public static final int LoadMoreCell_progressBarSize = 2;
    public static final int LoadMoreCell_textColor = 0;
    public static final int LoadMoreCell_textSize = 1;
    public static final int[] PagerDotView;
    public static final int PagerDotView_dotsCount = 0;
    public static final int PagerDotView_dotsHeight = 1;
    public static final int PagerDotView_dotsNormalColor = 3;
    public static final int PagerDotView_dotsPadding = 2;
    public static final int PagerDotView_dotsSelectedColor = 4;
    /**
     * After PullToRefresh this is the largest custom table, with eighteen entries; its indices
     * cover 0 through 17 once each.
     */
    public static final int[] ProgressCircleView;
    public static final int ProgressCircleView_bottomProgressColor = 2;
    public static final int ProgressCircleView_cheerName = 14;
    public static final int ProgressCircleView_cheerNameColor = 13;
    public static final int ProgressCircleView_cheerNameSize = 15;
    public static final int ProgressCircleView_firstLineSpace = 16;
    public static final int ProgressCircleView_hintText = 10;
    public static final int ProgressCircleView_hintTextColor = 11;
    public static final int ProgressCircleView_hintTextSize = 12;
    public static final int ProgressCircleView_maxDb = 0;
    public static final int ProgressCircleView_progress = 1;
    public static final int ProgressCircleView_progressCountColor = 5;
    public static final int ProgressCircleView_progressCountSize = 6;
    public static final int ProgressCircleView_progressWidth = 4;
    public static final int ProgressCircleView_secondLineSpace = 17;
    public static final int ProgressCircleView_topProgressColor = 3;
    public static final int ProgressCircleView_unitColor = 8;
    public static final int ProgressCircleView_unitSize = 9;
    public static final int ProgressCircleView_unitText = 7;
    /**
     * Twenty-one entries, with indices 0 through 20 each used once across these declarations.
     * Adding an attribute means growing the array and choosing an unused index.
     */
    public static final int[] PullToRefresh;
    public static final int PullToRefresh_ptrAdapterViewBackground = 18;
    public static final int PullToRefresh_ptrAnimationStyle = 14;
    public static final int PullToRefresh_ptrDrawable = 7;
    public static final int PullToRefresh_ptrDrawableBottom = 20;
    public static final int PullToRefresh_ptrDrawableEnd = 10;
    public static final int PullToRefresh_ptrDrawableStart = 8;
    public static final int PullToRefresh_ptrDrawableStartRefreshing = 9;
    public static final int PullToRefresh_ptrDrawableTop = 19;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 4;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 12;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrHeaderTextSize = 3;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 16;
    public static final int PullToRefresh_ptrMode = 5;
    public static final int PullToRefresh_ptrOverScroll = 11;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 17;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 15;
    public static final int PullToRefresh_ptrShowIndicator = 6;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 13;
    public static final int[] PullZoomView;
    public static final int PullZoomView_pzv_isParallax = 2;
    public static final int PullZoomView_pzv_isZoomEnable = 1;
    public static final int PullZoomView_pzv_sensitive = 0;
    public static final int PullZoomView_pzv_zoomTime = 3;
    public static final int[] QiniuNetworkImageView;
    public static final int QiniuNetworkImageView_defaultBackground = 2;
    public static final int QiniuNetworkImageView_defaultCenter = 1;
    public static final int QiniuNetworkImageView_defaultImage = 0;
    public static final int QiniuNetworkImageView_errorImage = 3;
    public static final int[] ScratchFrameLayout;
    public static final int ScratchFrameLayout_scratchWidth = 2;
    public static final int ScratchFrameLayout_targetChildIndex = 0;
    public static final int ScratchFrameLayout_threshold = 1;
    public static final int[] SearchEditText;
    public static final int SearchEditText_imageCenter = 2;
    public static final int SearchEditText_imageCenterMarginTop = 3;
    public static final int SearchEditText_imageLeft = 0;
    public static final int SearchEditText_imageLeftMarginLeft = 1;
    public static final int SearchEditText_imageRight = 4;
    public static final int SearchEditText_imageRightMarginRight = 5;
    public static final int[] SideBar;
    public static final int SideBar_showCharacterMarginTop = 0;
    public static final int[] StateButton;
    public static final int StateButton_dgts__StateButtonStyle = 3;
    public static final int StateButton_finishStateText = 0;
    public static final int StateButton_progressStateText = 1;
    public static final int StateButton_startStateText = 2;
    public static final int[] TextProgressBar;
    public static final int TextProgressBar_barBackground = 6;
    public static final int TextProgressBar_drawablePadding = 8;
    public static final int TextProgressBar_drawableRight = 7;
    /**
     * TextProgressBar combines two ids shared with LoadMoreCell, at indices 0 and 1, with eight of
     * its own at indices 2 to 9.
     */
    public static final int TextProgressBar_max = 2;
    public static final int TextProgressBar_maxWidth = 4;
    public static final int TextProgressBar_minWidth = 3;
    public static final int TextProgressBar_textColor = 0;
    public static final int TextProgressBar_textPaddingRight = 5;
    public static final int TextProgressBar_textSize = 1;
    public static final int TextProgressBar_textSuffix = 9;
    public static final int[] ToggleImageButton;
    public static final int ToggleImageButton_contentDescriptionOff = 2;
    public static final int ToggleImageButton_contentDescriptionOn = 1;
    public static final int ToggleImageButton_state_toggled_on = 0;
    public static final int ToggleImageButton_toggleOnClick = 3;
    public static final int[] WheelView;
    public static final int WheelView_additionalItemHeight = 5;
    public static final int WheelView_additionalItemWidth = 6;
    public static final int WheelView_centerLineColor = 3;
    public static final int WheelView_centerLineWidth = 4;
    public static final int WheelView_cyclic = 8;
    public static final int WheelView_itemColor = 2;
    /**
     * WheelView_textSize is index 0. The static block stores at WheelView[0] the same id found at
     * LoadMoreCell[1] and TextProgressBar[1], both also named textSize, so all three views read
     * one attribute.
     */
    public static final int WheelView_textSize = 0;
    public static final int WheelView_valueColor = 1;
    public static final int WheelView_visibleItemCount = 7;
    /**
     * These tables keep the lower-case prefix of their attribute set, and each index constant
     * repeats that prefix before the attribute name.
     */
    public static final int[] com_facebook_like_view;
    public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
    public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
    public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
    public static final int com_facebook_like_view_com_facebook_object_id = 1;
    public static final int com_facebook_like_view_com_facebook_object_type = 2;
    public static final int com_facebook_like_view_com_facebook_style = 3;
    public static final int[] com_facebook_login_view;
    public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
    public static final int com_facebook_login_view_com_facebook_login_text = 1;
    public static final int com_facebook_login_view_com_facebook_logout_text = 2;
    public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
    public static final int[] com_facebook_profile_picture_view;
    public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
    public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
    public static final int[] tw__AspectRatioImageView;
    public static final int tw__AspectRatioImageView_tw__image_aspect_ratio = 0;
    public static final int tw__AspectRatioImageView_tw__image_dimension_to_adjust = 1;
    public static final int[] tw__TweetView;
    public static final int tw__TweetView_tw__action_color = 3;
    public static final int tw__TweetView_tw__container_bg_color = 1;
    public static final int tw__TweetView_tw__primary_text_color = 2;
    public static final int tw__TweetView_tw__tweet_actions_enabled = 4;
    public static final int tw__TweetView_tw__tweet_id = 0;

    static {
        // One local variable is reused throughout. Each step allocates a fresh array, fills it,
        // and stores it in a field before the next allocation, so no two fields share an array
        // object.
        int[] iArr = new int[2];
        iArr[0] = 2130771973;
        iArr[1] = 2130771974;
        ButtonBarContainerTheme = iArr;
        iArr = new int[4];
        iArr[0] = 2130771975;
        iArr[1] = 2130771976;
        iArr[2] = 2130771977;
        iArr[3] = 2130771978;
        FixedAspectRatioFrameLayout = iArr;
        iArr = new int[4];
        iArr[0] = 2130771979;
        iArr[1] = 2130771980;
        iArr[2] = 2130771981;
        iArr[3] = 2130771982;
        FloatButtonView = iArr;
        iArr = new int[2];
        iArr[0] = 2130771983;
        iArr[1] = 2130771984;
        GifTextureView = iArr;
        iArr = new int[1];
        iArr[0] = 2130771985;
        GifView = iArr;
        // In every array here the entries are written in ascending numeric order. Because an index
        // constant is a position, inserting or reordering a value would shift the meaning of every
        // later index for that view.
        iArr = new int[6];
        iArr[0] = 2130771970;
        iArr[1] = 2130771971;
        iArr[2] = 2130771986;
        iArr[3] = 2130771987;
        iArr[4] = 2130771988;
        iArr[5] = 2130771989;
        LoadMoreCell = iArr;
        iArr = new int[5];
        iArr[0] = 2130771990;
        iArr[1] = 2130771991;
        iArr[2] = 2130771992;
        iArr[3] = 2130771993;
        iArr[4] = 2130771994;
        PagerDotView = iArr;
        // Values run contiguously from slot 0 to slot 17: ProgressCircleView_maxDb reads slot 0
        // and ProgressCircleView_secondLineSpace reads slot 17.
        iArr = new int[18];
        iArr[0] = 2130771995;
        iArr[1] = 2130771996;
        iArr[2] = 2130771997;
        iArr[3] = 2130771998;
        iArr[4] = 2130771999;
        iArr[5] = 2130772000;
        iArr[6] = 2130772001;
        iArr[7] = 2130772002;
        iArr[8] = 2130772003;
        iArr[9] = 2130772004;
        iArr[10] = 2130772005;
        iArr[11] = 2130772006;
        iArr[12] = 2130772007;
        iArr[13] = 2130772008;
        iArr[14] = 2130772009;
        iArr[15] = 2130772010;
        iArr[16] = 2130772011;
        iArr[17] = 2130772012;
        ProgressCircleView = iArr;
        // Twenty-one slots, matching the PullToRefresh indices 0 to 20.
        iArr = new int[21];
        iArr[0] = 2130772013;
        iArr[1] = 2130772014;
        iArr[2] = 2130772015;
        iArr[3] = 2130772016;
        iArr[4] = 2130772017;
        iArr[5] = 2130772018;
        iArr[6] = 2130772019;
        iArr[7] = 2130772020;
        iArr[8] = 2130772021;
        iArr[9] = 2130772022;
        iArr[10] = 2130772023;
        iArr[11] = 2130772024;
        iArr[12] = 2130772025;
        iArr[13] = 2130772026;
        iArr[14] = 2130772027;
        iArr[15] = 2130772028;
        iArr[16] = 2130772029;
        iArr[17] = 2130772030;
        iArr[18] = 2130772031;
        iArr[19] = 2130772032;
        iArr[20] = 2130772033;
        PullToRefresh = iArr;
        iArr = new int[4];
        iArr[0] = 2130772034;
        iArr[1] = 2130772035;
        iArr[2] = 2130772036;
        iArr[3] = 2130772037;
        PullZoomView = iArr;
        iArr = new int[4];
        iArr[0] = 2130772038;
        iArr[1] = 2130772039;
        iArr[2] = 2130772040;
        iArr[3] = 2130772041;
        QiniuNetworkImageView = iArr;
        iArr = new int[3];
        iArr[0] = 2130772042;
        iArr[1] = 2130772043;
        iArr[2] = 2130772044;
        ScratchFrameLayout = iArr;
        iArr = new int[6];
        iArr[0] = 2130772045;
        iArr[1] = 2130772046;
        iArr[2] = 2130772047;
        iArr[3] = 2130772048;
        iArr[4] = 2130772049;
        iArr[5] = 2130772050;
        SearchEditText = iArr;
        // Single-entry tables such as SideBar and GifView have only index 0.
        iArr = new int[1];
        iArr[0] = 2130772051;
        SideBar = iArr;
        iArr = new int[4];
        iArr[0] = 2130772052;
        iArr[1] = 2130772053;
        iArr[2] = 2130772054;
        iArr[3] = 2130772055;
        StateButton = iArr;
        // The first two values repeat LoadMoreCell's first two. As a result,
        // TextProgressBar_textColor and TextProgressBar_textSize resolve to the same attributes as
        // LoadMoreCell_textColor and LoadMoreCell_textSize.
        iArr = new int[10];
        iArr[0] = 2130771970;
        iArr[1] = 2130771971;
        iArr[2] = 2130772056;
        iArr[3] = 2130772057;
        iArr[4] = 2130772058;
        iArr[5] = 2130772059;
        iArr[6] = 2130772060;
        iArr[7] = 2130772061;
        iArr[8] = 2130772062;
        iArr[9] = 2130772063;
        TextProgressBar = iArr;
        iArr = new int[4];
        iArr[0] = 2130772064;
        iArr[1] = 2130772065;
        iArr[2] = 2130772066;
        iArr[3] = 2130772067;
        ToggleImageButton = iArr;
        // Starts with the value also found at LoadMoreCell[1], followed by eight values of its
        // own, giving nine slots that match the WheelView indices 0 to 8.
        iArr = new int[9];
        iArr[0] = 2130771971;
        iArr[1] = 2130772068;
        iArr[2] = 2130772069;
        iArr[3] = 2130772070;
        iArr[4] = 2130772071;
        iArr[5] = 2130772072;
        iArr[6] = 2130772073;
        iArr[7] = 2130772074;
        iArr[8] = 2130772075;
        WheelView = iArr;
        iArr = new int[6];
        iArr[0] = 2130772076;
        iArr[1] = 2130772077;
        iArr[2] = 2130772078;
        iArr[3] = 2130772079;
        iArr[4] = 2130772080;
        iArr[5] = 2130772081;
        com_facebook_like_view = iArr;
        iArr = new int[4];
        iArr[0] = 2130772082;
        iArr[1] = 2130772083;
        iArr[2] = 2130772084;
        iArr[3] = 2130772085;
        com_facebook_login_view = iArr;
        iArr = new int[2];
        iArr[0] = 2130772086;
        iArr[1] = 2130772087;
        com_facebook_profile_picture_view = iArr;
        iArr = new int[2];
        iArr[0] = 2130772088;
        iArr[1] = 2130772089;
        tw__AspectRatioImageView = iArr;
        // This is the last table filled; after it, every array field has been assigned exactly
        // once.
        iArr = new int[5];
        iArr[0] = 2130772090;
        iArr[1] = 2130772091;
        iArr[2] = 2130772092;
        iArr[3] = 2130772093;
        iArr[4] = 2130772094;
        tw__TweetView = iArr;
    }
}
