/*
 * Maps each dimension resource name to the int ID that Android resource lookups take, such as
 * Resources.getDimensionPixelSize or a layout's @dimen reference; the int is only a handle, and
 * the actual size is resolved at lookup time for the current device configuration. Every ID has
 * the form 0xPPTTEEEE: package byte 0x7f, type byte 0x08 shared by all 276 fields here, and a
 * 16-bit entry index. Indices run from 0x0000 to 0x0113 with no gaps, in alphabetical order of the
 * field names, so each ID follows from its name's rank in that order.
 */
package net.prireno.hrmestv;

/**
 * Holds only static final int fields with constant initializers, so Java copies each value into
 * every class that reads it at that class's build time; a class built against an older set of
 * these IDs keeps the old numbers until it is rebuilt, and a stale number may then resolve to a
 * different dimension.
 */
public final class R$dimen {
    /**
     * Index 0: 0x7f080000 is 127 * 16777216 + 8 * 65536 = 2130706432 + 524288 = 2131230720 in
     * decimal, the number a debugger or log prints. Because the top byte 0x7f is below 0x80, every
     * ID here is a positive int.
     */
    public static final int badge_ab_size = 0x7f080000;
    public static final int badge_no_text_size = 0x7f080001;
    public static final int badge_tab_size = 0x7f080002;
    public static final int character_translate_y = 0x7f080003;
    /**
     * The com_facebook_ names sort together by their shared prefix and fill indices 0x04 through
     * 0x16 without a break.
     */
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f080004;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f080005;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f080006;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f080007;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f080008;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f080009;
    public static final int com_facebook_likeview_edge_padding = 0x7f08000a;
    public static final int com_facebook_likeview_internal_padding = 0x7f08000b;
    public static final int com_facebook_likeview_text_size = 0x7f08000c;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f08000d;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f08000e;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f08000f;
    /**
     * The four share-button paddings are separate IDs in alphabetical rather than geometric order:
     * bottom 0x11, left 0x12, right 0x13, top 0x14. Setting all four sides needs four lookups.
     */
    public static final int com_facebook_share_button_compound_drawable_padding = 0x7f080010;
    public static final int com_facebook_share_button_padding_bottom = 0x7f080011;
    public static final int com_facebook_share_button_padding_left = 0x7f080012;
    public static final int com_facebook_share_button_padding_right = 0x7f080013;
    public static final int com_facebook_share_button_padding_top = 0x7f080014;
    public static final int com_facebook_share_button_text_size = 0x7f080015;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f080016;
    /**
     * From here to 0x43 the common_ names form one run; the plain common_image_width (0x19) comes
     * before common_image_width2 (0x1a), and common_item1 through common_item5 take 0x1b to 0x1f.
     */
    public static final int common_badge_diameter = 0x7f080017;
    public static final int common_channel_height = 0x7f080018;
    public static final int common_image_width = 0x7f080019;
    public static final int common_image_width2 = 0x7f08001a;
    public static final int common_item1_height = 0x7f08001b;
    public static final int common_item2_height = 0x7f08001c;
    public static final int common_item3_height = 0x7f08001d;
    public static final int common_item4_height = 0x7f08001e;
    public static final int common_item5_height = 0x7f08001f;
    public static final int common_line2_height = 0x7f080020;
    public static final int common_line3_height = 0x7f080021;
    public static final int common_line4_height = 0x7f080022;
    public static final int common_line_double_height = 0x7f080023;
    /**
     * Digits sort before the underscore (0x30 to 0x39 against 0x5f), so common_line2, 3 and 4 take
     * 0x20 to 0x22, then common_line_double_height takes 0x23 and this name 0x24.
     */
    public static final int common_line_height = 0x7f080024;
    public static final int common_line_width = 0x7f080025;
    public static final int common_link_button_height = 0x7f080026;
    public static final int common_list_character_item_height = 0x7f080027;
    public static final int common_list_delete_width = 0x7f080028;
    public static final int common_list_item_height = 0x7f080029;
    /**
     * A bare name sorts before its longer forms: common_margin is 0x2a, then common_margin0 to
     * common_margin3 take 0x2b to 0x2e, and the word-suffixed variants such as _double and _half
     * follow from 0x2f.
     */
    public static final int common_margin = 0x7f08002a;
    public static final int common_margin0 = 0x7f08002b;
    public static final int common_margin1 = 0x7f08002c;
    public static final int common_margin2 = 0x7f08002d;
    public static final int common_margin3 = 0x7f08002e;
    public static final int common_margin_double = 0x7f08002f;
    public static final int common_margin_double_half = 0x7f080030;
    public static final int common_margin_eight_times = 0x7f080031;
    public static final int common_margin_five_times = 0x7f080032;
    public static final int common_margin_four_times = 0x7f080033;
    public static final int common_margin_half = 0x7f080034;
    /**
     * The ID is positive like every other one here and carries no sign; any negative size comes
     * only from the value a lookup returns. The same holds for common_negative_margin (0x39),
     * margin_ab_selectable_text_negative (0x6e) and tab_indicator_height_negative (0x9c).
     */
    public static final int common_margin_negative_half = 0x7f080035;
    public static final int common_margin_six_times = 0x7f080036;
    public static final int common_margin_three_times = 0x7f080037;
    public static final int common_margin_top = 0x7f080038;
    public static final int common_negative_margin = 0x7f080039;
    public static final int common_notification_item_height = 0x7f08003a;
    public static final int common_notification_item_lef_width = 0x7f08003b;
    public static final int common_program_channel_margin = 0x7f08003c;
    public static final int common_radius = 0x7f08003d;
    public static final int common_rectangle_width = 0x7f08003e;
    public static final int common_self_popup_margin = 0x7f08003f;
    public static final int common_self_popup_text_drawable_padding = 0x7f080040;
    public static final int common_self_popup_title_height = 0x7f080041;
    public static final int common_spinner_height = 0x7f080042;
    public static final int common_text_drawable_padding = 0x7f080043;
    public static final int create_duel_icon_height = 0x7f080044;
    public static final int create_duel_icon_layout_height = 0x7f080045;
    public static final int create_duel_icon_width = 0x7f080046;
    /**
     * The dgts__ names, with their double underscore, sort after the create_duel_ names and before
     * the duel_ names ('g' before 'u'), filling 0x47 to 0x4e.
     */
    public static final int dgts__country_code_margin_bottom = 0x7f080047;
    public static final int dgts__margin_bottom = 0x7f080048;
    public static final int dgts__padding_container = 0x7f080049;
    public static final int dgts__padding_title = 0x7f08004a;
    public static final int dgts__permissions_margin_bottom = 0x7f08004b;
    public static final int dgts__progress_bar_side_length = 0x7f08004c;
    public static final int dgts__terms_text_size = 0x7f08004d;
    public static final int dgts__title_text_size = 0x7f08004e;
    public static final int duel_topic_common_height = 0x7f08004f;
    public static final int duel_topic_common_width = 0x7f080050;
    public static final int duel_topic_scale_height = 0x7f080051;
    public static final int duel_topic_scale_width = 0x7f080052;
    public static final int edit_padding_left = 0x7f080053;
    public static final int edit_padding_small = 0x7f080054;
    public static final int guide_big_radius = 0x7f080055;
    public static final int guide_circle_width = 0x7f080056;
    public static final int guide_small_radius = 0x7f080057;
    public static final int header_footer_left_right_padding = 0x7f080058;
    public static final int header_footer_top_bottom_padding = 0x7f080059;
    public static final int header_profile_margin = 0x7f08005a;
    public static final int header_profile_width = 0x7f08005b;
    /**
     * height_setting_item lands at 0x5c, between the header_ and hot_ names, because "hei" sorts
     * after "hea"; the full name's spelling decides the index, not what the dimension is used for.
     */
    public static final int height_setting_item = 0x7f08005c;
    public static final int hot_episodes_height = 0x7f08005d;
    public static final int image_back_top_margin = 0x7f08005e;
    public static final int image_back_top_size = 0x7f08005f;
    public static final int indicator_corner_radius = 0x7f080060;
    public static final int indicator_internal_padding = 0x7f080061;
    public static final int indicator_right_padding = 0x7f080062;
    public static final int info_list_btn_more_size = 0x7f080063;
    public static final int info_time_layout_width = 0x7f080064;
    public static final int info_time_size = 0x7f080065;
    public static final int like_circle_radius = 0x7f080066;
    public static final int loading_more_padding = 0x7f080067;
    public static final int main_episode_space = 0x7f080068;
    public static final int main_episode_text_space = 0x7f080069;
    public static final int main_pager_dots_height = 0x7f08006a;
    public static final int main_pager_mask_height = 0x7f08006b;
    public static final int main_program_countdown_radius = 0x7f08006c;
    /**
     * margin_ab_selectable_text (0x6d) and its _negative partner (0x6e) are adjacent but distinct
     * IDs, and nothing here ties one value to the negation of the other.
     */
    public static final int margin_ab_selectable_text = 0x7f08006d;
    public static final int margin_ab_selectable_text_negative = 0x7f08006e;
    public static final int margin_detail_info_vertical_normal_image = 0x7f08006f;
    public static final int margin_detail_info_vertical_title_image = 0x7f080070;
    public static final int margin_ic_video_bottom = 0x7f080071;
    public static final int margin_ic_video_left = 0x7f080072;
    public static final int margin_info_horizontal = 0x7f080073;
    public static final int margin_info_horizontal_right = 0x7f080074;
    public static final int margin_info_vertical_normal_normal = 0x7f080075;
    public static final int margin_info_vertical_title_image = 0x7f080076;
    public static final int margin_info_vertical_title_normal = 0x7f080077;
    public static final int margin_info_vote_bar_right = 0x7f080078;
    public static final int margin_personal_center_row_vertical = 0x7f080079;
    public static final int margin_post_vertical = 0x7f08007a;
    public static final int margin_profile_horizontal = 0x7f08007b;
    public static final int margin_reply_bottom = 0x7f08007c;
    public static final int margin_reply_top = 0x7f08007d;
    public static final int margin_setting_icon_left = 0x7f08007e;
    public static final int margin_setting_icon_text = 0x7f08007f;
    public static final int personal_center_edit = 0x7f080080;
    public static final int pm_chat_message_end_horizontal_margin = 0x7f080081;
    public static final int pm_chat_message_progress_horizontal_margin = 0x7f080082;
    public static final int pm_chat_message_vertical_margin = 0x7f080083;
    public static final int pm_chat_profile_vertical_margin = 0x7f080084;
    public static final int pm_chat_timestamp_vertical_margin = 0x7f080085;
    public static final int pm_default_margin_top = 0x7f080086;
    public static final int popup_line_height = 0x7f080087;
    public static final int profile_default_size = 0x7f080088;
    public static final int program_countdown_tab_height = 0x7f080089;
    public static final int program_tab_height = 0x7f08008a;
    /**
     * The rectangle_ radii are ordered by spelling: big 0x8b, eight 0x8c, fourteen 0x8d, one 0x8e,
     * small 0x8f, ten 0x90. The index order says nothing about which radius is larger.
     */
    public static final int rectangle_big_radius = 0x7f08008b;
    public static final int rectangle_eight_radius = 0x7f08008c;
    public static final int rectangle_fourteen_radius = 0x7f08008d;
    public static final int rectangle_one_radius = 0x7f08008e;
    public static final int rectangle_small_radius = 0x7f08008f;
    public static final int rectangle_ten_radius = 0x7f080090;
    public static final int reply_panel_edit_margin_vertical = 0x7f080091;
    public static final int reply_panel_edit_min_height = 0x7f080092;
    public static final int reply_panel_min_height = 0x7f080093;
    public static final int setting_account_space_id_value = 0x7f080094;
    public static final int share_dialog_margin = 0x7f080095;
    public static final int side_bar_margin_bottom = 0x7f080096;
    public static final int side_bar_margin_top = 0x7f080097;
    public static final int side_bar_width = 0x7f080098;
    public static final int size_info_icon = 0x7f080099;
    public static final int size_setting_icon = 0x7f08009a;
    public static final int tab_indicator_height = 0x7f08009b;
    public static final int tab_indicator_height_negative = 0x7f08009c;
    public static final int text_drawable_left_right_padding = 0x7f08009d;
    public static final int text_size_ab = 0x7f08009e;
    public static final int text_size_badge_view = 0x7f08009f;
    public static final int text_size_center_title_large = 0x7f0800a0;
    public static final int text_size_guide_h1 = 0x7f0800a1;
    public static final int text_size_guide_h2 = 0x7f0800a2;
    /**
     * The text_size_h names sort as strings, not numbers: h0 is 0xa3 and h1 is 0xa4, then h10, h11
     * and h12 take 0xa5 to 0xa7, and only then do h2 through h9 take 0xa8 to 0xaf. Adding 1 to an
     * ID does not give the next heading size.
     */
    public static final int text_size_h0 = 0x7f0800a3;
    public static final int text_size_h1 = 0x7f0800a4;
    public static final int text_size_h10 = 0x7f0800a5;
    public static final int text_size_h11 = 0x7f0800a6;
    public static final int text_size_h12 = 0x7f0800a7;
    public static final int text_size_h2 = 0x7f0800a8;
    public static final int text_size_h3 = 0x7f0800a9;
    public static final int text_size_h4 = 0x7f0800aa;
    public static final int text_size_h5 = 0x7f0800ab;
    public static final int text_size_h6 = 0x7f0800ac;
    public static final int text_size_h7 = 0x7f0800ad;
    public static final int text_size_h8 = 0x7f0800ae;
    public static final int text_size_h9 = 0x7f0800af;
    public static final int text_size_message_signup = 0x7f0800b0;
    public static final int text_size_min = 0x7f0800b1;
    public static final int text_size_vote_mix_time = 0x7f0800b2;
    public static final int thirty_height = 0x7f0800b3;
    public static final int top_bar_height = 0x7f0800b4;
    public static final int top_margin_default_text = 0x7f0800b5;
    /**
     * The tw__ names form the largest prefixed block, from 0xb6 to 0x10f, which is 271 - 182 + 1 =
     * 90 IDs.
     */
    public static final int tw__btn_bar_margin_left = 0x7f0800b6;
    public static final int tw__btn_bar_margin_right = 0x7f0800b7;
    public static final int tw__card_font_size_medium = 0x7f0800b8;
    public static final int tw__card_font_size_small = 0x7f0800b9;
    public static final int tw__card_maximum_width = 0x7f0800ba;
    public static final int tw__card_radius_medium = 0x7f0800bb;
    public static final int tw__card_radius_small = 0x7f0800bc;
    public static final int tw__card_spacing_large = 0x7f0800bd;
    public static final int tw__card_spacing_medium = 0x7f0800be;
    public static final int tw__card_spacing_small = 0x7f0800bf;
    /**
     * The tw__compact_tweet_ entries (0xc0 to 0xd8) and tw__tweet_ entries (0xf2 to 0x10f) reuse
     * the same suffixes under different IDs, for example avatar_margin_left at 0xc2 and 0xf8.
     * Choosing the wrong prefix gives no error and returns the other entry's size.
     */
    public static final int tw__compact_tweet_action_bar_offset_left = 0x7f0800c0;
    public static final int tw__compact_tweet_attribution_line_margin_right = 0x7f0800c1;
    public static final int tw__compact_tweet_avatar_margin_left = 0x7f0800c2;
    public static final int tw__compact_tweet_avatar_margin_right = 0x7f0800c3;
    public static final int tw__compact_tweet_avatar_margin_top = 0x7f0800c4;
    public static final int tw__compact_tweet_container_bottom_separator = 0x7f0800c5;
    public static final int tw__compact_tweet_container_padding_top = 0x7f0800c6;
    public static final int tw__compact_tweet_full_name_margin_top = 0x7f0800c7;
    public static final int tw__compact_tweet_logo_margin_right = 0x7f0800c8;
    public static final int tw__compact_tweet_logo_margin_top = 0x7f0800c9;
    public static final int tw__compact_tweet_media_margin_bottom = 0x7f0800ca;
    public static final int tw__compact_tweet_media_margin_right = 0x7f0800cb;
    public static final int tw__compact_tweet_media_margin_top = 0x7f0800cc;
    public static final int tw__compact_tweet_retweeted_by_drawable_padding = 0x7f0800cd;
    public static final int tw__compact_tweet_retweeted_by_margin_bottom = 0x7f0800ce;
    public static final int tw__compact_tweet_retweeted_by_margin_left = 0x7f0800cf;
    public static final int tw__compact_tweet_retweeted_by_margin_top = 0x7f0800d0;
    public static final int tw__compact_tweet_screen_name_layout_width = 0x7f0800d1;
    public static final int tw__compact_tweet_screen_name_margin_bottom = 0x7f0800d2;
    public static final int tw__compact_tweet_screen_name_margin_top = 0x7f0800d3;
    public static final int tw__compact_tweet_screen_name_padding_left = 0x7f0800d4;
    public static final int tw__compact_tweet_text_margin_left = 0x7f0800d5;
    public static final int tw__compact_tweet_text_margin_right = 0x7f0800d6;
    public static final int tw__compact_tweet_text_margin_top = 0x7f0800d7;
    public static final int tw__compact_tweet_timestamp_margin_top = 0x7f0800d8;
    public static final int tw__composer_avatar_size = 0x7f0800d9;
    public static final int tw__composer_char_count_height = 0x7f0800da;
    public static final int tw__composer_close_size = 0x7f0800db;
    public static final int tw__composer_divider_height = 0x7f0800dc;
    public static final int tw__composer_font_size_small = 0x7f0800dd;
    public static final int tw__composer_logo_height = 0x7f0800de;
    public static final int tw__composer_logo_width = 0x7f0800df;
    public static final int tw__composer_spacing_large = 0x7f0800e0;
    public static final int tw__composer_spacing_medium = 0x7f0800e1;
    public static final int tw__composer_spacing_small = 0x7f0800e2;
    public static final int tw__composer_tweet_btn_height = 0x7f0800e3;
    public static final int tw__composer_tweet_btn_radius = 0x7f0800e4;
    /**
     * tw__font_size_large (0xe5) and tw__text_size_large (0xf0) are separate entries despite their
     * similar names; each lookup returns only its own value.
     */
    public static final int tw__font_size_large = 0x7f0800e5;
    public static final int tw__login_btn_drawable_padding = 0x7f0800e6;
    public static final int tw__login_btn_height = 0x7f0800e7;
    public static final int tw__login_btn_left_padding = 0x7f0800e8;
    public static final int tw__login_btn_radius = 0x7f0800e9;
    public static final int tw__login_btn_right_padding = 0x7f0800ea;
    public static final int tw__login_btn_text_size = 0x7f0800eb;
    public static final int tw__padding_permission_horizontal_container = 0x7f0800ec;
    public static final int tw__padding_permission_vertical_container = 0x7f0800ed;
    public static final int tw__permission_description_text_size = 0x7f0800ee;
    public static final int tw__permission_title_text_size = 0x7f0800ef;
    public static final int tw__text_size_large = 0x7f0800f0;
    public static final int tw__text_size_medium = 0x7f0800f1;
    public static final int tw__tweet_action_bar_offset_bottom = 0x7f0800f2;
    public static final int tw__tweet_action_bar_offset_left = 0x7f0800f3;
    public static final int tw__tweet_action_button_margin_top = 0x7f0800f4;
    public static final int tw__tweet_action_button_spacing = 0x7f0800f5;
    public static final int tw__tweet_action_heart_size = 0x7f0800f6;
    public static final int tw__tweet_action_share_padding = 0x7f0800f7;
    public static final int tw__tweet_avatar_margin_left = 0x7f0800f8;
    public static final int tw__tweet_avatar_margin_right = 0x7f0800f9;
    public static final int tw__tweet_avatar_margin_top = 0x7f0800fa;
    public static final int tw__tweet_avatar_size = 0x7f0800fb;
    public static final int tw__tweet_container_bottom_separator = 0x7f0800fc;
    public static final int tw__tweet_container_padding_top = 0x7f0800fd;
    public static final int tw__tweet_container_width = 0x7f0800fe;
    public static final int tw__tweet_full_name_margin_top = 0x7f0800ff;
    public static final int tw__tweet_logo_margin_right = 0x7f080100;
    public static final int tw__tweet_logo_margin_top = 0x7f080101;
    /**
     * Because it appears among the dimensions, this aspect_ratio entry carries type byte 0x08 and
     * is read through the dimension lookups, unlike the aspect-ratio pairs under the integer type
     * 0x0a.
     */
    public static final int tw__tweet_media_aspect_ratio = 0x7f080102;
    public static final int tw__tweet_retweeted_by_drawable_padding = 0x7f080103;
    public static final int tw__tweet_retweeted_by_margin_bottom = 0x7f080104;
    public static final int tw__tweet_retweeted_by_margin_left = 0x7f080105;
    public static final int tw__tweet_retweeted_by_margin_top = 0x7f080106;
    public static final int tw__tweet_screen_name_margin_bottom = 0x7f080107;
    public static final int tw__tweet_screen_name_margin_top = 0x7f080108;
    public static final int tw__tweet_text_margin_left = 0x7f080109;
    public static final int tw__tweet_text_margin_right = 0x7f08010a;
    public static final int tw__tweet_text_margin_top = 0x7f08010b;
    public static final int tw__tweet_timestamp_margin_top = 0x7f08010c;
    public static final int tw__tweet_timestamp_padding_left = 0x7f08010d;
    public static final int tw__tweet_verified_check_padding_left = 0x7f08010e;
    public static final int tw__tweet_verified_margin_bottom = 0x7f08010f;
    public static final int ugc_edit_text_width = 0x7f080110;
    public static final int vote_choice_height = 0x7f080111;
    /**
     * vote_choice_height (0x111) and this _plus_margin entry are independent; nothing here derives
     * one from the other, so changing one size leaves the other as it was.
     */
    public static final int vote_choice_height_plus_margin = 0x7f080112;
    /**
     * The last entry has index 0x113 = 275, so the 276 fields use each index from 0 to 275 exactly
     * once.
     */
    public static final int vote_result_corner_radius = 0x7f080113;
}
