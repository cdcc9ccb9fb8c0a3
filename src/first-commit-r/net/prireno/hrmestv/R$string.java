/*
 * Maps each named string resource of the net.prireno.hrmestv app to an integer resource ID, so
 * code can pass the ID to Android calls such as Context.getString or TextView.setText instead of
 * writing literal text. Every member is a public static final int with a constant initializer, so
 * there is no state to share, no call order and nothing to initialize. The 770 fields take the
 * values 0x7f0c0000 through 0x7f0c0301, each value used once, although declaration order does not
 * always match value order. Because the values are compile-time constants, any class that reads
 * them copies the numbers into its own bytecode.
 */
package net.prireno.hrmestv;

/**
 * The class is final and declares no methods, so it serves only as a namespace for the constants.
 * The $ is part of the class name as declared, so code that refers to this declaration uses the
 * name R$string. Every field is a plain int, so the compiler cannot tell a string ID from an
 * ordinary number or from an ID of another resource type. A wrong ID therefore compiles and only
 * fails, or shows the wrong text, at run time.
 */
public final class R$string {
    /**
     * The values follow the standard Android resource ID layout 0xPPTTEEEE. Here the package byte
     * is 0x7f, the type byte is 0x0c and the entry index is 0x0000, so accept is entry 0 of this
     * type. Every field in the class shares the upper half 0x7f0c, and only the low 16 bits differ
     * from field to field.
     */
    public static final int accept=0x7f0c0000;
    /**
     * The account_ entries fill one contiguous block from 0x0001 to 0x0015. account_prireno_id
     * (0x0007) comes before account_id (0x0008), so value order here is not the plain alphabetical
     * order of the names. Look a value up by its field name; never predict it from where the name
     * would sort.
     */
    public static final int account_bind=0x7f0c0001;
    public static final int account_bind_failed=0x7f0c0002;
    public static final int account_change_password=0x7f0c0003;
    public static final int account_contract=0x7f0c0004;
    public static final int account_contract_url=0x7f0c0005;
    public static final int account_email=0x7f0c0006;
    public static final int account_prireno_id=0x7f0c0007;
    public static final int account_id=0x7f0c0008;
    public static final int account_no_favorite_hint=0x7f0c0009;
    public static final int account_no_followed_hint=0x7f0c000a;
    public static final int account_no_following_hint=0x7f0c000b;
    public static final int account_no_friend_hint=0x7f0c000c;
    public static final int account_no_notification_hint=0x7f0c000d;
    public static final int account_no_pm_hint=0x7f0c000e;
    public static final int account_not_binded=0x7f0c000f;
    public static final int account_quit_account=0x7f0c0010;
    public static final int account_settings=0x7f0c0011;
    public static final int account_switch_account=0x7f0c0012;
    public static final int account_unbind=0x7f0c0013;
    public static final int account_weibo_id=0x7f0c0014;
    public static final int account_weixin_id=0x7f0c0015;
    public static final int add_following=0x7f0c0016;
    public static final int add_following_no_find_hint=0x7f0c0017;
    public static final int add_following_search=0x7f0c0018;
    public static final int add_tag=0x7f0c0019;
    public static final int all_comments=0x7f0c001a;
    /**
     * app_name is 0x7f0c001b, which is entry 27 (0x1b) of this type. Like every field here it is
     * inlined wherever it is used. A caller compiled against a different value keeps that old
     * number until the caller is recompiled, so after any change to these values every user of
     * this class must be rebuilt.
     */
    public static final int app_name=0x7f0c001b;
    public static final int aspect_ratio_too_exaggerated=0x7f0c001c;
    public static final int back=0x7f0c001d;
    public static final int bind_email_message=0x7f0c001e;
    public static final int bind_phone_number=0x7f0c001f;
    public static final int binding_email=0x7f0c0020;
    public static final int birthday=0x7f0c0021;
    public static final int bottom_bar_guide_hint=0x7f0c0022;
    public static final int bottom_guide_know=0x7f0c0023;
    public static final int buy_now=0x7f0c0024;
    /**
     * cancel is 0x7f0c0025. Passing it to a method that expects a layout, drawable or other
     * resource ID still compiles, because all IDs are ints, but it fails at run time. If an ID has
     * no matching entry, Resources.getString throws Resources.NotFoundException.
     */
    public static final int cancel=0x7f0c0025;
    public static final int cancel_followed_hint=0x7f0c0026;
    public static final int cancel_followed_hint_active=0x7f0c0027;
    public static final int cancel_following=0x7f0c0028;
    public static final int cancel_like=0x7f0c0029;
    public static final int change_password=0x7f0c002a;
    public static final int change_password_error=0x7f0c002b;
    public static final int change_password_hint=0x7f0c002c;
    public static final int change_password_succeed=0x7f0c002d;
    public static final int cheer=0x7f0c002e;
    public static final int cheer_again_submit=0x7f0c002f;
    public static final int cheer_choice=0x7f0c0030;
    public static final int cheer_db=0x7f0c0031;
    public static final int cheer_hint_text=0x7f0c0032;
    public static final int cheer_result=0x7f0c0033;
    public static final int cheer_submit=0x7f0c0034;
    public static final int cheer_total_db=0x7f0c0035;
    /**
     * The four clear_cache entries take the consecutive values 0x0036 to 0x0039. Consecutive
     * values within one prefix are not guaranteed in this class, so code must not step from one
     * entry to the next by adding 1.
     */
    public static final int clear_cache=0x7f0c0036;
    public static final int clear_cache_calculating=0x7f0c0037;
    public static final int clear_cache_clearing=0x7f0c0038;
    public static final int clear_cache_over=0x7f0c0039;
    public static final int colon=0x7f0c003a;
    public static final int com_crashlytics_android_build_id=0x7f0c003b;
    public static final int com_facebook_image_download_unknown_error=0x7f0c003c;
    public static final int com_facebook_internet_permission_error_message=0x7f0c003d;
    public static final int com_facebook_internet_permission_error_title=0x7f0c003e;
    public static final int com_facebook_like_button_liked=0x7f0c003f;
    public static final int com_facebook_like_button_not_liked=0x7f0c0040;
    public static final int com_facebook_loading=0x7f0c0041;
    public static final int com_facebook_loginview_cancel_action=0x7f0c0042;
    public static final int com_facebook_loginview_log_in_button=0x7f0c0043;
    public static final int com_facebook_loginview_log_in_button_long=0x7f0c0044;
    public static final int com_facebook_loginview_log_out_action=0x7f0c0045;
    public static final int com_facebook_loginview_log_out_button=0x7f0c0046;
    public static final int com_facebook_loginview_logged_in_as=0x7f0c0047;
    public static final int com_facebook_loginview_logged_in_using_facebook=0x7f0c0048;
    public static final int com_facebook_send_button_text=0x7f0c0049;
    public static final int com_facebook_share_button_text=0x7f0c004a;
    public static final int com_facebook_tooltip_default=0x7f0c004b;
    public static final int comment=0x7f0c004c;
    public static final int confirm=0x7f0c004d;
    public static final int connect_failed_emchat=0x7f0c004e;
    public static final int copy=0x7f0c004f;
    public static final int copyright=0x7f0c0050;
    public static final int create=0x7f0c0051;
    public static final int create_duel_ask=0x7f0c0052;
    public static final int create_duel_cost=0x7f0c0053;
    public static final int create_game_label=0x7f0c0054;
    /**
     * The value 0x7f0c0055 is only a lookup key. The country code text itself lives in the string
     * resource and is read through the Resources API, so changing the default means editing that
     * resource, not this number.
     */
    public static final int default_country_code=0x7f0c0055;
    public static final int delete=0x7f0c0056;
    public static final int delete_confirm=0x7f0c0057;
    public static final int delete_dialog_message=0x7f0c0058;
    public static final int delete_succes=0x7f0c0059;
    /**
     * The dgts__ block, written with a double underscore, runs from dgts__call_me at 0x005a to
     * dgts__verification_code at 0x0082: 0x82 - 0x5a + 1 = 41 entries. dgts_pin_code_terms at
     * 0x0083 uses a single underscore, so a text search for the dgts__ prefix misses it.
     */
    public static final int dgts__call_me=0x7f0c005a;
    public static final int dgts__calling=0x7f0c005b;
    public static final int dgts__confirmation_code=0x7f0c005c;
    public static final int dgts__confirmation_edit_hint=0x7f0c005d;
    public static final int dgts__confirmation_error=0x7f0c005e;
    public static final int dgts__confirmation_error_alternative=0x7f0c005f;
    public static final int dgts__confirmation_expired=0x7f0c0060;
    public static final int dgts__continue=0x7f0c0061;
    /**
     * Names that end in _format or begin with format_ suggest String.format-style text, but
     * nothing here records how many arguments each entry expects. Read the string resource before
     * calling getString(id, args), because a conversion without a matching argument makes
     * java.util.Formatter throw MissingFormatArgumentException.
     */
    public static final int dgts__country_spinner_format=0x7f0c0062;
    public static final int dgts__digits_logo_desc=0x7f0c0063;
    public static final int dgts__digits_logo_name_desc=0x7f0c0064;
    public static final int dgts__dismiss=0x7f0c0065;
    public static final int dgts__done=0x7f0c0066;
    public static final int dgts__email_request_edit_hint=0x7f0c0067;
    public static final int dgts__email_request_title=0x7f0c0068;
    public static final int dgts__find_your_friends=0x7f0c0069;
    public static final int dgts__image_header_description=0x7f0c006a;
    public static final int dgts__invalid_email=0x7f0c006b;
    public static final int dgts__login_digits_text=0x7f0c006c;
    public static final int dgts__network_error=0x7f0c006d;
    public static final int dgts__not_now=0x7f0c006e;
    public static final int dgts__okay=0x7f0c006f;
    public static final int dgts__phone_number_edit_hint=0x7f0c0070;
    public static final int dgts__phone_number_text=0x7f0c0071;
    public static final int dgts__pin_code_verification_title=0x7f0c0072;
    public static final int dgts__resend_confirmation_text=0x7f0c0073;
    public static final int dgts__sending=0x7f0c0074;
    public static final int dgts__success_desc=0x7f0c0075;
    public static final int dgts__terms_email_request=0x7f0c0076;
    public static final int dgts__terms_text=0x7f0c0077;
    public static final int dgts__terms_text_call_me=0x7f0c0078;
    public static final int dgts__terms_text_create=0x7f0c0079;
    public static final int dgts__terms_text_sign_in=0x7f0c007a;
    public static final int dgts__try_again=0x7f0c007b;
    public static final int dgts__try_again_confirmation=0x7f0c007c;
    public static final int dgts__try_again_email=0x7f0c007d;
    public static final int dgts__try_again_phone_number=0x7f0c007e;
    public static final int dgts__try_another_phone=0x7f0c007f;
    public static final int dgts__unsupported_operator_error=0x7f0c0080;
    public static final int dgts__upload_contacts=0x7f0c0081;
    public static final int dgts__verification_code=0x7f0c0082;
    public static final int dgts_pin_code_terms=0x7f0c0083;
    /**
     * The dialog_ entries are grouped by their middle word (message, option, title) rather than by
     * topic. For example, dialog_message_remove_favorite is 0x0085 but
     * dialog_title_remove_favorite is 0x009a, 21 entries later (0x9a - 0x85 = 0x15). A message and
     * its title therefore cannot be paired by a fixed offset.
     */
    public static final int dialog_message_quite_account=0x7f0c0084;
    public static final int dialog_message_remove_favorite=0x7f0c0085;
    public static final int dialog_message_remove_followed=0x7f0c0086;
    public static final int dialog_message_remove_following=0x7f0c0087;
    public static final int dialog_message_remove_like=0x7f0c0088;
    public static final int dialog_message_remove_pm=0x7f0c0089;
    public static final int dialog_message_remove_reply=0x7f0c008a;
    /**
     * Seven entries named dialog_message_require_account_ occupy 0x008b to 0x0091, but only one
     * ID, dialog_title_require_account at 0x00a0, carries the matching title name. Nothing in the
     * IDs links them, so any pairing of a message with a title or with the two
     * dialog_option_require_account_ choices lives in the calling code.
     */
    public static final int dialog_message_require_account_favor=0x7f0c008b;
    public static final int dialog_message_require_account_following=0x7f0c008c;
    public static final int dialog_message_require_account_guess=0x7f0c008d;
    public static final int dialog_message_require_account_like=0x7f0c008e;
    public static final int dialog_message_require_account_reply=0x7f0c008f;
    public static final int dialog_message_require_account_vote=0x7f0c0090;
    public static final int dialog_message_require_account_vote_cheer=0x7f0c0091;
    public static final int dialog_message_session_invalid=0x7f0c0092;
    public static final int dialog_message_unbind_weibo=0x7f0c0093;
    public static final int dialog_message_unbind_weixin=0x7f0c0094;
    public static final int dialog_option_require_account_no=0x7f0c0095;
    public static final int dialog_option_require_account_yes=0x7f0c0096;
    public static final int dialog_option_session_invalid_no=0x7f0c0097;
    public static final int dialog_option_session_invalid_yes=0x7f0c0098;
    public static final int dialog_title_quit_account=0x7f0c0099;
    public static final int dialog_title_remove_favorite=0x7f0c009a;
    public static final int dialog_title_remove_followed=0x7f0c009b;
    public static final int dialog_title_remove_following=0x7f0c009c;
    public static final int dialog_title_remove_like=0x7f0c009d;
    public static final int dialog_title_remove_pm=0x7f0c009e;
    public static final int dialog_title_remove_reply=0x7f0c009f;
    public static final int dialog_title_require_account=0x7f0c00a0;
    public static final int dialog_title_session_invalid=0x7f0c00a1;
    public static final int dialog_title_unbind=0x7f0c00a2;
    public static final int discover_default_text_hint=0x7f0c00a3;
    public static final int discover_user_default_text_hint=0x7f0c00a4;
    /**
     * These two are declared before the duel_ entries but have higher values. duel_yes is 0x00bf,
     * dummy_button is 0x00c0 and dummy_content is 0x00c1, and then editing_image continues at
     * 0x00c2. Declaration order in this class is not value order, so any tool or test that walks
     * the fields must not assume the values ascend.
     */
    public static final int dummy_button=0x7f0c00c0;
    public static final int dummy_content=0x7f0c00c1;
    /**
     * The 27 duel_ fields take 0x00a5 to 0x00bf without gaps (0xbf - 0xa5 + 1 = 27). The block
     * starts right after discover_user_default_text_hint at 0x00a4.
     */
    public static final int duel_accept_please_select=0x7f0c00a5;
    public static final int duel_accept_your_select=0x7f0c00a6;
    public static final int duel_ask_more=0x7f0c00a7;
    public static final int duel_cost=0x7f0c00a8;
    public static final int duel_cost_more=0x7f0c00a9;
    public static final int duel_create_game=0x7f0c00aa;
    public static final int duel_create_instance=0x7f0c00ab;
    public static final int duel_failure=0x7f0c00ac;
    public static final int duel_history_status_lost=0x7f0c00ad;
    public static final int duel_history_status_win=0x7f0c00ae;
    public static final int duel_less=0x7f0c00af;
    public static final int duel_lose=0x7f0c00b0;
    public static final int duel_loss=0x7f0c00b1;
    public static final int duel_no=0x7f0c00b2;
    public static final int duel_no_active_game_currently=0x7f0c00b3;
    /**
     * The five duel_payment_ entries (0x00b4 to 0x00b8) are separate IDs, and the calling code
     * chooses which one to show. Any of them resolves to valid text, so mapping an outcome to the
     * wrong constant shows the wrong message instead of raising an error.
     */
    public static final int duel_payment_enter_again=0x7f0c00b4;
    public static final int duel_payment_enter_ok=0x7f0c00b5;
    public static final int duel_payment_game_expired=0x7f0c00b6;
    public static final int duel_payment_no_enough_balance=0x7f0c00b7;
    public static final int duel_payment_slow_hand=0x7f0c00b8;
    public static final int duel_result_lost=0x7f0c00b9;
    public static final int duel_result_refund=0x7f0c00ba;
    public static final int duel_result_win=0x7f0c00bb;
    public static final int duel_success=0x7f0c00bc;
    public static final int duel_win=0x7f0c00bd;
    public static final int duel_win_rate=0x7f0c00be;
    public static final int duel_yes=0x7f0c00bf;
    public static final int editing_image=0x7f0c00c2;
    public static final int episode_back=0x7f0c00c3;
    public static final int episode_more=0x7f0c00c4;
    /**
     * The number in an err_ name is not encoded in its value. err_101 is 0x7f0c00c5 and err_119 is
     * 0x7f0c00d7, but err_124 comes next at 0x7f0c00d8 because no fields exist for 120 to 123. To
     * turn a numeric code into text, use an explicit switch or table keyed by these constants.
     */
    public static final int err_101=0x7f0c00c5;
    public static final int err_102=0x7f0c00c6;
    public static final int err_103=0x7f0c00c7;
    public static final int err_104=0x7f0c00c8;
    public static final int err_105=0x7f0c00c9;
    public static final int err_106=0x7f0c00ca;
    public static final int err_107=0x7f0c00cb;
    public static final int err_108=0x7f0c00cc;
    public static final int err_109=0x7f0c00cd;
    public static final int err_110=0x7f0c00ce;
    public static final int err_111=0x7f0c00cf;
    public static final int err_112=0x7f0c00d0;
    public static final int err_113=0x7f0c00d1;
    public static final int err_114=0x7f0c00d2;
    public static final int err_115=0x7f0c00d3;
    public static final int err_116=0x7f0c00d4;
    public static final int err_117=0x7f0c00d5;
    public static final int err_118=0x7f0c00d6;
    public static final int err_119=0x7f0c00d7;
    /**
     * The values skip no slots here even though the suffixes do. Computing an ID as err_101 plus
     * (code - 101) gives the right answer only up to 119. For code 124 it gives 0x7f0c00c5 + 23 =
     * 0x7f0c00dc, which is err_128, not err_124.
     */
    public static final int err_124=0x7f0c00d8;
    public static final int err_125=0x7f0c00d9;
    public static final int err_126=0x7f0c00da;
    public static final int err_127=0x7f0c00db;
    public static final int err_128=0x7f0c00dc;
    public static final int err_129=0x7f0c00dd;
    public static final int err_130=0x7f0c00de;
    public static final int err_131=0x7f0c00df;
    public static final int err_132=0x7f0c00e0;
    /**
     * From err_400 on, the suffixes jump further (400, then 407 to 410, then 500 to 502, then
     * 999), while the values stay consecutive from 0x00e1 to 0x00e9. err_999 at 0x00e9 is simply
     * the ninth of these nine entries and starts no separate range.
     */
    public static final int err_400=0x7f0c00e1;
    public static final int err_407=0x7f0c00e2;
    public static final int err_408=0x7f0c00e3;
    public static final int err_409=0x7f0c00e4;
    public static final int err_410=0x7f0c00e5;
    public static final int err_500=0x7f0c00e6;
    public static final int err_501=0x7f0c00e7;
    public static final int err_502=0x7f0c00e8;
    public static final int err_999=0x7f0c00e9;
    /**
     * The err_ entries named with words follow the numbered ones at 0x00ea to 0x00ef and carry no
     * numeric code. A table keyed by numeric codes cannot reach them, so code that shows them must
     * name the constant directly.
     */
    public static final int err_auth_canceled=0x7f0c00ea;
    public static final int err_auth_failed=0x7f0c00eb;
    public static final int err_todo=0x7f0c00ec;
    public static final int err_weibo_not_installed=0x7f0c00ed;
    public static final int err_weixin_not_installed=0x7f0c00ee;
    public static final int err_weixin_not_supported=0x7f0c00ef;
    public static final int facebook_no_install=0x7f0c00f0;
    public static final int favor=0x7f0c00f1;
    public static final int favored_already=0x7f0c00f2;
    public static final int feedback_error=0x7f0c00f3;
    public static final int feedback_hint=0x7f0c00f4;
    public static final int feedback_success=0x7f0c00f5;
    public static final int female=0x7f0c00f6;
    public static final int female_register=0x7f0c00f7;
    public static final int find_password=0x7f0c00f8;
    public static final int finish_shoot_screen=0x7f0c00f9;
    public static final int first_login=0x7f0c00fa;
    public static final int follow=0x7f0c00fb;
    public static final int followed=0x7f0c00fc;
    public static final int following=0x7f0c00fd;
    public static final int forget_password=0x7f0c00fe;
    /**
     * The format_ block spans 0x00ff to 0x011a, which is 28 entries. format_duel_add at 0x0100 is
     * simply the first entry whose index passes 255; the carry into the third hex digit has no
     * other meaning.
     */
    public static final int format_clear_cache_data=0x7f0c00ff;
    public static final int format_duel_add=0x7f0c0100;
    public static final int format_duel_lose=0x7f0c0101;
    public static final int format_duel_range=0x7f0c0102;
    public static final int format_duel_refund=0x7f0c0103;
    public static final int format_duel_sub=0x7f0c0104;
    public static final int format_find_new_version=0x7f0c0105;
    public static final int format_forum_more_replies=0x7f0c0106;
    public static final int format_m=0x7f0c0107;
    public static final int format_main_countdown=0x7f0c0108;
    public static final int format_message_forum=0x7f0c0109;
    public static final int format_message_info=0x7f0c010a;
    public static final int format_notification_program_quote=0x7f0c010b;
    public static final int format_post_floor=0x7f0c010c;
    public static final int format_program_quote=0x7f0c010d;
    public static final int format_reply_count=0x7f0c010e;
    public static final int format_reply_to=0x7f0c010f;
    public static final int format_signature_text_count=0x7f0c0110;
    /**
     * The six format_time_before_ units (day, hour, minute, month, second, year) take 0x0111 to
     * 0x0116 in alphabetical order of the unit word. The values do not rank the units by length of
     * time, so code that picks a unit from an elapsed duration must compare the durations itself
     * and then select the constant.
     */
    public static final int format_time_before_day=0x7f0c0111;
    public static final int format_time_before_hour=0x7f0c0112;
    public static final int format_time_before_minute=0x7f0c0113;
    public static final int format_time_before_month=0x7f0c0114;
    public static final int format_time_before_second=0x7f0c0115;
    public static final int format_time_before_year=0x7f0c0116;
    public static final int format_update_already_latest=0x7f0c0117;
    public static final int format_verify_code_countdown=0x7f0c0118;
    public static final int format_vote_date=0x7f0c0119;
    public static final int format_vote_time=0x7f0c011a;
    public static final int function_inroduction_url=0x7f0c011b;
    public static final int function_introduction=0x7f0c011c;
    public static final int gender=0x7f0c011d;
    /**
     * The guess_ entries run from 0x011e to 0x012c. Within them, the guess_mix_ entries cover
     * 0x0120 to 0x012a, which is eleven fields (0x12a - 0x120 + 1). guess_scratch_answer and
     * guess_wait_answer follow at 0x012b and 0x012c.
     */
    public static final int guess=0x7f0c011e;
    public static final int guess_correct_answer=0x7f0c011f;
    public static final int guess_mix_answer_hint=0x7f0c0120;
    public static final int guess_mix_answer_push=0x7f0c0121;
    public static final int guess_mix_answer_right_text=0x7f0c0122;
    public static final int guess_mix_answer_right_title=0x7f0c0123;
    public static final int guess_mix_answer_waiting=0x7f0c0124;
    public static final int guess_mix_answer_wrong_text=0x7f0c0125;
    public static final int guess_mix_answer_wrong_title=0x7f0c0126;
    public static final int guess_mix_disable_hint=0x7f0c0127;
    public static final int guess_mix_disable_title=0x7f0c0128;
    public static final int guess_mix_select_end_waiting=0x7f0c0129;
    public static final int guess_mix_start_hint=0x7f0c012a;
    public static final int guess_scratch_answer=0x7f0c012b;
    public static final int guess_wait_answer=0x7f0c012c;
    /**
     * The step number in a guide0N_ name appears only in the name. The values 0x012d to 0x0132
     * rise by one per field, with two fields for each step. guide03_tap_to_like, for example, is
     * 0x012f, a value that cannot be derived from the digit 3.
     */
    public static final int guide02_synchronized_push=0x7f0c012d;
    public static final int guide02_want_to_watch=0x7f0c012e;
    public static final int guide03_tap_to_like=0x7f0c012f;
    public static final int guide03_want_to_chat=0x7f0c0130;
    public static final int guide04_One_stop_to_purchase=0x7f0c0131;
    public static final int guide04_want_to_buy=0x7f0c0132;
    public static final int guide_finish=0x7f0c0133;
    public static final int hall_coming_soon=0x7f0c0134;
    /**
     * hint_prireno_id (0x0135) comes before hint_new_password (0x0136) both in value and in
     * declaration. This is another place where the values do not follow the alphabetical order of
     * the names.
     */
    public static final int hint_prireno_id=0x7f0c0135;
    public static final int hint_new_password=0x7f0c0136;
    public static final int hint_new_password_again=0x7f0c0137;
    public static final int hint_old_password=0x7f0c0138;
    public static final int hint_signup_password=0x7f0c0139;
    public static final int hot_comments=0x7f0c013a;
    /**
     * The six prireno entries sit between hot_comments (0x013a) and hyku_ID_not_valid (0x0141), at
     * 0x013b to 0x0140. Code or tools that expect a name's alphabetical position to predict its
     * value would go wrong here.
     */
    public static final int prireno=0x7f0c013b;
    public static final int prireno_email=0x7f0c013c;
    public static final int prireno_password=0x7f0c013d;
    public static final int prireno_signup_message=0x7f0c013e;
    public static final int prireno_software=0x7f0c013f;
    public static final int prireno_update=0x7f0c0140;
    /**
     * hyku_ID_not_valid and hyku_id_copyed differ in letter case. Java names are case-sensitive,
     * so they are separate fields at 0x0141 and 0x0143, with hyku_client_version at 0x0142 between
     * them.
     */
    public static final int hyku_ID_not_valid=0x7f0c0141;
    public static final int hyku_client_version=0x7f0c0142;
    public static final int hyku_id_copyed=0x7f0c0143;
    public static final int hyku_phone=0x7f0c0144;
    public static final int hyku_verify_code=0x7f0c0145;
    public static final int image_too_big=0x7f0c0146;
    public static final int info_list_poster_bottom=0x7f0c0147;
    public static final int info_list_poster_middle=0x7f0c0148;
    public static final int info_list_poster_top=0x7f0c0149;
    public static final int input_password=0x7f0c014a;
    public static final int input_tag=0x7f0c014b;
    public static final int invite_friend_hyku_id=0x7f0c014c;
    public static final int invite_hyku_id=0x7f0c014d;
    public static final int invite_person_id=0x7f0c014e;
    public static final int invite_success=0x7f0c014f;
    public static final int kit_name=0x7f0c0150;
    public static final int latest=0x7f0c0151;
    public static final int like=0x7f0c0152;
    public static final int like_add=0x7f0c0153;
    public static final int like_subtract=0x7f0c0154;
    /**
     * link_common (0x0155) is one field among the seven link_ entries (0x0155 to 0x015b). Nothing
     * here makes it a fallback for the others, so a caller that needs a default for an unlisted
     * link kind must choose that constant explicitly.
     */
    public static final int link_common=0x7f0c0155;
    public static final int link_download=0x7f0c0156;
    public static final int link_listen=0x7f0c0157;
    public static final int link_location=0x7f0c0158;
    public static final int link_play=0x7f0c0159;
    public static final int link_shopping=0x7f0c015a;
    public static final int link_web=0x7f0c015b;
    public static final int list_item_hide=0x7f0c015c;
    public static final int load_banner=0x7f0c015d;
    public static final int load_banner_finish=0x7f0c015e;
    /**
     * The four load_more_ states take 0x015f to 0x0162, with normal_end below normal_start. The
     * numbers therefore do not reflect the order in which a list passes through these states, and
     * code must not compare them to decide which state comes first.
     */
    public static final int load_more_loading=0x7f0c015f;
    public static final int load_more_no_more=0x7f0c0160;
    public static final int load_more_normal_end=0x7f0c0161;
    public static final int load_more_normal_start=0x7f0c0162;
    public static final int loading=0x7f0c0163;
    public static final int location=0x7f0c0164;
    public static final int login=0x7f0c0165;
    public static final int login_facebook=0x7f0c0166;
    public static final int login_to_join_the_game=0x7f0c0167;
    public static final int login_to_view_duel_history=0x7f0c0168;
    public static final int login_twitter=0x7f0c0169;
    public static final int login_verify_code=0x7f0c016a;
    public static final int login_weibo=0x7f0c016b;
    public static final int login_weixin=0x7f0c016c;
    public static final int login_with_secret=0x7f0c016d;
    /**
     * The five tab labels take 0x016e to 0x0172. Their values rise in alphabetical order of the
     * last word (duels, me, message, program, ugc). Any on-screen tab order comes from where the
     * labels are used, not from these numbers.
     */
    public static final int main_acitvity_tab_duels=0x7f0c016e;
    public static final int main_acitvity_tab_me=0x7f0c016f;
    public static final int main_acitvity_tab_message=0x7f0c0170;
    public static final int main_acitvity_tab_program=0x7f0c0171;
    public static final int main_acitvity_tab_ugc=0x7f0c0172;
    public static final int main_bottom_bar_guide_title=0x7f0c0173;
    public static final int main_countdown_live=0x7f0c0174;
    public static final int main_countdown_recent=0x7f0c0175;
    public static final int main_countdown_waiting=0x7f0c0176;
    public static final int main_top_bar=0x7f0c0177;
    /**
     * male (0x0178) and female (0x00f6) have unrelated values, and so do male_register (0x0179)
     * and female_register (0x00f7). A gender choice must map to its ID explicitly rather than by
     * an offset from the other option.
     */
    public static final int male=0x7f0c0178;
    public static final int male_register=0x7f0c0179;
    public static final int meizu=0x7f0c017a;
    public static final int meizu_first_guide=0x7f0c017b;
    public static final int meizu_second_guide=0x7f0c017c;
    public static final int menu_feedback=0x7f0c017d;
    public static final int menu_mine=0x7f0c017e;
    public static final int menu_more=0x7f0c017f;
    public static final int menu_setting=0x7f0c0180;
    public static final int menu_user_settings=0x7f0c0181;
    public static final int message_reply_title=0x7f0c0182;
    public static final int messenger_send_button_text=0x7f0c0183;
    public static final int modify=0x7f0c0184;
    public static final int modify_nick=0x7f0c0185;
    public static final int more_hot_comments=0x7f0c0186;
    public static final int my_account=0x7f0c0187;
    /**
     * The eight my_duel_ entries fill 0x0188 to 0x018f. my_duel_no_active_game_currently (0x018d)
     * and duel_no_active_game_currently (0x00b3) are separate IDs, and the caller decides which
     * one to show.
     */
    public static final int my_duel_accepted=0x7f0c0188;
    public static final int my_duel_check=0x7f0c0189;
    public static final int my_duel_check_hint=0x7f0c018a;
    public static final int my_duel_expired=0x7f0c018b;
    public static final int my_duel_expired_hint=0x7f0c018c;
    public static final int my_duel_no_active_game_currently=0x7f0c018d;
    public static final int my_duel_time=0x7f0c018e;
    public static final int my_duel_waitting=0x7f0c018f;
    public static final int my_space=0x7f0c0190;
    public static final int new_password=0x7f0c0191;
    public static final int new_password_again=0x7f0c0192;
    public static final int new_phone_verify_title=0x7f0c0193;
    public static final int next_step=0x7f0c0194;
    public static final int nick_update_success=0x7f0c0195;
    public static final int nickname_has_been_occupied=0x7f0c0196;
    public static final int no=0x7f0c0197;
    public static final int no_account_notification_hint=0x7f0c0198;
    public static final int no_account_pm_hint=0x7f0c0199;
    public static final int no_comments=0x7f0c019a;
    public static final int no_fill=0x7f0c019b;
    public static final int no_game=0x7f0c019c;
    public static final int no_point=0x7f0c019d;
    public static final int no_set=0x7f0c019e;
    public static final int not_now=0x7f0c019f;
    public static final int not_updated_yet=0x7f0c01a0;
    public static final int notification_followed_title=0x7f0c01a1;
    public static final int notification_like_title=0x7f0c01a2;
    public static final int notification_summary_body=0x7f0c01a3;
    public static final int old_password=0x7f0c01a4;
    public static final int old_phone_verify_title=0x7f0c01a5;
    public static final int original_password=0x7f0c01a6;
    /**
     * The five password_ entries (0x01a7 to 0x01ab) are separate messages. pasword at 0x01ac is
     * its own field with a different spelling, so a search for the password_ prefix does not find
     * it.
     */
    public static final int password_include_blank=0x7f0c01a7;
    public static final int password_include_chinese=0x7f0c01a8;
    public static final int password_not_valied=0x7f0c01a9;
    public static final int password_right_format=0x7f0c01aa;
    public static final int password_too_short=0x7f0c01ab;
    public static final int pasword=0x7f0c01ac;
    public static final int person_center=0x7f0c01ad;
    public static final int phone_number=0x7f0c01ae;
    public static final int phone_number_error=0x7f0c01af;
    public static final int photo=0x7f0c01b0;
    public static final int picture_delete_warning=0x7f0c01b1;
    public static final int pm=0x7f0c01b2;
    public static final int pm_chat_post_comment=0x7f0c01b3;
    public static final int pm_summary_body=0x7f0c01b4;
    public static final int point_history_description=0x7f0c01b5;
    public static final int points_my_point_history=0x7f0c01b6;
    public static final int points_my_top_board=0x7f0c01b7;
    public static final int points_today=0x7f0c01b8;
    public static final int post=0x7f0c01b9;
    public static final int post_comment=0x7f0c01ba;
    public static final int posts=0x7f0c01bb;
    public static final int previous_step=0x7f0c01bc;
    public static final int private_message=0x7f0c01bd;
    public static final int private_policy=0x7f0c01be;
    public static final int private_policy_url=0x7f0c01bf;
    public static final int program_broadcast_date=0x7f0c01c0;
    public static final int program_list_header_hot_episodes=0x7f0c01c1;
    /**
     * There are two parallel sets of three labels: the from_bottom_ variants at 0x01c2 to 0x01c4
     * and the plain variants at 0x01c5 to 0x01c7. Each plain label is exactly 3 above its
     * from_bottom_ twin; for example, pull is 0x01c2 in one set and 0x01c5 in the other. The
     * offset holds only because both sets have the same three suffixes.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f0c01c2;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f0c01c3;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f0c01c4;
    public static final int pull_to_refresh_pull_label=0x7f0c01c5;
    public static final int pull_to_refresh_refreshing_label=0x7f0c01c6;
    public static final int pull_to_refresh_release_label=0x7f0c01c7;
    /**
     * refresh_day is singular, while refresh_hours, refresh_minutes and refresh_seconds are
     * plural. Their values 0x01c8 to 0x01cb run day, hours, minutes, seconds, which here happens
     * to be both alphabetical and from the longest unit to the shortest.
     */
    public static final int refresh_day=0x7f0c01c8;
    public static final int refresh_hours=0x7f0c01c9;
    public static final int refresh_minutes=0x7f0c01ca;
    public static final int refresh_seconds=0x7f0c01cb;
    public static final int register_email=0x7f0c01cc;
    public static final int reply=0x7f0c01cd;
    public static final int report=0x7f0c01ce;
    public static final int report_dialog_message=0x7f0c01cf;
    public static final int report_succes=0x7f0c01d0;
    /**
     * request_verification_code_so_frequency (0x01d1) and the two smssdk_ rate entries at 0x0282
     * and 0x0283 are separate fields. Which text the user sees depends only on which constant the
     * caller passes.
     */
    public static final int request_verification_code_so_frequency=0x7f0c01d1;
    public static final int resend_verify_code=0x7f0c01d2;
    public static final int reset_password=0x7f0c01d3;
    public static final int reset_password_finish=0x7f0c01d4;
    public static final int reset_password_tab=0x7f0c01d5;
    public static final int save=0x7f0c01d6;
    public static final int save_now=0x7f0c01d7;
    public static final int search=0x7f0c01d8;
    public static final int search_tag_default_hint=0x7f0c01d9;
    public static final int search_tag_hint=0x7f0c01da;
    public static final int secret_hide=0x7f0c01db;
    public static final int secret_login_error=0x7f0c01dc;
    public static final int select_banner=0x7f0c01dd;
    public static final int select_duel_side=0x7f0c01de;
    public static final int select_gender=0x7f0c01df;
    public static final int select_head=0x7f0c01e0;
    public static final int self_duel_history=0x7f0c01e1;
    public static final int self_profile_information=0x7f0c01e2;
    public static final int send=0x7f0c01e3;
    public static final int send_failed_try_again=0x7f0c01e4;
    public static final int send_new_password=0x7f0c01e5;
    public static final int send_to=0x7f0c01e6;
    public static final int send_verification_code_fail=0x7f0c01e7;
    public static final int send_verify_code=0x7f0c01e8;
    public static final int service_not_supported=0x7f0c01e9;
    /**
     * set_password_success (0x01ea) and set_pwd_success (0x01ec) are separate IDs, with
     * set_password_tab (0x01eb) between them. Switching one for the other still compiles and
     * simply shows the other resource's text.
     */
    public static final int set_password_success=0x7f0c01ea;
    public static final int set_password_tab=0x7f0c01eb;
    public static final int set_pwd_success=0x7f0c01ec;
    public static final int setting_about=0x7f0c01ed;
    public static final int setting_hall=0x7f0c01ee;
    public static final int setting_password=0x7f0c01ef;
    public static final int setting_point=0x7f0c01f0;
    public static final int share=0x7f0c01f1;
    public static final int share_address_text=0x7f0c01f2;
    public static final int share_dialog_facebook=0x7f0c01f3;
    public static final int share_dialog_twitter=0x7f0c01f4;
    public static final int share_dialog_wechat_moments=0x7f0c01f5;
    public static final int share_dialog_weibo=0x7f0c01f6;
    public static final int share_dialog_weixin=0x7f0c01f7;
    public static final int share_guess1=0x7f0c01f8;
    public static final int share_guess2=0x7f0c01f9;
    public static final int share_hint_message=0x7f0c01fa;
    public static final int share_image_hint=0x7f0c01fb;
    /**
     * Each share_ stem with a numeric suffix is numbered consecutively, so share_markN is 0x01fb +
     * N for N from 1 to 4; for example, share_mark4 is 0x01fb + 4 = 0x01ff. A caller that picks a
     * variant at random must stay within that stem's count: two for guess, four for mark, three
     * for other, three for scream and two for vote.
     */
    public static final int share_mark1=0x7f0c01fc;
    public static final int share_mark2=0x7f0c01fd;
    public static final int share_mark3=0x7f0c01fe;
    public static final int share_mark4=0x7f0c01ff;
    public static final int share_no_guess=0x7f0c0200;
    public static final int share_no_scream=0x7f0c0201;
    public static final int share_no_vote=0x7f0c0202;
    public static final int share_other1=0x7f0c0203;
    public static final int share_other2=0x7f0c0204;
    public static final int share_other3=0x7f0c0205;
    public static final int share_score=0x7f0c0206;
    public static final int share_scream1=0x7f0c0207;
    public static final int share_scream2=0x7f0c0208;
    public static final int share_scream3=0x7f0c0209;
    public static final int share_vote1=0x7f0c020a;
    public static final int share_vote2=0x7f0c020b;
    public static final int signature=0x7f0c020c;
    public static final int signup=0x7f0c020d;
    public static final int signup_blank=0x7f0c020e;
    public static final int signup_confirm_message1=0x7f0c020f;
    public static final int signup_confirm_message2=0x7f0c0210;
    public static final int signup_email=0x7f0c0211;
    public static final int signup_password=0x7f0c0212;
    public static final int signup_warning_message1=0x7f0c0213;
    public static final int signup_warning_message2=0x7f0c0214;
    public static final int signup_warning_message3=0x7f0c0215;
    /**
     * sms_counts_limited (0x0216) comes just before the smssdk_ block but does not share its
     * prefix, so code that filters entries by the smssdk_ prefix leaves it out.
     */
    public static final int sms_counts_limited=0x7f0c0216;
    public static final int smssdk_add_contact=0x7f0c0217;
    public static final int smssdk_back=0x7f0c0218;
    public static final int smssdk_cancel=0x7f0c0219;
    public static final int smssdk_choice_invite_phones=0x7f0c021a;
    public static final int smssdk_choose_country=0x7f0c021b;
    public static final int smssdk_close_identify_page_dialog=0x7f0c021c;
    public static final int smssdk_contacts_detail=0x7f0c021d;
    public static final int smssdk_contacts_in_app=0x7f0c021e;
    public static final int smssdk_contacts_out_app=0x7f0c021f;
    public static final int smssdk_contacts_phones=0x7f0c0220;
    public static final int smssdk_country=0x7f0c0221;
    public static final int smssdk_country_not_support_currently=0x7f0c0222;
    /**
     * The smssdk_error_desc_ set holds 48 fields from 0x0223 to 0x0252. Its numeric suffixes are
     * 400 to 408, 418, 419, 450 to 478, 500 and 600 to 605, plus one server_busy entry. No field
     * exists for other codes, so a numeric lookup must handle codes that have no constant.
     */
    public static final int smssdk_error_desc_400=0x7f0c0223;
    public static final int smssdk_error_desc_401=0x7f0c0224;
    public static final int smssdk_error_desc_402=0x7f0c0225;
    public static final int smssdk_error_desc_403=0x7f0c0226;
    public static final int smssdk_error_desc_404=0x7f0c0227;
    public static final int smssdk_error_desc_405=0x7f0c0228;
    public static final int smssdk_error_desc_406=0x7f0c0229;
    public static final int smssdk_error_desc_407=0x7f0c022a;
    public static final int smssdk_error_desc_408=0x7f0c022b;
    /**
     * desc_418 follows desc_408 directly (0x022b, then 0x022c) even though the suffixes skip 409
     * to 417. As with err_, the value cannot be computed from the code by arithmetic.
     */
    public static final int smssdk_error_desc_418=0x7f0c022c;
    public static final int smssdk_error_desc_419=0x7f0c022d;
    public static final int smssdk_error_desc_450=0x7f0c022e;
    public static final int smssdk_error_desc_451=0x7f0c022f;
    public static final int smssdk_error_desc_452=0x7f0c0230;
    public static final int smssdk_error_desc_453=0x7f0c0231;
    public static final int smssdk_error_desc_454=0x7f0c0232;
    public static final int smssdk_error_desc_455=0x7f0c0233;
    public static final int smssdk_error_desc_456=0x7f0c0234;
    public static final int smssdk_error_desc_457=0x7f0c0235;
    public static final int smssdk_error_desc_458=0x7f0c0236;
    public static final int smssdk_error_desc_459=0x7f0c0237;
    public static final int smssdk_error_desc_460=0x7f0c0238;
    public static final int smssdk_error_desc_461=0x7f0c0239;
    public static final int smssdk_error_desc_462=0x7f0c023a;
    public static final int smssdk_error_desc_463=0x7f0c023b;
    public static final int smssdk_error_desc_464=0x7f0c023c;
    public static final int smssdk_error_desc_465=0x7f0c023d;
    public static final int smssdk_error_desc_466=0x7f0c023e;
    public static final int smssdk_error_desc_467=0x7f0c023f;
    public static final int smssdk_error_desc_468=0x7f0c0240;
    public static final int smssdk_error_desc_469=0x7f0c0241;
    public static final int smssdk_error_desc_470=0x7f0c0242;
    public static final int smssdk_error_desc_471=0x7f0c0243;
    public static final int smssdk_error_desc_472=0x7f0c0244;
    public static final int smssdk_error_desc_473=0x7f0c0245;
    public static final int smssdk_error_desc_474=0x7f0c0246;
    public static final int smssdk_error_desc_475=0x7f0c0247;
    public static final int smssdk_error_desc_476=0x7f0c0248;
    public static final int smssdk_error_desc_477=0x7f0c0249;
    public static final int smssdk_error_desc_478=0x7f0c024a;
    public static final int smssdk_error_desc_500=0x7f0c024b;
    public static final int smssdk_error_desc_600=0x7f0c024c;
    public static final int smssdk_error_desc_601=0x7f0c024d;
    public static final int smssdk_error_desc_602=0x7f0c024e;
    public static final int smssdk_error_desc_603=0x7f0c024f;
    public static final int smssdk_error_desc_604=0x7f0c0250;
    public static final int smssdk_error_desc_605=0x7f0c0251;
    /**
     * Only the desc_ set has a server_busy entry; there is no smssdk_error_detail_server_busy
     * field. Code that pairs each desc_ entry with a detail_ entry must treat this one on its own.
     */
    public static final int smssdk_error_desc_server_busy=0x7f0c0252;
    /**
     * Every numeric suffix in the detail_ set also appears in the desc_ set, and each detail_N
     * equals desc_N + 0x30 (48). For 400: 0x7f0c0223 + 0x30 = 0x7f0c0253. For 605: 0x7f0c0251 +
     * 0x30 = 0x7f0c0281. The offset is 48, not 47, because of the extra server_busy entry in the
     * desc_ set.
     */
    public static final int smssdk_error_detail_400=0x7f0c0253;
    public static final int smssdk_error_detail_401=0x7f0c0254;
    public static final int smssdk_error_detail_402=0x7f0c0255;
    public static final int smssdk_error_detail_403=0x7f0c0256;
    public static final int smssdk_error_detail_404=0x7f0c0257;
    public static final int smssdk_error_detail_405=0x7f0c0258;
    public static final int smssdk_error_detail_406=0x7f0c0259;
    public static final int smssdk_error_detail_407=0x7f0c025a;
    public static final int smssdk_error_detail_408=0x7f0c025b;
    public static final int smssdk_error_detail_418=0x7f0c025c;
    public static final int smssdk_error_detail_419=0x7f0c025d;
    public static final int smssdk_error_detail_450=0x7f0c025e;
    public static final int smssdk_error_detail_451=0x7f0c025f;
    public static final int smssdk_error_detail_452=0x7f0c0260;
    public static final int smssdk_error_detail_453=0x7f0c0261;
    public static final int smssdk_error_detail_454=0x7f0c0262;
    public static final int smssdk_error_detail_455=0x7f0c0263;
    public static final int smssdk_error_detail_456=0x7f0c0264;
    public static final int smssdk_error_detail_457=0x7f0c0265;
    public static final int smssdk_error_detail_458=0x7f0c0266;
    public static final int smssdk_error_detail_459=0x7f0c0267;
    public static final int smssdk_error_detail_460=0x7f0c0268;
    public static final int smssdk_error_detail_461=0x7f0c0269;
    public static final int smssdk_error_detail_462=0x7f0c026a;
    public static final int smssdk_error_detail_463=0x7f0c026b;
    public static final int smssdk_error_detail_464=0x7f0c026c;
    public static final int smssdk_error_detail_465=0x7f0c026d;
    public static final int smssdk_error_detail_466=0x7f0c026e;
    public static final int smssdk_error_detail_467=0x7f0c026f;
    public static final int smssdk_error_detail_468=0x7f0c0270;
    public static final int smssdk_error_detail_469=0x7f0c0271;
    public static final int smssdk_error_detail_470=0x7f0c0272;
    public static final int smssdk_error_detail_471=0x7f0c0273;
    public static final int smssdk_error_detail_472=0x7f0c0274;
    public static final int smssdk_error_detail_473=0x7f0c0275;
    public static final int smssdk_error_detail_474=0x7f0c0276;
    public static final int smssdk_error_detail_475=0x7f0c0277;
    public static final int smssdk_error_detail_476=0x7f0c0278;
    public static final int smssdk_error_detail_477=0x7f0c0279;
    public static final int smssdk_error_detail_478=0x7f0c027a;
    public static final int smssdk_error_detail_500=0x7f0c027b;
    public static final int smssdk_error_detail_600=0x7f0c027c;
    public static final int smssdk_error_detail_601=0x7f0c027d;
    public static final int smssdk_error_detail_602=0x7f0c027e;
    public static final int smssdk_error_detail_603=0x7f0c027f;
    public static final int smssdk_error_detail_604=0x7f0c0280;
    public static final int smssdk_error_detail_605=0x7f0c0281;
    public static final int smssdk_get_phone_verifycode_today_frequentlly=0x7f0c0282;
    public static final int smssdk_get_verifycode_frequentlly=0x7f0c0283;
    public static final int smssdk_identify_code=0x7f0c0284;
    public static final int smssdk_invite=0x7f0c0285;
    public static final int smssdk_invite_content=0x7f0c0286;
    public static final int smssdk_make_sure_country_mobile=0x7f0c0287;
    public static final int smssdk_make_sure_mobile_detail=0x7f0c0288;
    public static final int smssdk_make_sure_mobile_num=0x7f0c0289;
    public static final int smssdk_make_sure_send_sounds=0x7f0c028a;
    public static final int smssdk_network_error=0x7f0c028b;
    public static final int smssdk_next=0x7f0c028c;
    public static final int smssdk_not_invite=0x7f0c028d;
    public static final int smssdk_ok=0x7f0c028e;
    public static final int smssdk_receive_msg=0x7f0c028f;
    public static final int smssdk_regist=0x7f0c0290;
    public static final int smssdk_resend_identify_code=0x7f0c0291;
    public static final int smssdk_search=0x7f0c0292;
    public static final int smssdk_search_contact=0x7f0c0293;
    public static final int smssdk_send_invitation=0x7f0c0294;
    public static final int smssdk_send_mobile_detail=0x7f0c0295;
    public static final int smssdk_send_sounds=0x7f0c0296;
    public static final int smssdk_send_sounds_identify_code=0x7f0c0297;
    public static final int smssdk_send_sounds_success=0x7f0c0298;
    public static final int smssdk_smart_verify_already=0x7f0c0299;
    public static final int smssdk_smart_verify_tips=0x7f0c029a;
    public static final int smssdk_submit=0x7f0c029b;
    public static final int smssdk_unreceive_identify_code=0x7f0c029c;
    public static final int smssdk_user_info_submited=0x7f0c029d;
    public static final int smssdk_virificaition_code_sent=0x7f0c029e;
    public static final int smssdk_virificaition_code_wrong=0x7f0c029f;
    public static final int smssdk_wait=0x7f0c02a0;
    public static final int smssdk_write_identify_code=0x7f0c02a1;
    public static final int smssdk_write_mobile_phone=0x7f0c02a2;
    public static final int smssdk_write_right_mobile_phone=0x7f0c02a3;
    public static final int smssdk_your_ccount_is_verified=0x7f0c02a4;
    /**
     * The tab_ entries run from 0x02a6 to 0x02b3. tab_main_message (0x02aa) and tab_message
     * (0x02ab) are distinct IDs, and tab_pm (0x02ae) is also distinct from private_message
     * (0x01bd). Choosing among them is up to the caller.
     */
    public static final int submit=0x7f0c02a5;
    public static final int tab_duel_open=0x7f0c02a6;
    public static final int tab_favorite=0x7f0c02a7;
    public static final int tab_forum=0x7f0c02a8;
    public static final int tab_info=0x7f0c02a9;
    public static final int tab_main_message=0x7f0c02aa;
    public static final int tab_message=0x7f0c02ab;
    public static final int tab_my_duel=0x7f0c02ac;
    public static final int tab_my_game_history=0x7f0c02ad;
    public static final int tab_pm=0x7f0c02ae;
    public static final int tab_post=0x7f0c02af;
    public static final int tab_program_countdown_finish=0x7f0c02b0;
    public static final int tab_program_countdown_hint=0x7f0c02b1;
    public static final int tab_program_episodes=0x7f0c02b2;
    public static final int tab_program_intro=0x7f0c02b3;
    public static final int tag=0x7f0c02b4;
    public static final int tag_ab_home=0x7f0c02b5;
    public static final int take_camera=0x7f0c02b6;
    public static final int tap_to_confirm=0x7f0c02b7;
    public static final int text_on_image_item=0x7f0c02b8;
    public static final int thanks=0x7f0c02b9;
    public static final int third_party_login=0x7f0c02ba;
    /**
     * This name matches the format_time_before_ family, but the entry sits at 0x02bb, far from
     * 0x0111 to 0x0116, and has no format_ prefix. Code that covers the case of no elapsed time
     * must refer to it separately.
     */
    public static final int time_before_just_now=0x7f0c02bb;
    public static final int time_error=0x7f0c02bc;
    public static final int title_activity_guide=0x7f0c02bd;
    public static final int title_activity_info_detail=0x7f0c02be;
    public static final int title_activity_thread=0x7f0c02bf;
    public static final int title_activity_vote_cheer=0x7f0c02c0;
    public static final int title_feedback_info=0x7f0c02c1;
    public static final int title_name=0x7f0c02c2;
    public static final int title_pm_friends=0x7f0c02c3;
    public static final int title_program_forum=0x7f0c02c4;
    public static final int title_program_info=0x7f0c02c5;
    public static final int title_setting_info=0x7f0c02c6;
    public static final int top_board_description=0x7f0c02c7;
    public static final int total_balance=0x7f0c02c8;
    public static final int trending=0x7f0c02c9;
    public static final int tw__allow_btn_txt=0x7f0c02ca;
    public static final int tw__composer_hint=0x7f0c02cb;
    public static final int tw__install=0x7f0c02cc;
    public static final int tw__like_tweet=0x7f0c02cd;
    public static final int tw__liked_tweet=0x7f0c02ce;
    public static final int tw__loading_tweet=0x7f0c02cf;
    public static final int tw__login_btn_txt=0x7f0c02d0;
    public static final int tw__max_tweet_chars=0x7f0c02d1;
    public static final int tw__not_now_btn_txt=0x7f0c02d2;
    public static final int tw__play_store=0x7f0c02d3;
    public static final int tw__post_tweet=0x7f0c02d4;
    public static final int tw__relative_date_format_long=0x7f0c02d5;
    public static final int tw__relative_date_format_short=0x7f0c02d6;
    public static final int tw__retweeted_by_format=0x7f0c02d7;
    public static final int tw__share_content_format=0x7f0c02d8;
    public static final int tw__share_email_desc=0x7f0c02d9;
    public static final int tw__share_email_title=0x7f0c02da;
    public static final int tw__share_subject_format=0x7f0c02db;
    public static final int tw__share_tweet=0x7f0c02dc;
    public static final int tw__tweet_content_description=0x7f0c02dd;
    public static final int txt_ugc_reply_delete_post=0x7f0c02de;
    public static final int ugc_edit_add_words_hint=0x7f0c02df;
    public static final int ugc_edit_detail_click_to_write=0x7f0c02e0;
    public static final int ugc_send_success=0x7f0c02e1;
    public static final int ugc_share_content=0x7f0c02e2;
    public static final int ugc_share_title=0x7f0c02e3;
    public static final int ugc_top_bar=0x7f0c02e4;
    public static final int unknown=0x7f0c02e5;
    public static final int update_downloading=0x7f0c02e6;
    public static final int update_now=0x7f0c02e7;
    public static final int update_start_downloading=0x7f0c02e8;
    public static final int updated_at=0x7f0c02e9;
    public static final int updated_just_now=0x7f0c02ea;
    public static final int user_active_game=0x7f0c02eb;
    public static final int user_followed=0x7f0c02ec;
    public static final int user_following=0x7f0c02ed;
    public static final int user_posts=0x7f0c02ee;
    public static final int user_profile=0x7f0c02ef;
    public static final int verify_suppored_countries=0x7f0c02f0;
    /**
     * The value 0x7f0c02f1 is only the key for a string resource. Reading the text needs a Context
     * or Resources, and like any string resource the text may differ by locale or configuration.
     */
    public static final int version_name=0x7f0c02f1;
    public static final int version_update_message=0x7f0c02f2;
    public static final int vote=0x7f0c02f3;
    public static final int vote_mix_countdown_hint=0x7f0c02f4;
    public static final int vote_mix_hint=0x7f0c02f5;
    public static final int vote_modify=0x7f0c02f6;
    /**
     * The five warning_ entries fill 0x02f7 to 0x02fb. warning_vote_no_choice (0x02fb) is separate
     * from vote_mix_hint (0x02f5) and vote_modify (0x02f6), though all three are near each other
     * in value.
     */
    public static final int warning_account_new_password_inconsistent=0x7f0c02f7;
    public static final int warning_cannot_open_image=0x7f0c02f8;
    public static final int warning_no_camera=0x7f0c02f9;
    public static final int warning_signup_no_gender=0x7f0c02fa;
    public static final int warning_vote_no_choice=0x7f0c02fb;
    public static final int xiao_mi=0x7f0c02fc;
    public static final int xiaomi=0x7f0c02fd;
    public static final int xiaomi_first_guide=0x7f0c02fe;
    public static final int xiaomi_second_guide=0x7f0c02ff;
    /**
     * yes (0x0300) and no (0x0197) have unrelated values, as do confirm (0x004d) and cancel
     * (0x0025). Pairs like these are linked only by the code that uses them.
     */
    public static final int yes=0x7f0c0300;
    /**
     * your_password at 0x7f0c0301 is the last entry. Its index 0x0301 = 769, so this type holds
     * 770 string entries indexed 0 to 769, one for each of the 770 fields declared in this class.
     */
    public static final int your_password=0x7f0c0301;
}
