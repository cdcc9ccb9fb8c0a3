/*
 * Gives each color resource of the app a public integer ID that Android color lookups take, one
 * constant per entry. All 142 values share the 0x7f07 prefix and together fill entry indexes
 * 0x0000 to 0x008d without gaps. Indexes 0x00 to 0x7f follow the field order exactly. The fourteen
 * indexes from 0x80 to 0x8d go to text_ fields spread among the rest, so reading the IDs in field
 * order shows jumps. Java inlines these constants into callers at compile time, so a changed value
 * reaches only code compiled after the change.
 */
package net.prireno.hrmestv;

public final class R$color {
	/**
	 * Index 0 starts the ordered run. Each following field up to switch_banner_bar adds one,
	 * reaching 0x58 (88) after 89 entries.
	 */
	public static final int bg_dark_gray = 0x7f070000;
	public static final int bg_dark_half_transparent = 0x7f070001;
	public static final int bg_dark_transparent = 0x7f070002;
	public static final int bg_episode_bar = 0x7f070003;
	public static final int bg_episode_spinner_normal_0 = 0x7f070004;
	public static final int bg_episode_spinner_normal_1 = 0x7f070005;
	public static final int bg_episode_spinner_selected = 0x7f070006;
	public static final int bg_forum_reply = 0x7f070007;
	public static final int bg_gray = 0x7f070008;
	public static final int bg_guess_answer = 0x7f070009;
	public static final int bg_info_icon = 0x7f07000a;
	public static final int bg_info_icon_bar_guess_disabled = 0x7f07000b;
	public static final int bg_info_icon_bar_guess_right = 0x7f07000c;
	public static final int bg_info_icon_bar_guess_wrong = 0x7f07000d;
	public static final int bg_light_gray = 0x7f07000e;
	public static final int bg_message_unread = 0x7f07000f;
	public static final int bg_pm_chat = 0x7f070010;
	public static final int bg_self_popup_title = 0x7f070011;
	public static final int bg_white = 0x7f070012;
	public static final int bg_white_transparent = 0x7f070013;
	public static final int bg_white_transparent_eight = 0x7f070014;
	public static final int bg_white_transparent_nine = 0x7f070015;
	/**
	 * black, black_half_transparent and black_transparent take 0x16 to 0x18. The int held here is
	 * only the ID; the color itself is read from the resources at run time.
	 */
	public static final int black = 0x7f070016;
	public static final int black_half_transparent = 0x7f070017;
	public static final int black_transparent = 0x7f070018;
	/**
	 * The com_facebook_ colors fill 0x19 to 0x25 in field order: thirteen entries with no others
	 * between them.
	 */
	public static final int com_facebook_blue = 0x7f070019;
	public static final int com_facebook_button_background_color = 0x7f07001a;
	public static final int com_facebook_button_background_color_disabled = 0x7f07001b;
	public static final int com_facebook_button_background_color_pressed = 0x7f07001c;
	public static final int com_facebook_button_like_background_color_selected = 0x7f07001d;
	public static final int com_facebook_button_login_silver_background_color = 0x7f07001e;
	public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f07001f;
	public static final int com_facebook_button_send_background_color = 0x7f070020;
	public static final int com_facebook_button_send_background_color_pressed = 0x7f070021;
	public static final int com_facebook_likeboxcountview_border_color = 0x7f070022;
	public static final int com_facebook_likeboxcountview_text_color = 0x7f070023;
	public static final int com_facebook_likeview_text_color = 0x7f070024;
	public static final int com_facebook_share_button_text_color = 0x7f070025;
	/**
	 * The six dgts__ colors follow right after, at 0x26 to 0x2b.
	 */
	public static final int dgts__default_accent = 0x7f070026;
	public static final int dgts__default_logo_name = 0x7f070027;
	public static final int dgts__purple = 0x7f070028;
	public static final int dgts__purple_pressed = 0x7f070029;
	public static final int dgts__text_dark = 0x7f07002a;
	public static final int dgts__text_light = 0x7f07002b;
	public static final int duel_yellow_score = 0x7f07002c;
	public static final int forget_password_color = 0x7f07002d;
	public static final int gradient_background_program_banner = 0x7f07002e;
	public static final int gradient_background_program_wait = 0x7f07002f;
	public static final int gray = 0x7f070030;
	public static final int grayline = 0x7f070031;
	public static final int guide_circle_color = 0x7f070032;
	public static final int hint_color = 0x7f070033;
	public static final int info_list_poster_text = 0x7f070034;
	public static final int light_gray = 0x7f070035;
	public static final int light_gray2 = 0x7f070036;
	public static final int light_orange = 0x7f070037;
	public static final int light_pink = 0x7f070038;
	public static final int like_vertical_line = 0x7f070039;
	public static final int link_button_common = 0x7f07003a;
	public static final int link_button_download = 0x7f07003b;
	public static final int link_button_listen = 0x7f07003c;
	public static final int link_button_location = 0x7f07003d;
	public static final int link_button_play = 0x7f07003e;
	public static final int link_button_shopping = 0x7f07003f;
	public static final int link_button_web = 0x7f070040;
	public static final int login_normal_color = 0x7f070041;
	public static final int login_selected_color = 0x7f070042;
	public static final int main_episode_selector_common_pressed = 0x7f070043;
	public static final int pink = 0x7f070044;
	public static final int popup_line_color = 0x7f070045;
	public static final int rectangle_button_pink = 0x7f070046;
	public static final int rectangle_button_pink_light = 0x7f070047;
	public static final int red = 0x7f070048;
	public static final int red_half_transparent = 0x7f070049;
	public static final int red_thirty_percent_transparent = 0x7f07004a;
	public static final int selector_black_pressed = 0x7f07004b;
	public static final int selector_common_pressed = 0x7f07004c;
	public static final int signup_normal_color = 0x7f07004d;
	public static final int signup_selected_color = 0x7f07004e;
	/**
	 * The nine smssdk_ colors take 0x4f to 0x57, the last block before switch_banner_bar at 0x58.
	 */
	public static final int smssdk_black = 0x7f07004f;
	public static final int smssdk_gray = 0x7f070050;
	public static final int smssdk_gray_press = 0x7f070051;
	public static final int smssdk_lv_item_divider = 0x7f070052;
	public static final int smssdk_lv_item_selector = 0x7f070053;
	public static final int smssdk_lv_title_color = 0x7f070054;
	public static final int smssdk_lv_tv_color = 0x7f070055;
	public static final int smssdk_transparent = 0x7f070056;
	public static final int smssdk_white = 0x7f070057;
	public static final int switch_banner_bar = 0x7f070058;
	/**
	 * text_count_down breaks the sequence by taking 0x80, one past the highest index of the
	 * ordered run. text_dark_gray on the next line carries on from switch_banner_bar with 0x59.
	 */
	public static final int text_count_down = 0x7f070080;
	public static final int text_dark_gray = 0x7f070059;
	public static final int text_duel_deadline_time = 0x7f070081;
	public static final int text_duel_hint = 0x7f070082;
	public static final int text_duel_time = 0x7f07005a;
	public static final int text_duel_title = 0x7f07005b;
	public static final int text_gray = 0x7f07005c;
	public static final int text_gray_white = 0x7f07005d;
	/**
	 * text_guess_progress_bar is 0x83, yet text_guess_scratch_hint just below is 0x5e, so two
	 * fields with the same prefix sit 37 entries apart.
	 */
	public static final int text_guess_progress_bar = 0x7f070083;
	public static final int text_guess_scratch_hint = 0x7f07005e;
	public static final int text_light_gray = 0x7f07005f;
	public static final int text_notification = 0x7f070084;
	public static final int text_red_gray = 0x7f070085;
	public static final int text_red_gray_enable = 0x7f070086;
	public static final int text_red_green = 0x7f070087;
	public static final int text_score_green = 0x7f070060;
	public static final int text_score_red = 0x7f070061;
	/**
	 * From text_tab_choice to text_white_gray, six fields run 0x88 to 0x8d in a row.
	 * text_white_gray holds 0x8d, the highest color index.
	 */
	public static final int text_tab_choice = 0x7f070088;
	public static final int text_verify_code = 0x7f070089;
	public static final int text_vote_choice = 0x7f07008a;
	public static final int text_vote_progress_bar = 0x7f07008b;
	public static final int text_vote_result = 0x7f07008c;
	public static final int text_white_gray = 0x7f07008d;
	/**
	 * After the jumped entries, the ordered run resumes at tint_ic_time with 0x62, directly after
	 * text_score_red at 0x61.
	 */
	public static final int tint_ic_time = 0x7f070062;
	public static final int tint_ic_time_light = 0x7f070063;
	public static final int transparent = 0x7f070064;
	/**
	 * The tw__ colors fill 0x65 through 0x79, twenty-one entries in field order.
	 */
	public static final int tw__blue_default = 0x7f070065;
	public static final int tw__blue_pressed = 0x7f070066;
	public static final int tw__blue_pressed_light = 0x7f070067;
	public static final int tw__composer_black = 0x7f070068;
	public static final int tw__composer_blue = 0x7f070069;
	public static final int tw__composer_blue_text = 0x7f07006a;
	public static final int tw__composer_deep_gray = 0x7f07006b;
	public static final int tw__composer_light_gray = 0x7f07006c;
	public static final int tw__composer_red = 0x7f07006d;
	public static final int tw__composer_white = 0x7f07006e;
	public static final int tw__light_gray = 0x7f07006f;
	public static final int tw__medium_gray = 0x7f070070;
	public static final int tw__solid_white = 0x7f070071;
	public static final int tw__transparent = 0x7f070072;
	public static final int tw__tweet_action_color = 0x7f070073;
	public static final int tw__tweet_container_border = 0x7f070074;
	public static final int tw__tweet_dark_container_bg_color = 0x7f070075;
	public static final int tw__tweet_dark_primary_text_color = 0x7f070076;
	public static final int tw__tweet_light_container_bg_color = 0x7f070077;
	public static final int tw__tweet_light_primary_text_color = 0x7f070078;
	public static final int tw__tweet_media_preview_bg_color = 0x7f070079;
	public static final int vertical_line = 0x7f07007a;
	public static final int warning_color = 0x7f07007b;
	public static final int weibo_normal_color = 0x7f07007c;
	public static final int weibo_selected_color = 0x7f07007d;
	public static final int weixin_normal_color = 0x7f07007e;
	/**
	 * weixin_selected_color ends the ordered run at 0x7f, so the jumped text_ entries begin right
	 * after it at 0x80.
	 */
	public static final int weixin_selected_color = 0x7f07007f;
}
