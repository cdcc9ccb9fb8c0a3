/*
 * Holds integer resource IDs for the app's layouts, one public static final int per layout, for
 * use wherever a layout is inflated or set as content, for example with Activity.setContentView or
 * LayoutInflater.inflate. Each value follows the platform's 0xPPTTEEEE form: package byte 0x7f,
 * type byte 0x03 shared by every field here, and a 16-bit entry index. There are no methods or
 * state. The values only mean something when paired with the resource table packed in the same
 * build, which maps each ID to its layout.
 */
package net.prireno.hrmestv;

/**
 * Every field is a constant variable initialized with a literal, so Java inlines the value into
 * each class that reads it instead of reading this class at run time. A changed value therefore
 * reaches only callers recompiled against it. A stale inlined copy points at whatever the resource
 * table now holds at that index.
 */
public final class R$layout {
    /**
     * Entry index 0x0000 is the first layout. The entries run without gaps in declaration order:
     * each field is one greater than the field above, so the field n places below this one,
     * counting from zero, carries 0x7f030000 + n.
     */
    public static final int ab_prireno = 0x7f030000;
    public static final int ab_reply_dropdown = 0x7f030001;
    public static final int ab_reply_dropdown_cell = 0x7f030002;
    /**
     * Passing one of these IDs to Activity.setContentView inflates the matching layout. An int
     * that is not a layout ID in the packaged table makes the lookup throw
     * Resources.NotFoundException rather than return null.
     */
    public static final int activity_about = 0x7f030003;
    public static final int activity_account = 0x7f030004;
    public static final int activity_add_following = 0x7f030005;
    public static final int activity_agreement = 0x7f030006;
    public static final int activity_change_password = 0x7f030007;
    public static final int activity_checkout_self_profile = 0x7f030008;
    public static final int activity_create_duel = 0x7f030009;
    public static final int activity_create_duel_instance = 0x7f03000a;
    public static final int activity_duel_check_popup = 0x7f03000b;
    public static final int activity_duel_detail = 0x7f03000c;
    public static final int activity_duel_popup = 0x7f03000d;
    public static final int activity_episode = 0x7f03000e;
    public static final int activity_feedback = 0x7f03000f;
    public static final int activity_first_login = 0x7f030010;
    public static final int activity_followed = 0x7f030011;
    public static final int activity_following = 0x7f030012;
    public static final int activity_forum = 0x7f030013;
    public static final int activity_guide = 0x7f030014;
    public static final int activity_head_image_zoom = 0x7f030015;
    /**
     * Worked example: 0x7f030016 splits into package 0x7f, type 0x03 and entry 0x0016, which is
     * 22. It is the twenty-third field counting from ab_prireno at entry 0, which matches the
     * gap-free sequence.
     */
    public static final int activity_prireno = 0x7f030016;
    public static final int activity_info_detail = 0x7f030017;
    public static final int activity_info_detail_reply = 0x7f030018;
    public static final int activity_info_detail_web = 0x7f030019;
    public static final int activity_introduction = 0x7f03001a;
    public static final int activity_invite_success_popup = 0x7f03001b;
    public static final int activity_main = 0x7f03001c;
    public static final int activity_modify_nick = 0x7f03001d;
    public static final int activity_phone_num_verify = 0x7f03001e;
    public static final int activity_pm_chat = 0x7f03001f;
    public static final int activity_pm_friends = 0x7f030020;
    public static final int activity_point = 0x7f030021;
    public static final int activity_private_policy = 0x7f030022;
    public static final int activity_program = 0x7f030023;
    public static final int activity_reset_password = 0x7f030024;
    public static final int activity_search_ugc_tag = 0x7f030025;
    public static final int activity_secret_login = 0x7f030026;
    public static final int activity_select_date_popup = 0x7f030027;
    public static final int activity_select_gender_popup = 0x7f030028;
    public static final int activity_select_location_popup = 0x7f030029;
    public static final int activity_select_login = 0x7f03002a;
    public static final int activity_select_profile_image_popup = 0x7f03002b;
    public static final int activity_select_signature_popup = 0x7f03002c;
    public static final int activity_self_duel_history = 0x7f03002d;
    public static final int activity_self_favorite = 0x7f03002e;
    public static final int activity_self_posts = 0x7f03002f;
    public static final int activity_self_profile = 0x7f030030;
    public static final int activity_set_password = 0x7f030031;
    public static final int activity_settings = 0x7f030032;
    public static final int activity_signup = 0x7f030033;
    public static final int activity_thread_detail = 0x7f030034;
    public static final int activity_ugc_add_tag = 0x7f030035;
    public static final int activity_ugc_detail_web = 0x7f030036;
    public static final int activity_ugc_edit = 0x7f030037;
    public static final int activity_ugc_edit_detail = 0x7f030038;
    public static final int activity_ugc_post_by_program = 0x7f030039;
    public static final int activity_ugc_post_byt_tag = 0x7f03003a;
    public static final int activity_umeng = 0x7f03003b;
    public static final int activity_user_following = 0x7f03003c;
    public static final int activity_user_profile = 0x7f03003d;
    public static final int activity_verify_supported_countries = 0x7f03003e;
    public static final int activity_web_view = 0x7f03003f;
    /**
     * Here the entry index passes 0x3f: 0x7f030040 is entry 64. The sequence continues unbroken
     * across the change of name prefix, so prefixes only group names and reserve no ID ranges.
     */
    public static final int cell_accept_game = 0x7f030040;
    public static final int cell_country = 0x7f030041;
    public static final int cell_divider_half = 0x7f030042;
    public static final int cell_divider_quarter = 0x7f030043;
    public static final int cell_duel_question = 0x7f030044;
    public static final int cell_duel_topic = 0x7f030045;
    public static final int cell_followed = 0x7f030046;
    public static final int cell_following = 0x7f030047;
    public static final int cell_forum_reply = 0x7f030048;
    public static final int cell_forum_thread = 0x7f030049;
    public static final int cell_hot_episode = 0x7f03004a;
    public static final int cell_hot_episode_row = 0x7f03004b;
    public static final int cell_hot_program = 0x7f03004c;
    public static final int cell_info_list_footer = 0x7f03004d;
    public static final int cell_info_reply = 0x7f03004e;
    public static final int cell_like_info_thread = 0x7f03004f;
    public static final int cell_like_thread_reply = 0x7f030050;
    public static final int cell_listview_header_description_hint = 0x7f030051;
    public static final int cell_load_more_end = 0x7f030052;
    public static final int cell_load_more_start = 0x7f030053;
    public static final int cell_main_activities = 0x7f030054;
    public static final int cell_my_duel = 0x7f030055;
    public static final int cell_notification_followed = 0x7f030056;
    public static final int cell_notification_like = 0x7f030057;
    public static final int cell_notification_reply = 0x7f030058;
    public static final int cell_pm_chat_text_other = 0x7f030059;
    public static final int cell_pm_chat_text_self = 0x7f03005a;
    public static final int cell_pm_chat_timestamp = 0x7f03005b;
    public static final int cell_pm_friends = 0x7f03005c;
    public static final int cell_pm_history = 0x7f03005d;
    public static final int cell_point_history = 0x7f03005e;
    public static final int cell_program = 0x7f03005f;
    public static final int cell_program_pager = 0x7f030060;
    public static final int cell_rank_userinfo = 0x7f030061;
    public static final int cell_search_country = 0x7f030062;
    public static final int cell_search_item = 0x7f030063;
    public static final int cell_search_tag = 0x7f030064;
    public static final int cell_share_item = 0x7f030065;
    public static final int cell_ugc = 0x7f030066;
    public static final int cell_ugc_edit_image = 0x7f030067;
    public static final int cell_ugc_trending_tag = 0x7f030068;
    public static final int cell_user_profile = 0x7f030069;
    public static final int cell_win_lose = 0x7f03006a;
    /**
     * The com_facebook_, dgts__ and tw__ prefixed fields further down share type byte 0x03 and the
     * same run of entry indexes as every other field here. They therefore occupy one table with
     * the rest, and an ID alone does not tell which prefix group it came from.
     */
    public static final int com_facebook_activity_layout = 0x7f03006b;
    public static final int com_facebook_login_fragment = 0x7f03006c;
    public static final int com_facebook_tooltip_bubble = 0x7f03006d;
    /**
     * Field names such as dgts__activity_confirmation keep the double underscore as declared, and
     * code that refers to them must use that exact spelling.
     */
    public static final int dgts__activity_confirmation = 0x7f03006e;
    public static final int dgts__activity_contacts = 0x7f03006f;
    public static final int dgts__activity_failure = 0x7f030070;
    public static final int dgts__activity_phone_number = 0x7f030071;
    public static final int dgts__activity_pin_code = 0x7f030072;
    public static final int dgts__country_row = 0x7f030073;
    public static final int dgts__state_button = 0x7f030074;
    public static final int dialog_share = 0x7f030075;
    /**
     * Every field here, including the fragment_ ones from 0x7f030076 to 0x7f03008f, is just an
     * int. The type checker cannot stop one being passed where a string, drawable or style ID is
     * expected, so such a mix-up shows up only at run time.
     */
    public static final int fragment_accept_duel = 0x7f030076;
    public static final int fragment_forum = 0x7f030077;
    public static final int fragment_game = 0x7f030078;
    public static final int fragment_info_list = 0x7f030079;
    public static final int fragment_main = 0x7f03007a;
    public static final int fragment_message = 0x7f03007b;
    public static final int fragment_my_duel = 0x7f03007c;
    public static final int fragment_my_duel_history = 0x7f03007d;
    public static final int fragment_notification = 0x7f03007e;
    public static final int fragment_notification_followed = 0x7f03007f;
    public static final int fragment_notification_like = 0x7f030080;
    public static final int fragment_notification_reply = 0x7f030081;
    public static final int fragment_pm_history = 0x7f030082;
    public static final int fragment_point_history = 0x7f030083;
    public static final int fragment_program_episodes = 0x7f030084;
    public static final int fragment_program_intro = 0x7f030085;
    public static final int fragment_self = 0x7f030086;
    public static final int fragment_self_favorite = 0x7f030087;
    public static final int fragment_self_favorite_infos = 0x7f030088;
    public static final int fragment_top_board = 0x7f030089;
    public static final int fragment_ugc = 0x7f03008a;
    public static final int fragment_ugc_base = 0x7f03008b;
    public static final int fragment_ugc_trending = 0x7f03008c;
    public static final int fragment_user_activity_game = 0x7f03008d;
    public static final int fragment_user_posts = 0x7f03008e;
    public static final int fragment_user_profile = 0x7f03008f;
    /**
     * 0x7f030090 is entry 144. All entries stay well inside the 16-bit entry field, since the
     * largest here is 0x00d9, so none spills into the type byte.
     */
    public static final int getui_notification = 0x7f030090;
    public static final int guide_04 = 0x7f030091;
    public static final int hall_of_inspiration = 0x7f030092;
    public static final int header_create_duel_gallery = 0x7f030093;
    public static final int increment_popup_dialog = 0x7f030094;
    /**
     * The info_brief_ fields span 0x7f030095 to 0x7f0300a9, twenty-one consecutive entries, and
     * info_detail_ follows at 0x7f0300aa. Nothing in the IDs marks membership in a name group, so
     * testing for one means listing its fields.
     */
    public static final int info_brief_base = 0x7f030095;
    public static final int info_brief_center_title = 0x7f030096;
    public static final int info_brief_discussion = 0x7f030097;
    public static final int info_brief_full_image = 0x7f030098;
    public static final int info_brief_guess_answer_border_mask = 0x7f030099;
    public static final int info_brief_guess_answer_choice = 0x7f03009a;
    public static final int info_brief_guess_answer_result = 0x7f03009b;
    public static final int info_brief_guess_border_mask = 0x7f03009c;
    public static final int info_brief_guess_choice = 0x7f03009d;
    public static final int info_brief_guess_confirm = 0x7f03009e;
    public static final int info_brief_guess_mix = 0x7f03009f;
    public static final int info_brief_guess_result = 0x7f0300a0;
    public static final int info_brief_half_image_left = 0x7f0300a1;
    public static final int info_brief_half_image_right = 0x7f0300a2;
    public static final int info_brief_image_top_title_bottom = 0x7f0300a3;
    public static final int info_brief_text = 0x7f0300a4;
    public static final int info_brief_title_small_image = 0x7f0300a5;
    public static final int info_brief_vote_choice = 0x7f0300a6;
    public static final int info_brief_vote_confirm = 0x7f0300a7;
    public static final int info_brief_vote_mix = 0x7f0300a8;
    public static final int info_brief_vote_result = 0x7f0300a9;
    public static final int info_detail_base = 0x7f0300aa;
    public static final int info_detail_gallery = 0x7f0300ab;
    public static final int info_detail_guess_answer = 0x7f0300ac;
    public static final int info_detail_large_image = 0x7f0300ad;
    public static final int info_detail_small_image = 0x7f0300ae;
    public static final int info_detail_text = 0x7f0300af;
    public static final int info_detail_vote = 0x7f0300b0;
    /**
     * The six messenger_button_send_ fields are distinct layouts with consecutive IDs 0x7f0300b1
     * through 0x7f0300b6. Choosing a variant means choosing a field, because nothing here derives
     * one ID from another.
     */
    public static final int messenger_button_send_blue_large = 0x7f0300b1;
    public static final int messenger_button_send_blue_round = 0x7f0300b2;
    public static final int messenger_button_send_blue_small = 0x7f0300b3;
    public static final int messenger_button_send_white_large = 0x7f0300b4;
    public static final int messenger_button_send_white_round = 0x7f0300b5;
    public static final int messenger_button_send_white_small = 0x7f0300b6;
    public static final int notification_inc = 0x7f0300b7;
    /**
     * From 0x7f0300b8 the panel_ fields run to 0x7f0300c3, twelve entries. As with every field
     * here, each is final, so assigning to one is a compile error, and a value can only change
     * together with the resource table it indexes.
     */
    public static final int panel_bottom_bar = 0x7f0300b8;
    public static final int panel_create_duel = 0x7f0300b9;
    public static final int panel_guess_result = 0x7f0300ba;
    public static final int panel_like_reply_share_bar = 0x7f0300bb;
    public static final int panel_phone_verify = 0x7f0300bc;
    public static final int panel_pm_signup_show = 0x7f0300bd;
    public static final int panel_profile_head = 0x7f0300be;
    public static final int panel_profile_scrollview = 0x7f0300bf;
    public static final int panel_reply = 0x7f0300c0;
    public static final int panel_signup_show = 0x7f0300c1;
    public static final int panel_vote_choice = 0x7f0300c2;
    public static final int panel_vote_result = 0x7f0300c3;
    public static final int popup_like_reply = 0x7f0300c4;
    public static final int popup_progress = 0x7f0300c5;
    public static final int popup_ugc_detail = 0x7f0300c6;
    public static final int pull_to_refresh_header_horizontal = 0x7f0300c7;
    public static final int pull_to_refresh_header_vertical = 0x7f0300c8;
    public static final int setting_entry_double_text = 0x7f0300c9;
    public static final int text_person_profile_key = 0x7f0300ca;
    public static final int text_person_profile_value = 0x7f0300cb;
    public static final int text_seek_bar = 0x7f0300cc;
    /**
     * The nine tw__ fields, 0x7f0300cd through 0x7f0300d5, sit between text_seek_bar and
     * view_float_button. Entry order follows the declared sequence rather than keeping prefix
     * groups apart.
     */
    public static final int tw__action_bar = 0x7f0300cd;
    public static final int tw__activity_composer = 0x7f0300ce;
    public static final int tw__activity_oauth = 0x7f0300cf;
    public static final int tw__activity_share_email = 0x7f0300d0;
    public static final int tw__app_card = 0x7f0300d1;
    public static final int tw__composer_view = 0x7f0300d2;
    public static final int tw__player_activity = 0x7f0300d3;
    public static final int tw__tweet = 0x7f0300d4;
    public static final int tw__tweet_compact = 0x7f0300d5;
    public static final int view_float_button = 0x7f0300d6;
    public static final int view_like_button = 0x7f0300d7;
    public static final int view_load_more_cell = 0x7f0300d8;
    /**
     * 0x7f0300d9 is entry 217, the highest in this class. The class therefore holds 218 layout
     * IDs, entries 0 through 217, with no index repeated.
     */
    public static final int view_text_progress_bar = 0x7f0300d9;
}
