/*
 * Maps drawable resource names to fixed int identifiers, one public static final field per image,
 * shape, state list or animation frame. Across all 517 fields the values cover 0x7f020000 to
 * 0x7f020204 with no gaps and no repeats. Every value shares the high bytes 0x7f02, which follow
 * the Android resource identifier layout: 0x7f is the package byte and 0x02 the type byte. The low
 * 16 bits work as an entry index. The class holds no mutable state and no methods, so there is no
 * call order to keep and nothing is shared beyond these constants.
 */
package net.prireno.hrmestv;

/**
 * The class is final, so no subclass can add or hide entries, and every field is static, so it is
 * read through the class name without an instance. Each field is a static final int set from a
 * literal, which makes it a compile-time constant that javac copies into every class that reads
 * it. After a value here changes, each referencing class has to be recompiled, or it keeps the old
 * number.
 */
public final class R$drawable {
	/**
	 * This entry holds index 0, since 0x7f020000 minus the shared base 0x7f020000 is 0. From here
	 * down to smssdk_dialog_btn_back, each line adds one to the value, so a field's entry index
	 * equals its distance from this line. For example, bg_score six lines down holds 0x7f020006,
	 * which is index 6.
	 */
	public static final int animation_loading=0x7f020000;
	public static final int bg_badge_ab=0x7f020001;
	public static final int bg_badge_tab=0x7f020002;
	public static final int bg_divider=0x7f020003;
	public static final int bg_guess_result=0x7f020004;
	public static final int bg_message=0x7f020005;
	public static final int bg_score=0x7f020006;
	public static final int bg_tab=0x7f020007;
	public static final int bg_tab_main_message=0x7f020008;
	/**
	 * Values follow declaration position, and the declarations run mostly in name order, so
	 * related names can sit far apart. bottom_left and bottom_right hold 0x09 and 0x0a, while
	 * top_left and top_right sit at 0x19d and 0x19e.
	 */
	public static final int bottom_left=0x7f020009;
	public static final int bottom_right=0x7f02000a;
	public static final int bt_triangle_country_code=0x7f02000b;
	/**
	 * btn__entered, with a double underscore, and btn_entered at 0x7f020016 are separate entries
	 * ten values apart. Names that differ by one underscore resolve to different drawables, and a
	 * mix-up still compiles.
	 */
	public static final int btn__entered=0x7f02000c;
	public static final int btn__entered_no_click=0x7f02000d;
	public static final int btn_account_bind=0x7f02000e;
	public static final int btn_back=0x7f02000f;
	public static final int btn_back_common=0x7f020010;
	public static final int btn_back_pressed=0x7f020011;
	public static final int btn_back_top=0x7f020012;
	public static final int btn_back_top_normal=0x7f020013;
	public static final int btn_back_top_pressed=0x7f020014;
	public static final int btn_enter=0x7f020015;
	public static final int btn_entered=0x7f020016;
	public static final int btn_vote_submit=0x7f020017;
	public static final int circle_solid_white=0x7f020018;
	/**
	 * clip_like_add and clip_like_subtract are adjacent at 0x19 and 0x1a. Unlike like_minus_1 and
	 * like_plus_1 further down, here the add entry comes first, because each pair sits in name
	 * order.
	 */
	public static final int clip_like_add=0x7f020019;
	public static final int clip_like_subtract=0x7f02001a;
	/**
	 * The com_facebook_ entries form one unbroken run from 0x1b to 0x2c, which is 18 values for 18
	 * fields. Their values fall wherever their names sort, not in a separate range.
	 */
	public static final int com_facebook_button_background=0x7f02001b;
	public static final int com_facebook_button_icon=0x7f02001c;
	public static final int com_facebook_button_like_background=0x7f02001d;
	public static final int com_facebook_button_like_icon_selected=0x7f02001e;
	public static final int com_facebook_button_login_silver_background=0x7f02001f;
	public static final int com_facebook_button_send_background=0x7f020020;
	public static final int com_facebook_button_send_icon=0x7f020021;
	public static final int com_facebook_close=0x7f020022;
	public static final int com_facebook_profile_picture_blank_portrait=0x7f020023;
	public static final int com_facebook_profile_picture_blank_square=0x7f020024;
	/**
	 * The black and blue tooltip sets each have background, bottomnub, topnub and xout in the same
	 * order. Each blue entry is therefore its black counterpart plus 4: black background 0x25
	 * becomes blue background 0x29, and black xout 0x28 becomes blue xout 0x2c.
	 */
	public static final int com_facebook_tooltip_black_background=0x7f020025;
	public static final int com_facebook_tooltip_black_bottomnub=0x7f020026;
	public static final int com_facebook_tooltip_black_topnub=0x7f020027;
	public static final int com_facebook_tooltip_black_xout=0x7f020028;
	public static final int com_facebook_tooltip_blue_background=0x7f020029;
	public static final int com_facebook_tooltip_blue_bottomnub=0x7f02002a;
	public static final int com_facebook_tooltip_blue_topnub=0x7f02002b;
	public static final int com_facebook_tooltip_blue_xout=0x7f02002c;
	public static final int comment_btn_like_normal=0x7f02002d;
	public static final int comment_btn_like_pressed=0x7f02002e;
	public static final int contact_follow=0x7f02002f;
	/**
	 * contact_followed_by_default_ic and contact_followeing_default_ic are separate entries at
	 * 0x30 and 0x32. The second name has to be written exactly as declared, with its extra letter,
	 * or the reference will not compile.
	 */
	public static final int contact_followed_by_default_ic=0x7f020030;
	public static final int contact_followed_by_follow=0x7f020031;
	public static final int contact_followeing_default_ic=0x7f020032;
	public static final int contact_following_cancel=0x7f020033;
	public static final int contact_following_chat=0x7f020034;
	public static final int contact_following_ic_add_friend=0x7f020035;
	public static final int default_100_100=0x7f020036;
	public static final int default_logo=0x7f020037;
	public static final int default_no_comment=0x7f020038;
	public static final int default_ptr_flip=0x7f020039;
	public static final int default_ptr_rotate=0x7f02003a;
	/**
	 * The dgts__ entries take ten consecutive values, 0x3b to 0x44, and keep their double
	 * underscore prefix. Within the run, the spinner pair sits last, with dark at 0x43 one below
	 * light at 0x44.
	 */
	public static final int dgts__addressbook_header=0x7f02003b;
	public static final int dgts__digits_btn=0x7f02003c;
	public static final int dgts__digits_btn_default=0x7f02003d;
	public static final int dgts__digits_btn_pressed=0x7f02003e;
	public static final int dgts__ic_success=0x7f02003f;
	public static final int dgts__login_header=0x7f020040;
	public static final int dgts__logo=0x7f020041;
	public static final int dgts__logo_name=0x7f020042;
	public static final int dgts__spinner_dark=0x7f020043;
	public static final int dgts__spinner_light=0x7f020044;
	public static final int discovery_mask_portrait=0x7f020045;
	/**
	 * drop_down_refresh_01 and _02 are consecutive at 0x46 and 0x47, as are loading_01 and
	 * loading_02 at 0xd9 and 0xda. In each numbered pair the second frame's ID is the first plus
	 * one.
	 */
	public static final int drop_down_refresh_01=0x7f020046;
	public static final int drop_down_refresh_02=0x7f020047;
	public static final int duel_history_ic_loss=0x7f020048;
	public static final int duel_history_ic_rate=0x7f020049;
	public static final int duel_history_ic_win=0x7f02004a;
	public static final int edit_personal_center=0x7f02004b;
	public static final int favorite_default=0x7f02004c;
	public static final int feedback_ic_feedback=0x7f02004d;
	public static final int forum_detail_ic_drop_down=0x7f02004e;
	public static final int forum_mask_portrait_dark=0x7f02004f;
	public static final int forum_mask_portrait_light=0x7f020050;
	public static final int gradient_background_program_banner_mask=0x7f020051;
	public static final int gradient_background_program_live_mask=0x7f020052;
	public static final int gradient_background_program_wait_bottom_mask=0x7f020053;
	public static final int gradient_background_program_wait_top_mask=0x7f020054;
	public static final int guess_ic_right=0x7f020055;
	public static final int guess_ic_wrong=0x7f020056;
	public static final int guess_start_ic_time=0x7f020057;
	/**
	 * The five guide entries run 0x58 to 0x5c. Because 01a and 01b take the first two slots,
	 * guide_0N for N of 2 to 4 equals 0x7f020058 plus N. For example, guide_03 is 0x58 + 3 = 0x5b.
	 * That offset does not hold for the first guide image.
	 */
	public static final int guide_01a=0x7f020058;
	public static final int guide_01b=0x7f020059;
	public static final int guide_02=0x7f02005a;
	public static final int guide_03=0x7f02005b;
	public static final int guide_04=0x7f02005c;
	/**
	 * prireno_qrcode sits between guide_04 and ic_accepted, out of name order. It still continues
	 * the plus-one sequence with index 0x5d (93), which shows that position in the file, not the
	 * name, decides the value.
	 */
	public static final int prireno_qrcode=0x7f02005d;
	public static final int ic_accepted=0x7f02005e;
	public static final int ic_add_photos=0x7f02005f;
	public static final int ic_add_tag=0x7f020060;
	/**
	 * The three badges are consecutive, so badge n equals 0x7f020060 plus n. For example,
	 * ic_badge_03 is 0x60 + 3 = 0x7f020063.
	 */
	public static final int ic_badge_01=0x7f020061;
	public static final int ic_badge_02=0x7f020062;
	public static final int ic_badge_03=0x7f020063;
	public static final int ic_birthday=0x7f020064;
	public static final int ic_check=0x7f020065;
	public static final int ic_choice=0x7f020066;
	public static final int ic_create=0x7f020067;
	public static final int ic_create_pic=0x7f020068;
	public static final int ic_create_pic_edit_delete=0x7f020069;
	public static final int ic_diamonds_white=0x7f02006a;
	public static final int ic_discovery=0x7f02006b;
	public static final int ic_discovery_normal=0x7f02006c;
	public static final int ic_discovery_pressed=0x7f02006d;
	public static final int ic_duel_detail_selected=0x7f02006e;
	/**
	 * ic_duel_history_expired at 0x6f and ic_duels_history_expired at 0x70 are two distinct
	 * entries, with ic_expired right after at 0x71. Picking the wrong one of these similar names
	 * compiles but selects a different drawable.
	 */
	public static final int ic_duel_history_expired=0x7f02006f;
	public static final int ic_duels_history_expired=0x7f020070;
	public static final int ic_expired=0x7f020071;
	public static final int ic_forum_profile_image=0x7f020072;
	public static final int ic_gif=0x7f020073;
	public static final int ic_hall=0x7f020074;
	public static final int ic_launcher=0x7f020075;
	public static final int ic_lose=0x7f020076;
	public static final int ic_main_bell=0x7f020077;
	public static final int ic_point_history_default=0x7f020078;
	public static final int ic_points=0x7f020079;
	public static final int ic_profile_gende=0x7f02007a;
	public static final int ic_region=0x7f02007b;
	public static final int ic_text=0x7f02007c;
	public static final int ic_tick=0x7f02007d;
	public static final int ic_ugc_add=0x7f02007e;
	public static final int ic_ugc_detail_more=0x7f02007f;
	public static final int ic_ugc_search=0x7f020080;
	public static final int ic_ugc_search_default=0x7f020081;
	public static final int ic_ugc_search_hot_tag=0x7f020082;
	/**
	 * ic_waiting at 0x83 and ic_waitting at 0x84 are separate neighbouring entries. The spelling
	 * in a reference decides which ID is used.
	 */
	public static final int ic_waiting=0x7f020083;
	public static final int ic_waitting=0x7f020084;
	public static final int ic_warning=0x7f020085;
	public static final int ic_win=0x7f020086;
	public static final int ic_win_rate=0x7f020087;
	public static final int icon_game=0x7f020088;
	public static final int icon_game_point=0x7f020089;
	public static final int icon_gift=0x7f02008a;
	public static final int icon_invite_friends_point=0x7f02008b;
	public static final int icon_like_point=0x7f02008c;
	public static final int icon_program_point=0x7f02008d;
	/**
	 * img__payment_no_have_enough_money at 0x8e and img_payment_no_have_enough_money at 0x96 are
	 * eight values apart. The double underscore form sorts ahead of the whole img_ group, which is
	 * why it lands first.
	 */
	public static final int img__payment_no_have_enough_money=0x7f02008e;
	public static final int img_check_expired=0x7f02008f;
	public static final int img_check_fail=0x7f020090;
	public static final int img_check_win=0x7f020091;
	public static final int img_market=0x7f020092;
	public static final int img_my_duel_default_no_game=0x7f020093;
	public static final int img_my_duel_default_slow_hand=0x7f020094;
	public static final int img_payment=0x7f020095;
	public static final int img_payment_no_have_enough_money=0x7f020096;
	public static final int img_popup_payment_expired=0x7f020097;
	public static final int img_popup_payment_failure=0x7f020098;
	public static final int img_popup_payment_success=0x7f020099;
	public static final int img_popup_slow_hand=0x7f02009a;
	public static final int img_result_lose=0x7f02009b;
	public static final int img_result_win=0x7f02009c;
	public static final int img_sign_in_first=0x7f02009d;
	public static final int img_sign_in_first_success=0x7f02009e;
	public static final int img_timeout=0x7f02009f;
	public static final int img_ugc_default=0x7f0200a0;
	public static final int indicator_arrow=0x7f0200a1;
	public static final int indicator_bg_bottom=0x7f0200a2;
	public static final int indicator_bg_top=0x7f0200a3;
	/**
	 * The info_detail_ entries fill 0xa4 to 0xb2. Where a name appears with _normal and _pressed
	 * or _selected variants, the variants follow it directly. For example, info_detail_like_btn is
	 * 0xaf, _normal is 0xb0 and _pressed is 0xb1.
	 */
	public static final int info_detail_btn_collect=0x7f0200a4;
	public static final int info_detail_btn_favor_normal=0x7f0200a5;
	public static final int info_detail_btn_favor_selected=0x7f0200a6;
	public static final int info_detail_btn_share=0x7f0200a7;
	public static final int info_detail_ic_link_buy=0x7f0200a8;
	public static final int info_detail_ic_link_download=0x7f0200a9;
	public static final int info_detail_ic_link_listen=0x7f0200aa;
	public static final int info_detail_ic_link_location=0x7f0200ab;
	public static final int info_detail_ic_link_play=0x7f0200ac;
	public static final int info_detail_ic_link_web=0x7f0200ad;
	public static final int info_detail_ic_send=0x7f0200ae;
	public static final int info_detail_like_btn=0x7f0200af;
	public static final int info_detail_like_btn_normal=0x7f0200b0;
	public static final int info_detail_like_btn_pressed=0x7f0200b1;
	public static final int info_detail_reply_like=0x7f0200b2;
	/**
	 * The info_list_ entries fill 34 consecutive values, 0xb3 to 0xd4. The back, choice, forum and
	 * waiting_more groups each list a base name followed by its state variants.
	 */
	public static final int info_list_btn_back=0x7f0200b3;
	public static final int info_list_btn_back_normal=0x7f0200b4;
	public static final int info_list_btn_back_pressed=0x7f0200b5;
	public static final int info_list_btn_choice=0x7f0200b6;
	public static final int info_list_btn_choice_normal=0x7f0200b7;
	public static final int info_list_btn_choice_selected=0x7f0200b8;
	public static final int info_list_btn_choice_selected_gray=0x7f0200b9;
	public static final int info_list_btn_forum=0x7f0200ba;
	public static final int info_list_btn_forum_normal=0x7f0200bb;
	public static final int info_list_btn_forum_pressed=0x7f0200bc;
	public static final int info_list_btn_more=0x7f0200bd;
	/**
	 * The three guess covers are adjacent in the order normal, right, wrong, at 0xbe to 0xc0. The
	 * four type_guess variants further down repeat that idea at 0xc6 to 0xc9, with _disabled
	 * placed between the base and _right.
	 */
	public static final int info_list_guess_cover_normal=0x7f0200be;
	public static final int info_list_guess_cover_right=0x7f0200bf;
	public static final int info_list_guess_cover_wrong=0x7f0200c0;
	public static final int info_list_ic_discuss=0x7f0200c1;
	public static final int info_list_ic_favor_normal=0x7f0200c2;
	public static final int info_list_ic_favor_selected=0x7f0200c3;
	public static final int info_list_ic_guess_result=0x7f0200c4;
	public static final int info_list_ic_share=0x7f0200c5;
	public static final int info_list_ic_type_guess=0x7f0200c6;
	public static final int info_list_ic_type_guess_disabled=0x7f0200c7;
	public static final int info_list_ic_type_guess_right=0x7f0200c8;
	public static final int info_list_ic_type_guess_wrong=0x7f0200c9;
	public static final int info_list_ic_type_vote=0x7f0200ca;
	public static final int info_list_mask_guess_sawtooth_bottom=0x7f0200cb;
	public static final int info_list_mask_guess_sawtooth_top=0x7f0200cc;
	public static final int info_list_mask_info=0x7f0200cd;
	public static final int info_list_mask_info_bottom=0x7f0200ce;
	public static final int info_list_mask_info_top=0x7f0200cf;
	public static final int info_list_poster=0x7f0200d0;
	public static final int info_list_waiting_bg_centre=0x7f0200d1;
	public static final int info_list_waiting_more=0x7f0200d2;
	public static final int info_list_waiting_more_normal=0x7f0200d3;
	public static final int info_list_waiting_more_pressed=0x7f0200d4;
	/**
	 * like_minus_1 at 0xd5 comes before like_plus_1 at 0xd6 because minus sorts before plus.
	 */
	public static final int like_minus_1=0x7f0200d5;
	public static final int like_plus_1=0x7f0200d6;
	public static final int list_ic_lost=0x7f0200d7;
	public static final int list_ic_win=0x7f0200d8;
	public static final int loading_01=0x7f0200d9;
	public static final int loading_02=0x7f0200da;
	public static final int login_rectangle=0x7f0200db;
	public static final int login_weibo_rectangle=0x7f0200dc;
	public static final int login_weixin_rectangle=0x7f0200dd;
	public static final int main_drawer_btn_default_portrait=0x7f0200de;
	public static final int main_episode_selector_common=0x7f0200df;
	public static final int main_mask_episode=0x7f0200e0;
	public static final int main_overscroll_end_ic_end=0x7f0200e1;
	/**
	 * The messenger_ entries take nine consecutive values, 0xe2 to 0xea. The bubble entries come
	 * in large and small sizes, each with blue and white variants.
	 */
	public static final int messenger_bubble_large_blue=0x7f0200e2;
	public static final int messenger_bubble_large_white=0x7f0200e3;
	public static final int messenger_bubble_small_blue=0x7f0200e4;
	public static final int messenger_bubble_small_white=0x7f0200e5;
	public static final int messenger_button_blue_bg_round=0x7f0200e6;
	public static final int messenger_button_blue_bg_selector=0x7f0200e7;
	public static final int messenger_button_send_round_shadow=0x7f0200e8;
	public static final int messenger_button_white_bg_round=0x7f0200e9;
	public static final int messenger_button_white_bg_selector=0x7f0200ea;
	public static final int mix_template_ic=0x7f0200eb;
	public static final int mix_template_ic_collect=0x7f0200ec;
	public static final int mix_template_ic_collect_pressed=0x7f0200ed;
	public static final int mix_template_ic_comment=0x7f0200ee;
	public static final int mix_template_ic_share=0x7f0200ef;
	public static final int my_duel_ic_balance=0x7f0200f0;
	public static final int my_profile_ic_posts=0x7f0200f1;
	public static final int notification_default_ic=0x7f0200f2;
	/**
	 * The followed, like and reply notification groups each take three consecutive values: base,
	 * _read, _unread. So group k, counting from 0, starts at 0x7f0200f3 + 3k. For example, reply
	 * (k = 2) starts at 0xf3 + 6 = 0xf9. Only the followed group lacks _ic in its names.
	 */
	public static final int notification_followed=0x7f0200f3;
	public static final int notification_followed_read=0x7f0200f4;
	public static final int notification_followed_unread=0x7f0200f5;
	public static final int notification_like_ic=0x7f0200f6;
	public static final int notification_like_ic_read=0x7f0200f7;
	public static final int notification_like_ic_unread=0x7f0200f8;
	public static final int notification_reply_ic=0x7f0200f9;
	public static final int notification_reply_ic_read=0x7f0200fa;
	public static final int notification_reply_ic_unread=0x7f0200fb;
	public static final int oval_red_background=0x7f0200fc;
	public static final int password_display=0x7f0200fd;
	public static final int password_eye_display=0x7f0200fe;
	public static final int password_not_displayed=0x7f0200ff;
	/**
	 * The pm_ entries fill 0x100 to 0x112. Both pm_chat_bg_other and pm_chat_bg_self are followed
	 * by their _normal and _pressed variants, so each is a three-value run.
	 */
	public static final int pm_btn_new_pm=0x7f020100;
	public static final int pm_btn_new_pm_normal=0x7f020101;
	public static final int pm_btn_new_pm_pressed=0x7f020102;
	public static final int pm_chat_02_ic_error=0x7f020103;
	public static final int pm_chat_03_ic_clock=0x7f020104;
	public static final int pm_chat_bg_other=0x7f020105;
	public static final int pm_chat_bg_other_normal=0x7f020106;
	public static final int pm_chat_bg_other_pressed=0x7f020107;
	public static final int pm_chat_bg_self=0x7f020108;
	public static final int pm_chat_bg_self_normal=0x7f020109;
	public static final int pm_chat_bg_self_pressed=0x7f02010a;
	public static final int pm_chat_mask_portrait=0x7f02010b;
	public static final int pm_contact_ic_index=0x7f02010c;
	public static final int pm_contact_ic_search=0x7f02010d;
	public static final int pm_contact_mask_portrait=0x7f02010e;
	public static final int pm_contact_new_pm_default_ic=0x7f02010f;
	public static final int pm_contact_search_btn_cancel=0x7f020110;
	public static final int pm_contact_search_not_found=0x7f020111;
	public static final int pm_default_ic=0x7f020112;
	public static final int profile_bg=0x7f020113;
	public static final int profile_mask=0x7f020114;
	public static final int program_btn_start=0x7f020115;
	public static final int program_ic_clock=0x7f020116;
	public static final int program_ic_clock_black=0x7f020117;
	public static final int program_ic_clock_white=0x7f020118;
	public static final int program_ic_tv=0x7f020119;
	public static final int progress_dark=0x7f02011a;
	public static final int progress_light=0x7f02011b;
	public static final int push=0x7f02011c;
	/**
	 * The rectangle_ entries form the largest single-prefix run outside the tw__ entries, 40
	 * fields from 0x11d to 0x144. Shape names are spelled out in words, as in
	 * rectangle_bg_white_eight_radius.
	 */
	public static final int rectangle_accept_duel_bar=0x7f02011d;
	public static final int rectangle_accept_duel_red=0x7f02011e;
	public static final int rectangle_bashed_white=0x7f02011f;
	public static final int rectangle_bg_black_eight_radius=0x7f020120;
	public static final int rectangle_bg_white=0x7f020121;
	public static final int rectangle_bg_white_eight_radius=0x7f020122;
	public static final int rectangle_bg_white_eight_transparent_five_radius=0x7f020123;
	public static final int rectangle_bg_white_five_radius=0x7f020124;
	public static final int rectangle_bg_white_gray_stroke_fourteen_radius=0x7f020125;
	public static final int rectangle_bg_white_ten_transparent=0x7f020126;
	public static final int rectangle_common=0x7f020127;
	public static final int rectangle_common_white=0x7f020128;
	public static final int rectangle_copy=0x7f020129;
	public static final int rectangle_detail_hot_comments=0x7f02012a;
	public static final int rectangle_edit_search=0x7f02012b;
	public static final int rectangle_episode_headnote=0x7f02012c;
	public static final int rectangle_forum_edit=0x7f02012d;
	public static final int rectangle_gray_stroke_white_bg=0x7f02012e;
	public static final int rectangle_guess_bar=0x7f02012f;
	public static final int rectangle_info_brief_border=0x7f020130;
	public static final int rectangle_link_button_common=0x7f020131;
	public static final int rectangle_link_button_download=0x7f020132;
	public static final int rectangle_link_button_listen=0x7f020133;
	public static final int rectangle_link_button_location=0x7f020134;
	public static final int rectangle_link_button_play=0x7f020135;
	public static final int rectangle_link_button_shopping=0x7f020136;
	public static final int rectangle_link_button_web=0x7f020137;
	public static final int rectangle_login_bar=0x7f020138;
	public static final int rectangle_main_countdown_black=0x7f020139;
	public static final int rectangle_main_countdown_red=0x7f02013a;
	public static final int rectangle_notification_headnote=0x7f02013b;
	public static final int rectangle_popup_progress=0x7f02013c;
	public static final int rectangle_post=0x7f02013d;
	public static final int rectangle_press_bg_light_gray=0x7f02013e;
	public static final int rectangle_self_duel_sore_white=0x7f02013f;
	public static final int rectangle_solid_white_stroke_red_fourteen_radius=0x7f020140;
	public static final int rectangle_verify_code=0x7f020141;
	public static final int rectangle_vote_bar=0x7f020142;
	public static final int rectangle_vote_modify=0x7f020143;
	public static final int rectangle_vote_submit=0x7f020144;
	/**
	 * The five select_login_ entries run 0x145 to 0x149, and the selector_ entries follow at 0x14b
	 * to 0x153, with selected_duel between them at 0x14a.
	 */
	public static final int select_login_facebook=0x7f020145;
	public static final int select_login_register=0x7f020146;
	public static final int select_login_twitter=0x7f020147;
	public static final int select_login_wechat=0x7f020148;
	public static final int select_login_weibo=0x7f020149;
	public static final int selected_duel=0x7f02014a;
	public static final int selector_bg_dark_white=0x7f02014b;
	public static final int selector_bg_gray_white_corner=0x7f02014c;
	public static final int selector_bg_white=0x7f02014d;
	public static final int selector_bg_white_corner=0x7f02014e;
	public static final int selector_bg_white_corner_down=0x7f02014f;
	public static final int selector_bg_white_corner_up=0x7f020150;
	public static final int selector_black_transparent_corner=0x7f020151;
	public static final int selector_common=0x7f020152;
	public static final int selector_pink_bg=0x7f020153;
	/**
	 * The self_ entries run 0x154 to 0x164. The gender icons appear twice, once plain and once
	 * with popup in the name, at 0x15d and 0x160 and again at 0x161 and 0x162.
	 */
	public static final int self_btn_back=0x7f020154;
	public static final int self_ic_self_profile=0x7f020155;
	public static final int self_message_ic_clock=0x7f020156;
	public static final int self_profile_ic_album=0x7f020157;
	public static final int self_profile_ic_camera=0x7f020158;
	public static final int self_profile_ic_collect=0x7f020159;
	public static final int self_profile_ic_comment=0x7f02015a;
	public static final int self_profile_ic_duel_history=0x7f02015b;
	public static final int self_profile_ic_feedback=0x7f02015c;
	public static final int self_profile_ic_female=0x7f02015d;
	public static final int self_profile_ic_prireno=0x7f02015e;
	public static final int self_profile_ic_information=0x7f02015f;
	public static final int self_profile_ic_male=0x7f020160;
	public static final int self_profile_ic_popup_female=0x7f020161;
	public static final int self_profile_ic_popup_male=0x7f020162;
	public static final int self_profile_ic_self=0x7f020163;
	public static final int self_profile_ic_set_up=0x7f020164;
	public static final int setting_ic_about=0x7f020165;
	public static final int setting_ic_account=0x7f020166;
	public static final int setting_ic_arrow=0x7f020167;
	public static final int shadow_action_bar=0x7f020168;
	public static final int shadow_brief_full_image=0x7f020169;
	public static final int shadow_front=0x7f02016a;
	/**
	 * The five share_ic_ entries are consecutive, from 0x16b to 0x16f.
	 */
	public static final int share_ic_facebook=0x7f02016b;
	public static final int share_ic_moments=0x7f02016c;
	public static final int share_ic_twitter=0x7f02016d;
	public static final int share_ic_wechat=0x7f02016e;
	public static final int share_ic_weibo=0x7f02016f;
	public static final int sidebar=0x7f020170;
	public static final int signup_attention=0x7f020171;
	public static final int signup_rectangle=0x7f020172;
	/**
	 * The smssdk_ entries do not form one numeric run. Twenty-four of them take 0x173 to 0x18a,
	 * and two take the two highest values in the class.
	 */
	public static final int smssdk_back_arrow=0x7f020173;
	public static final int smssdk_back_arrow2=0x7f020174;
	public static final int smssdk_btn_disenable=0x7f020175;
	public static final int smssdk_btn_enable=0x7f020176;
	public static final int smssdk_cl_divider=0x7f020177;
	public static final int smssdk_clear_search=0x7f020178;
	public static final int smssdk_corners_bg=0x7f020179;
	public static final int smssdk_corners_bg_nor=0x7f02017a;
	public static final int smssdk_corners_bg_pre=0x7f02017b;
	public static final int smssdk_country_bg_selector=0x7f02017c;
	public static final int smssdk_country_group_scroll_down=0x7f02017d;
	public static final int smssdk_country_group_scroll_up=0x7f02017e;
	public static final int smssdk_cp_default_avatar=0x7f02017f;
	public static final int smssdk_default_avatar=0x7f020180;
	public static final int smssdk_dialog_back=0x7f020181;
	public static final int smssdk_dialog_bg=0x7f020182;
	public static final int smssdk_dialog_btn_back=0x7f020183;
	/**
	 * smssdk_dialog_btn_nor and smssdk_dialog_btn_pre hold 0x7f020203 and 0x7f020204, the two
	 * largest values here, even though they are declared mid-file. The field after them resumes at
	 * 0x184, right after 0x183 above. Any code that assumes declaration order matches numeric
	 * order will place these two wrongly.
	 */
	public static final int smssdk_dialog_btn_nor=0x7f020203;
	public static final int smssdk_dialog_btn_pre=0x7f020204;
	/**
	 * The plus-one sequence picks up again here at index 0x184 (388) and runs without a break to
	 * warning_rectangle at 0x202.
	 */
	public static final int smssdk_edittext_bg_selector=0x7f020184;
	public static final int smssdk_input_bg_focus=0x7f020185;
	public static final int smssdk_input_bg_normal=0x7f020186;
	public static final int smssdk_input_bg_special_focus=0x7f020187;
	public static final int smssdk_input_bg_special_normal=0x7f020188;
	public static final int smssdk_search_icon=0x7f020189;
	public static final int smssdk_sharesdk_icon=0x7f02018a;
	/**
	 * The tab_bar_ entries fill 17 values, 0x18b to 0x19b. Most tabs have a plain name plus
	 * _normal and _pressed. tab_bar_me has only the two suffixed entries, and the plain
	 * tab_bar_duel pairs with tab_bar_duels_normal and tab_bar_duels_pressed, which carry an extra
	 * s.
	 */
	public static final int tab_bar_discovery=0x7f02018b;
	public static final int tab_bar_discovery_normal=0x7f02018c;
	public static final int tab_bar_discovery_pressed=0x7f02018d;
	public static final int tab_bar_duel=0x7f02018e;
	public static final int tab_bar_duels_normal=0x7f02018f;
	public static final int tab_bar_duels_pressed=0x7f020190;
	public static final int tab_bar_main=0x7f020191;
	public static final int tab_bar_main_normal=0x7f020192;
	public static final int tab_bar_main_pressed=0x7f020193;
	public static final int tab_bar_me_normal=0x7f020194;
	public static final int tab_bar_me_pressed=0x7f020195;
	public static final int tab_bar_message=0x7f020196;
	public static final int tab_bar_message_normal=0x7f020197;
	public static final int tab_bar_message_pressed=0x7f020198;
	public static final int tab_bar_self=0x7f020199;
	public static final int tab_bar_self_normal=0x7f02019a;
	public static final int tab_bar_self_pressed=0x7f02019b;
	public static final int tile_default=0x7f02019c;
	public static final int top_left=0x7f02019d;
	public static final int top_right=0x7f02019e;
	public static final int topic_bottom_mask=0x7f02019f;
	/**
	 * The tw__ entries take 94 consecutive values, 0x1a0 to 0x1fd, keeping their double underscore
	 * prefix. This includes the 60 heart animation frames below.
	 */
	public static final int tw__action_heart_off_default=0x7f0201a0;
	public static final int tw__action_heart_on_default=0x7f0201a1;
	public static final int tw__app_info_layout_border=0x7f0201a2;
	public static final int tw__bg_tweet=0x7f0201a3;
	public static final int tw__bg_tweet_compact=0x7f0201a4;
	public static final int tw__btn_composer_tweet=0x7f0201a5;
	public static final int tw__composer_close=0x7f0201a6;
	public static final int tw__composer_logo_blue=0x7f0201a7;
	public static final int tw__composer_logo_white=0x7f0201a8;
	/**
	 * The 60 heart frames, numbered 00000 to 00059, are consecutive starting at 0x1a9. Frame n
	 * therefore equals 0x7f0201a9 plus n. For example, frame 00010 is 0x1a9 + 10 = 0x1b3.
	 * Inserting or removing a drawable whose name sorts before them would shift every frame's
	 * value.
	 */
	public static final int tw__heart_animation_detail_60fps_00000=0x7f0201a9;
	public static final int tw__heart_animation_detail_60fps_00001=0x7f0201aa;
	public static final int tw__heart_animation_detail_60fps_00002=0x7f0201ab;
	public static final int tw__heart_animation_detail_60fps_00003=0x7f0201ac;
	public static final int tw__heart_animation_detail_60fps_00004=0x7f0201ad;
	public static final int tw__heart_animation_detail_60fps_00005=0x7f0201ae;
	public static final int tw__heart_animation_detail_60fps_00006=0x7f0201af;
	public static final int tw__heart_animation_detail_60fps_00007=0x7f0201b0;
	public static final int tw__heart_animation_detail_60fps_00008=0x7f0201b1;
	public static final int tw__heart_animation_detail_60fps_00009=0x7f0201b2;
	public static final int tw__heart_animation_detail_60fps_00010=0x7f0201b3;
	public static final int tw__heart_animation_detail_60fps_00011=0x7f0201b4;
	public static final int tw__heart_animation_detail_60fps_00012=0x7f0201b5;
	public static final int tw__heart_animation_detail_60fps_00013=0x7f0201b6;
	public static final int tw__heart_animation_detail_60fps_00014=0x7f0201b7;
	public static final int tw__heart_animation_detail_60fps_00015=0x7f0201b8;
	public static final int tw__heart_animation_detail_60fps_00016=0x7f0201b9;
	public static final int tw__heart_animation_detail_60fps_00017=0x7f0201ba;
	public static final int tw__heart_animation_detail_60fps_00018=0x7f0201bb;
	public static final int tw__heart_animation_detail_60fps_00019=0x7f0201bc;
	public static final int tw__heart_animation_detail_60fps_00020=0x7f0201bd;
	public static final int tw__heart_animation_detail_60fps_00021=0x7f0201be;
	public static final int tw__heart_animation_detail_60fps_00022=0x7f0201bf;
	public static final int tw__heart_animation_detail_60fps_00023=0x7f0201c0;
	public static final int tw__heart_animation_detail_60fps_00024=0x7f0201c1;
	public static final int tw__heart_animation_detail_60fps_00025=0x7f0201c2;
	public static final int tw__heart_animation_detail_60fps_00026=0x7f0201c3;
	public static final int tw__heart_animation_detail_60fps_00027=0x7f0201c4;
	public static final int tw__heart_animation_detail_60fps_00028=0x7f0201c5;
	public static final int tw__heart_animation_detail_60fps_00029=0x7f0201c6;
	public static final int tw__heart_animation_detail_60fps_00030=0x7f0201c7;
	public static final int tw__heart_animation_detail_60fps_00031=0x7f0201c8;
	public static final int tw__heart_animation_detail_60fps_00032=0x7f0201c9;
	public static final int tw__heart_animation_detail_60fps_00033=0x7f0201ca;
	public static final int tw__heart_animation_detail_60fps_00034=0x7f0201cb;
	public static final int tw__heart_animation_detail_60fps_00035=0x7f0201cc;
	public static final int tw__heart_animation_detail_60fps_00036=0x7f0201cd;
	public static final int tw__heart_animation_detail_60fps_00037=0x7f0201ce;
	public static final int tw__heart_animation_detail_60fps_00038=0x7f0201cf;
	public static final int tw__heart_animation_detail_60fps_00039=0x7f0201d0;
	public static final int tw__heart_animation_detail_60fps_00040=0x7f0201d1;
	public static final int tw__heart_animation_detail_60fps_00041=0x7f0201d2;
	public static final int tw__heart_animation_detail_60fps_00042=0x7f0201d3;
	public static final int tw__heart_animation_detail_60fps_00043=0x7f0201d4;
	public static final int tw__heart_animation_detail_60fps_00044=0x7f0201d5;
	public static final int tw__heart_animation_detail_60fps_00045=0x7f0201d6;
	public static final int tw__heart_animation_detail_60fps_00046=0x7f0201d7;
	public static final int tw__heart_animation_detail_60fps_00047=0x7f0201d8;
	public static final int tw__heart_animation_detail_60fps_00048=0x7f0201d9;
	public static final int tw__heart_animation_detail_60fps_00049=0x7f0201da;
	public static final int tw__heart_animation_detail_60fps_00050=0x7f0201db;
	public static final int tw__heart_animation_detail_60fps_00051=0x7f0201dc;
	public static final int tw__heart_animation_detail_60fps_00052=0x7f0201dd;
	public static final int tw__heart_animation_detail_60fps_00053=0x7f0201de;
	public static final int tw__heart_animation_detail_60fps_00054=0x7f0201df;
	public static final int tw__heart_animation_detail_60fps_00055=0x7f0201e0;
	public static final int tw__heart_animation_detail_60fps_00056=0x7f0201e1;
	public static final int tw__heart_animation_detail_60fps_00057=0x7f0201e2;
	public static final int tw__heart_animation_detail_60fps_00058=0x7f0201e3;
	/**
	 * The last heart frame checks the run: 0x1a9 + 59 = 0x1e4, which matches the value here.
	 */
	public static final int tw__heart_animation_detail_60fps_00059=0x7f0201e4;
	public static final int tw__ic_inline_share=0x7f0201e5;
	public static final int tw__ic_logo_blue=0x7f0201e6;
	public static final int tw__ic_logo_default=0x7f0201e7;
	public static final int tw__ic_logo_white=0x7f0201e8;
	public static final int tw__ic_play_default=0x7f0201e9;
	public static final int tw__ic_play_pressed=0x7f0201ea;
	public static final int tw__ic_retweet_dark=0x7f0201eb;
	public static final int tw__ic_retweet_light=0x7f0201ec;
	public static final int tw__ic_tweet_photo_error_dark=0x7f0201ed;
	public static final int tw__ic_tweet_photo_error_light=0x7f0201ee;
	public static final int tw__ic_tweet_verified=0x7f0201ef;
	public static final int tw__install_button_border=0x7f0201f0;
	public static final int tw__like_action=0x7f0201f1;
	/**
	 * The tw__login_btn entries take eight consecutive values, 0x1f2 to 0x1f9. Each dark-style
	 * name is followed by its _light counterpart, for example _default at 0x1f3 and _default_light
	 * at 0x1f4.
	 */
	public static final int tw__login_btn=0x7f0201f2;
	public static final int tw__login_btn_default=0x7f0201f3;
	public static final int tw__login_btn_default_light=0x7f0201f4;
	public static final int tw__login_btn_disabled=0x7f0201f5;
	public static final int tw__login_btn_light=0x7f0201f6;
	public static final int tw__login_btn_pressed=0x7f0201f7;
	public static final int tw__login_btn_pressed_light=0x7f0201f8;
	/**
	 * Although its name ends in text_color_light, this entry carries type byte 0x02 like every
	 * other field here, so it is a drawable identifier.
	 */
	public static final int tw__login_btn_text_color_light=0x7f0201f9;
	public static final int tw__player_overlay=0x7f0201fa;
	public static final int tw__share_action=0x7f0201fb;
	public static final int tw__share_email_header=0x7f0201fc;
	public static final int tw__transparent=0x7f0201fd;
	public static final int ugc_deleted=0x7f0201fe;
	public static final int ugc_popup_more=0x7f0201ff;
	public static final int user_profile_ic_followed_by=0x7f020200;
	public static final int user_profile_ic_following=0x7f020201;
	/**
	 * This is the last declared field, but at index 0x202 (514) it is not the largest value;
	 * smssdk_dialog_btn_pre at 0x204 (516) is. A table indexed by the low 16 bits of these IDs
	 * therefore needs 517 slots, 0 to 0x204, to cover every field.
	 */
	public static final int warning_rectangle=0x7f020202;
}
