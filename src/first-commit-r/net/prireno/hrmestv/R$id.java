/*
 * Declares the Android resource id constants for views and layout elements, one int per name, with
 * no methods or state. Each value follows the standard Android resource id form of a fixed base
 * plus an entry index: 2131296256 is entry 0 and 2131296977 is entry 721. Declaration order does
 * not follow that index, so related ids are often found far apart in the source. Other classes
 * read these fields, and because each is a static final int initialised with a literal, the
 * compiler copies the value into every class that uses it; a changed value takes effect only in
 * callers that are recompiled.
 */
package net.prireno.hrmestv;

/**
 * Final, with no methods and no explicit constructor, so it serves only as a holder for the static
 * fields below. A lookup by one of these values finds the intended element only while the value
 * matches the id given to the same name in the app's compiled resource table. A value edited here
 * alone points lookups at a different element or at none, so values must change only together with
 * that table.
 */
public final class R$id {
    /**
     * The four pull direction names take consecutive entries 6 to 9. For example, 2131296262 minus
     * the base 2131296256 gives 6 for pullDownFromTop, and pullUpFromBottom at 2131296265 gives 9.
     * With the three view kinds (entries 0 to 2), both/disabled/manualOnly (3 to 5) and the six
     * animation names (10 to 15), this opening block fills entries 0 to 15, though not in index
     * order.
     */
    public static final int pullDownFromTop = 2131296262;
    public static final int pullFromEnd = 2131296263;
    public static final int pullFromStart = 2131296264;
    public static final int pullUpFromBottom = 2131296265;
    /**
     * blank, flip, prirenoRotate, rotate, translation and translationAndhrmesRotate hold entries 10
     * to 15. prirenoRotate (2131296268, entry 12) falls numerically between flip (11) and rotate
     * (13), even though it is declared after translation.
     */
    public static final int blank = 2131296266;
    public static final int flip = 2131296267;
    public static final int rotate = 2131296269;
    public static final int translation = 2131296270;
    public static final int prirenoRotate = 2131296268;
    public static final int translationAndhrmesRotate = 2131296271;
    /**
     * both, disabled and manualOnly are entries 3, 4 and 5 (2131296259 to 2131296261). Numerically
     * they sit between webview (entry 2) and pullDownFromTop (entry 6), even though the pull names
     * are declared first.
     */
    public static final int both = 2131296259;
    public static final int disabled = 2131296260;
    public static final int manualOnly = 2131296261;
    /**
     * scrollview is entry 1 and webview entry 2. gridview, declared last of the three, holds
     * 2131296256, entry 0, which is the lowest value in the class.
     */
    public static final int scrollview = 2131296257;
    public static final int webview = 2131296258;
    public static final int gridview = 2131296256;
    /**
     * app_logo, app_name and app_logo_province are 2131296732 to 2131296734, with app_logo lowest
     * despite being declared last. The run continues with app_version (2131296735) and app_size
     * (2131296736) further down. It is preceded by app_name_title at 2131296731.
     */
    public static final int app_logo_province = 2131296733;
    public static final int app_name = 2131296734;
    public static final int app_logo = 2131296732;
    /**
     * center_line is 2131296394, entry 138, so it does not belong numerically with its neighbours
     * here. It falls between layout_points (2131296393) and points_total (2131296395), which are
     * declared much further down.
     */
    public static final int center_line = 2131296394;
    /**
     * These four ids occupy 2131296727 to 2131296730, starting with text_guide_finish and ending
     * with m_background. Together with app_name_title, the app_logo group and the update/download
     * ids below, they form an unbroken stretch from 2131296727 to 2131296753.
     */
    public static final int m_background = 2131296730;
    public static final int gallery_topic = 2131296729;
    public static final int text_guide_finish = 2131296727;
    public static final int text_post = 2131296728;
    /**
     * The getui_ ids fill every value from 2131296691 (getui_notification_bg, entry 435) to
     * 2131296726 (getui_big_bigtext_defaultView, entry 470), 36 values in all. Two of them,
     * getui_notification_headsup (2131296707) and getui_big_notification (2131296721), are
     * declared near the end of the class rather than in this block.
     */
    public static final int getui_big_imageView_headsup2 = 2131296709;
    public static final int getui_message_headsup = 2131296713;
    public static final int getui_big_text_headsup = 2131296715;
    public static final int getui_big_imageView_headsup = 2131296714;
    public static final int getui_title_headsup = 2131296711;
    public static final int getui_time_headsup = 2131296712;
    /**
     * The big-notification ids run icon 2131296718, date 2131296719, icon2 2131296720, title
     * 2131296722, title_center 2131296723, content 2131296724. The gap at 2131296721 is taken by
     * getui_big_notification, declared near the end of the class.
     */
    public static final int getui_big_notification_date = 2131296719;
    public static final int getui_big_notification_icon = 2131296718;
    public static final int getui_big_notification_icon2 = 2131296720;
    public static final int getui_big_notification_title = 2131296722;
    public static final int getui_big_notification_title_center = 2131296723;
    public static final int getui_big_notification_content = 2131296724;
    public static final int getui_big_defaultView = 2131296717;
    public static final int getui_big_bigview_defaultView = 2131296725;
    public static final int getui_big_bigtext_defaultView = 2131296726;
    public static final int getui_big_default_Content = 2131296716;
    public static final int getui_headsup_banner = 2131296708;
    public static final int getui_icon_headsup = 2131296710;
    public static final int getui_bigview_expanded = 2131296705;
    public static final int getui_bigview_banner = 2131296706;
    /**
     * From getui_notification_bg to getui_notification_download_progressbar, each declaration is
     * exactly one above the previous. The run covers 2131296691 to 2131296704, fourteen values.
     * Note the name getui_notification__style2_title, which has a doubled underscore, at
     * 2131296699.
     */
    public static final int getui_notification_bg = 2131296691;
    public static final int getui_notification_icon = 2131296692;
    public static final int getui_notification_date = 2131296693;
    public static final int getui_notification_icon2 = 2131296694;
    public static final int getui_notification_style1 = 2131296695;
    public static final int getui_notification_style1_title = 2131296696;
    public static final int getui_notification_style1_content = 2131296697;
    public static final int getui_notification_style2 = 2131296698;
    public static final int getui_notification__style2_title = 2131296699;
    public static final int getui_notification_style3 = 2131296700;
    public static final int getui_notification_style3_content = 2131296701;
    public static final int getui_notification_style4 = 2131296702;
    public static final int getui_notification_download_content = 2131296703;
    public static final int getui_notification_download_progressbar = 2131296704;
    /**
     * The four recommendation slots each take six consecutive ids in the order recommend_lin,
     * recommend_logo, rec_install, recommend_pro, status, recommend. Slot n therefore starts at
     * 2131296754 + 6 × (n − 1). For slot 3 that gives 2131296766 (recommend_lin3), and status4 is
     * 2131296754 + 18 + 4 = 2131296776. The slots are declared from 4 down to 1 and partly split
     * across lines.
     */
    public static final int rec_install4 = 2131296774;
    public static final int status4 = 2131296776;
    public static final int recommend4 = 2131296777;
    public static final int rec_install3 = 2131296768;
    public static final int status3 = 2131296770;
    public static final int recommend3 = 2131296771;
    public static final int rec_install2 = 2131296762;
    public static final int status2 = 2131296764;
    public static final int recommend2 = 2131296765;
    public static final int rec_install1 = 2131296756;
    public static final int status1 = 2131296758;
    /**
     * The recommend_pro ids are the fourth member of each slot, so they step by six: 2131296757,
     * 2131296763, 2131296769, 2131296775. The first-slot counterpart of recommend2 to recommend4
     * is recommend1 (2131296759); recommend_pro1 is a separate id one below it.
     */
    public static final int recommend_pro1 = 2131296757;
    public static final int recommend_pro2 = 2131296763;
    public static final int recommend_pro3 = 2131296769;
    public static final int recommend_pro4 = 2131296775;
    public static final int recommend_lin4 = 2131296772;
    public static final int recommend_logo4 = 2131296773;
    public static final int recommend_lin3 = 2131296766;
    public static final int recommend_lin2 = 2131296760;
    public static final int recommend1 = 2131296759;
    public static final int recommend_logo3 = 2131296767;
    public static final int recommend_logo2 = 2131296761;
    /**
     * recommend_lin1 (2131296754) and recommend_logo1 (2131296755) open the first slot. They sit
     * directly after maybe_list (2131296753), so the recommendation ids extend the stretch that
     * begins at 2131296727 without a gap.
     */
    public static final int recommend_lin1 = 2131296754;
    public static final int recommend_logo1 = 2131296755;
    /**
     * These ids run mostly downward in declaration order, from maybe_list 2131296753 to
     * click_upload 2131296739. click_down (2131296750) is declared separately, after
     * upload_status, to fill the slot between next_time (2131296749) and click_down_img
     * (2131296751).
     */
    public static final int maybe_list = 2131296753;
    public static final int click_down_img = 2131296751;
    public static final int maybe = 2131296752;
    public static final int next_time = 2131296749;
    public static final int other_operation = 2131296746;
    public static final int down_click_linearLayout = 2131296745;
    public static final int manage_app = 2131296747;
    public static final int wifi_download = 2131296748;
    public static final int update_msg2 = 2131296744;
    public static final int update_msg1 = 2131296743;
    public static final int update_msg = 2131296742;
    public static final int update = 2131296741;
    public static final int upload_status = 2131296740;
    public static final int click_upload = 2131296739;
    public static final int click_down = 2131296750;
    /**
     * close is 2131296778, entry 522, one above recommend4 (2131296777). It is therefore
     * numerically the next id after the recommendation slots. It is followed by layout_brief_body
     * at 2131296779, declared much later.
     */
    public static final int close = 2131296778;
    /**
     * app_version 2131296735, app_size 2131296736, app_need_size 2131296737 and app_progress
     * 2131296738 are consecutive. app_name_title, 2131296731, sits four below app_version, next to
     * m_background (2131296730).
     */
    public static final int app_size = 2131296736;
    public static final int app_version = 2131296735;
    public static final int app_name_title = 2131296731;
    public static final int app_need_size = 2131296737;
    public static final int app_progress = 2131296738;
    /**
     * imageView is 2131296936, entry 680. Numerically it lies inside the tw__ run from 2131296930
     * to 2131296977, between tw__spinner (2131296935) and tw__share_email_desc (2131296937).
     */
    public static final int imageView = 2131296936;
    /**
     * These twenty-one names fill entries 16 to 36 without a gap, starting at open_graph
     * (2131296272, entry 16) and ending at text_ab_title (2131296292, entry 36). Example:
     * automatic is 2131296284 − 2131296256 = entry 28. The run starts right after
     * translationAndhrmesRotate (entry 15).
     */
    public static final int automatic = 2131296284;
    public static final int display_always = 2131296285;
    public static final int never_display = 2131296286;
    public static final int large = 2131296287;
    public static final int normal = 2131296288;
    public static final int small = 2131296289;
    public static final int height = 2131296290;
    public static final int width = 2131296291;
    public static final int text_ab_title = 2131296292;
    /**
     * The position names are not declared in value order: standard 2131296277, bottom 2131296278,
     * inline 2131296279, top 2131296280, center 2131296281, left 2131296282, right 2131296283.
     */
    public static final int right = 2131296283;
    public static final int left = 2131296282;
    public static final int top = 2131296280;
    public static final int bottom = 2131296278;
    public static final int center = 2131296281;
    public static final int standard = 2131296277;
    public static final int inline = 2131296279;
    public static final int open_graph = 2131296272;
    public static final int box_count = 2131296275;
    public static final int button = 2131296276;
    public static final int page = 2131296273;
    public static final int unknown = 2131296274;
    /**
     * From list_reply (2131296293, entry 37) onward the declarations climb roughly one value at a
     * time with local swaps. For example, list_add_following (2131296305) and layout_default
     * (2131296306) are declared before view_version (2131296300).
     */
    public static final int list_reply = 2131296293;
    public static final int text_reply_sort = 2131296294;
    public static final int image_choice = 2131296295;
    public static final int linear_introduce = 2131296296;
    public static final int linear_contract = 2131296297;
    public static final int linear_private_policy = 2131296298;
    public static final int linear_update = 2131296299;
    public static final int list_add_following = 2131296305;
    public static final int layout_default = 2131296306;
    public static final int view_version = 2131296300;
    public static final int text_nick = 2131296301;
    public static final int layout_change_password = 2131296302;
    public static final int edit_search = 2131296303;
    public static final int text_center = 2131296304;
    public static final int web_account_contract = 2131296307;
    public static final int edit_old_password = 2131296308;
    public static final int edit_new_password = 2131296309;
    public static final int edit_new_password_again = 2131296310;
    /**
     * layout_forum (2131296312) is declared before text_get_password (2131296311). Likewise,
     * scroll_root (2131296318) comes after image_bg (2131296319) a few declarations later, so
     * neighbouring names are not a reliable guide to neighbouring values.
     */
    public static final int layout_forum = 2131296312;
    public static final int text_get_password = 2131296311;
    public static final int list_create_duel = 2131296313;
    public static final int image_back = 2131296314;
    public static final int text_title = 2131296315;
    public static final int image_small_icon = 2131296316;
    public static final int text_time = 2131296317;
    public static final int image_bg = 2131296319;
    public static final int scroll_root = 2131296318;
    public static final int image_duel_result = 2131296320;
    public static final int text_duel_result = 2131296321;
    public static final int layout_checkout = 2131296322;
    public static final int image_checkout_hint = 2131296323;
    public static final int text_score_hint = 2131296324;
    public static final int text_txt_hint = 2131296325;
    public static final int layout_show_detail = 2131296326;
    public static final int text_creator_title = 2131296327;
    public static final int layout_creator_cost = 2131296328;
    public static final int text_creator_cost = 2131296329;
    public static final int layout_icons = 2131296330;
    public static final int image_creator_icon = 2131296331;
    public static final int image_creator_icon_mask = 2131296332;
    public static final int image_creator_profile = 2131296333;
    public static final int text_creator_username = 2131296334;
    public static final int relativeLayout = 2131296335;
    /**
     * The competitor ids span 2131296336 to 2131296344. text_competitor_username holds the lowest
     * of them, 2131296336, directly after relativeLayout (2131296335), even though it is declared
     * after the icon and profile ids.
     */
    public static final int image_competitor_icon = 2131296337;
    public static final int image_competitor_icon_mask = 2131296338;
    public static final int layout_competitor_profile = 2131296339;
    public static final int image_competitor_profile = 2131296340;
    public static final int image_competitor_default_profile = 2131296341;
    public static final int text_competitor_username = 2131296336;
    public static final int layout_competitor_cost = 2131296342;
    public static final int text_competitor_title = 2131296343;
    public static final int text_competitor_cost = 2131296344;
    public static final int text_create_bar = 2131296345;
    public static final int image_hint = 2131296346;
    public static final int progressBar = 2131296347;
    public static final int text_long = 2131296348;
    public static final int layout_no_yes = 2131296349;
    /**
     * text_no (2131296350) is one below text_yes (2131296351), and layout_no_yes (2131296349) sits
     * just below both.
     */
    public static final int text_yes = 2131296351;
    public static final int text_no = 2131296350;
    public static final int text_badge_info = 2131296352;
    public static final int text_back = 2131296353;
    public static final int image_discovery = 2131296354;
    public static final int pager = 2131296355;
    public static final int linearLayout = 2131296356;
    public static final int edit_feedback = 2131296357;
    public static final int text_feedback_submit = 2131296358;
    public static final int edit_hyku_id = 2131296359;
    public static final int text_login = 2131296360;
    public static final int text_not_now = 2131296361;
    public static final int list_followed = 2131296362;
    public static final int image_add_friend = 2131296363;
    public static final int list_following = 2131296364;
    public static final int layout_show_character = 2131296365;
    public static final int text_show_character = 2131296366;
    public static final int sidebar = 2131296367;
    public static final int pager_guide = 2131296368;
    public static final int view_dots = 2131296369;
    public static final int layout_image_first = 2131296370;
    public static final int image_zoom = 2131296371;
    public static final int layout_ab = 2131296373;
    public static final int layout_content = 2131296372;
    public static final int image_ab_background = 2131296374;
    public static final int refresh_list = 2131296375;
    public static final int image_ab_fold = 2131296378;
    public static final int image_forum = 2131296376;
    public static final int text_ab_comment = 2131296377;
    public static final int laylout_default = 2131296379;
    public static final int layout_favor = 2131296383;
    public static final int image_no_comment = 2131296380;
    public static final int layout_ugc_delete_default = 2131296381;
    public static final int image_ugc_delete = 2131296382;
    public static final int fullscreen_custom_content = 2131296384;
    public static final int main_content = 2131296385;
    public static final int web_info_detail = 2131296386;
    public static final int web_text_introduction = 2131296387;
    public static final int text_add_score = 2131296388;
    public static final int pager_main = 2131296389;
    public static final int list_chat = 2131296391;
    public static final int edit_nick = 2131296390;
    public static final int list_pm_friends = 2131296392;
    public static final int layout_points = 2131296393;
    /**
     * The points ids cover 2131296393 to 2131296398: layout_points, center_line, points_total,
     * points, points_today, img_hall. center_line is declared near the top of the class and
     * img_hall near the end.
     */
    public static final int points_total = 2131296395;
    public static final int points_today = 2131296397;
    public static final int points = 2131296396;
    /**
     * The point-history tab ids run from 2131296399 to 2131296403. tab_point_history is 2131296400
     * and tab_top_board 2131296402; layout_tab_top_board fills 2131296401 and is declared much
     * further down.
     */
    public static final int layout_tab_point_history = 2131296399;
    public static final int tab_top_board = 2131296402;
    public static final int tab_point_history = 2131296400;
    public static final int viewpager = 2131296403;
    public static final int web_private_policy = 2131296404;
    public static final int layout_banner = 2131296405;
    public static final int image_banner = 2131296406;
    /**
     * The banner and introduce ids run from layout_banner 2131296405 to text_introduce 2131296411.
     * The last four are declared in reverse: image_channel 2131296408, layout_introduce
     * 2131296407, text_introduce 2131296411, text_schedule 2131296410, text_channel 2131296409.
     */
    public static final int image_channel = 2131296408;
    public static final int layout_introduce = 2131296407;
    public static final int text_introduce = 2131296411;
    public static final int text_schedule = 2131296410;
    public static final int text_channel = 2131296409;
    public static final int layout_top_white_bar = 2131296412;
    public static final int image_back_top = 2131296413;
    public static final int image_password_eye = 2131296414;
    public static final int image_old_password_eye = 2131296415;
    public static final int image_new_password_eye = 2131296416;
    public static final int image_search = 2131296417;
    public static final int text_cancel = 2131296418;
    public static final int list_search_tag = 2131296419;
    public static final int image_default = 2131296420;
    public static final int text_country_numb = 2131296421;
    public static final int edit_phone = 2131296422;
    public static final int edit_password = 2131296423;
    public static final int text_login_with_verify_code = 2131296424;
    public static final int layout_private_message = 2131296425;
    public static final int text_confirm = 2131296426;
    public static final int wheel_year = 2131296427;
    public static final int wheel_month = 2131296428;
    public static final int wheel_day = 2131296429;
    public static final int layout_male = 2131296430;
    public static final int layout_female = 2131296431;
    public static final int wheel_province = 2131296432;
    public static final int wheel_city = 2131296433;
    public static final int text_login_with_secret = 2131296434;
    public static final int layout_loginweixin = 2131296435;
    public static final int image_loginweixin = 2131296436;
    public static final int image_loginweibo = 2131296437;
    public static final int image_loginfacebook = 2131296438;
    public static final int image_logintwitter = 2131296439;
    public static final int layout_photo = 2131296441;
    public static final int layout_camera = 2131296440;
    public static final int edit_signature = 2131296442;
    public static final int text_count = 2131296443;
    /**
     * points_duel_history_list (2131296444) and default_image (2131296445) sit between
     * layout_favorite (2131296446) and edit_signature/text_count (2131296442, 2131296443). This
     * places the history list numerically inside the self-profile ids.
     */
    public static final int layout_favorite = 2131296446;
    public static final int layout_self_posts = 2131296447;
    public static final int points_duel_history_list = 2131296444;
    public static final int default_image = 2131296445;
    public static final int layout_create_ugc = 2131296448;
    public static final int layout_nick = 2131296449;
    public static final int layout_profile_image = 2131296450;
    public static final int image_profile_image = 2131296451;
    public static final int layout_profile_banner_image = 2131296452;
    public static final int image_profile_banner_image = 2131296453;
    public static final int layout_gender = 2131296454;
    public static final int text_gender = 2131296455;
    public static final int layout_birthday = 2131296456;
    public static final int text_birthday = 2131296457;
    public static final int layout_signature = 2131296458;
    public static final int text_signature = 2131296459;
    public static final int edit_reset_password = 2131296460;
    public static final int text_hyku_id = 2131296461;
    public static final int btn_copy = 2131296462;
    public static final int layout_phone_number = 2131296463;
    public static final int text_phone_number_hint = 2131296464;
    public static final int layout_secret = 2131296465;
    public static final int text_secret = 2131296466;
    public static final int go_to_set_secret = 2131296467;
    /**
     * text_invite_id (2131296469) and go_to_invite_id (2131296470) are preceded numerically by
     * layout_invite_id at 2131296468, which is declared near the end of the class.
     */
    public static final int text_invite_id = 2131296469;
    public static final int go_to_invite_id = 2131296470;
    public static final int layout_clear_cache = 2131296471;
    public static final int num_clear_cache = 2131296472;
    public static final int layout_quit_account = 2131296473;
    /**
     * edit_email is 2131296474 and text_agreement 2131296476. text_signup fills 2131296475 and is
     * declared near the end of the class.
     */
    public static final int edit_email = 2131296474;
    public static final int text_agreement = 2131296476;
    public static final int text_save = 2131296477;
    public static final int text_tag = 2131296478;
    /**
     * The post-composition ids span 2131296479 (list_ugc_hot_tag) to 2131296491
     * (layout_bottom_bar). Five of the thirteen values are declared elsewhere: layout_more
     * 2131296480, text_add_tag 2131296484, container_ugc_image 2131296485, image_ugc 2131296487
     * and list_ugc_post 2131296490.
     */
    public static final int list_ugc_hot_tag = 2131296479;
    public static final int text_send = 2131296481;
    public static final int ugc_content = 2131296482;
    public static final int layout_tag = 2131296483;
    public static final int layout_image = 2131296486;
    public static final int image_pick = 2131296488;
    public static final int image_delete = 2131296489;
    public static final int layout_bottom_bar = 2131296491;
    public static final int list_user_following = 2131296492;
    public static final int pager_user = 2131296493;
    public static final int banner_layout = 2131296494;
    /**
     * panel_user_profile_head is 2131296495 and the tab ids run 2131296497 to 2131296501.
     * layout_tab_posts, declared near the end of the class, fills 2131296496.
     */
    public static final int panel_user_profile_head = 2131296495;
    public static final int tab_posts = 2131296497;
    public static final int layout_tab_active_game = 2131296498;
    public static final int tab_active_game = 2131296499;
    /**
     * image_profile is 2131296522, not close to its neighbours here. It belongs to the run
     * 2131296520 to 2131296529, which begins with image_icon (2131296520) and also holds
     * text_name, image_pm_chat, image_following, image_cancel_following, text_time_before,
     * text_content, text_more_replies and image_topic.
     */
    public static final int image_profile = 2131296522;
    public static final int layout_tab_user_profile = 2131296500;
    public static final int tab_user_profile = 2131296501;


    public static final int text_name = 2131296523;
    /**
     * layout_following (2131296502), layout_cancel_following (2131296503) and layout_pm
     * (2131296504) start an unbroken climb to image_enter (2131296519). The image and text ids
     * with similar names (image_following 2131296525, image_cancel_following 2131296526) sit about
     * twenty-three higher.
     */
    public static final int layout_following = 2131296502;
    public static final int image_following = 2131296525;
    public static final int layout_cancel_following = 2131296503;
    public static final int image_cancel_following = 2131296526;
    public static final int text_time_before = 2131296527;
    public static final int text_more_replies = 2131296529;
    public static final int layout_pm = 2131296504;
    public static final int image_pm_chat = 2131296524;
    public static final int list_countries = 2131296505;
    public static final int web_content = 2131296506;
    public static final int layout_accept_outer = 2131296507;
    public static final int image_left = 2131296508;
    public static final int layout_cost_win = 2131296509;
    public static final int layout_right = 2131296510;
    public static final int text_accept = 2131296511;
    public static final int text_cost = 2131296512;
    public static final int text_win = 2131296513;
    public static final int text_first_character = 2131296514;
    public static final int text_country_name = 2131296515;
    public static final int text_number = 2131296516;
    public static final int layout_outer = 2131296517;
    public static final int layout_icon_time = 2131296518;
    public static final int image_enter = 2131296519;
    public static final int image_icon = 2131296520;
    /**
     * The guess and vote detail ids fill 2131296828 (layout_share) to 2131296837
     * (layout_vote_detail_icon) and are declared largely in reverse. The next two values,
     * 2131296838 and 2131296839, belong to messenger_send_button and notification_background.
     */
    public static final int image_guess_result_icon = 2131296832;
    public static final int image_detail = 2131296833;
    public static final int text_detail_right = 2131296834;
    public static final int text_detail_bottom = 2131296835;
    public static final int view_vote_detail_margin_top = 2131296836;
    public static final int layout_vote_detail_icon = 2131296837;
    public static final int layout_guess_detail_icon = 2131296831;
    public static final int view_guess_detail_margin_top = 2131296830;
    public static final int pager_image = 2131296829;
    public static final int layout_share = 2131296828;


    public static final int image_topic = 2131296521;
    /**
     * layout_checkout_more is 2131296541. layout_channel, declared near the end of the class,
     * takes 2131296540, between layout_live_gradient (2131296539) and layout_checkout_more.
     */
    public static final int layout_checkout_more = 2131296541;
    public static final int layout_hot_episode = 2131296531;
    public static final int image_hot_episode = 2131296532;
    public static final int text_headnote = 2131296533;
    public static final int layout_thread_detail = 2131296530;
    public static final int text_detail = 2131296534;
    public static final int image_program = 2131296535;
    public static final int layout_top_countdown = 2131296536;
    public static final int text_live_show_txt = 2131296537;
    public static final int text_live_show_countdown = 2131296538;
    public static final int layout_live_gradient = 2131296539;
    /**
     * layout_duel is 2131296867 and belongs numerically to the main tab run from layout_main
     * (2131296865) to image_tab_me (2131296873). It sits between layout_ugc and image_duels.
     */
    public static final int layout_duel = 2131296867;
    public static final int image_switch_program = 2131296542;
    public static final int view_line = 2131296543;
    public static final int layout_like = 2131296544;
    /**
     * button_like (2131296545) is one below text_like_count (2131296546) and one above layout_like
     * (2131296544). header_description (2131296547) follows directly.
     */
    public static final int text_like_count = 2131296546;
    public static final int header_description = 2131296547;
    public static final int button_like = 2131296545;
    public static final int layout_my_duel = 2131296549;
    public static final int image_activities = 2131296548;
    public static final int layout_status = 2131296550;
    public static final int text_checkout = 2131296551;
    public static final int text_hint = 2131296552;
    public static final int layout_followed = 2131296553;
    public static final int layout_like_outer = 2131296554;
    public static final int layout_like_left = 2131296555;
    public static final int text_delete = 2131296556;
    public static final int text_program_name = 2131296557;
    public static final int layout_reply = 2131296558;
    public static final int layout_message_outer = 2131296559;
    public static final int layout_message_left = 2131296560;
    public static final int text_message = 2131296561;
    /**
     * progress_send (2131296562) is the lowest of the four message-status ids: image_resend
     * 2131296563, text_timestamp 2131296564 and layout_conversation 2131296565 follow.
     */
    public static final int image_resend = 2131296563;
    public static final int text_timestamp = 2131296564;
    public static final int layout_conversation = 2131296565;
    public static final int progress_send = 2131296562;
    /**
     * badge_unread_message is 2131296653, inside the private-message tab ids (2131296651 to
     * 2131296655). badge_unread is 2131296566, next to layout_conversation (2131296565).
     */
    public static final int badge_unread_message = 2131296653;
    public static final int badge_unread = 2131296566;
    public static final int text_chat_username = 2131296567;
    public static final int text_chat_message = 2131296568;
    /**
     * img_point (2131296569) opens a run that continues with point_title, point_time and point
     * (2131296572). pager_program (2131296573) and pager_dots (2131296574), declared much later,
     * lead to layout_rank at 2131296575.
     */
    public static final int point_title = 2131296570;
    public static final int point_time = 2131296571;
    public static final int img_point = 2131296569;
    public static final int point = 2131296572;
    public static final int layout_rank = 2131296575;
    public static final int rank = 2131296576;
    public static final int image_medal = 2131296577;
    public static final int username = 2131296578;
    public static final int user_points = 2131296579;
    /**
     * These profile and post-card ids span 2131296580 (image_chat) to 2131296593 (text_profile) in
     * scattered order. image_follow_relationship, declared near the end of the class, fills
     * 2131296581.
     */
    public static final int layout_profile = 2131296588;
    public static final int layout_ugc_outer = 2131296586;
    public static final int layout_position = 2131296587;
    public static final int text_share = 2131296585;
    public static final int text_post_count = 2131296583;
    public static final int text_tag_name = 2131296582;
    public static final int image_chat = 2131296580;
    public static final int text_profile = 2131296593;
    public static final int text_tag_count = 2131296591;
    public static final int image_ic_text = 2131296590;
    public static final int image_gif = 2131296589;
    public static final int image_share_log = 2131296584;
    public static final int title_profile = 2131296592;
    public static final int laylout_win_lose = 2131296594;
    public static final int img_win = 2131296595;
    public static final int points_win = 2131296596;
    public static final int img_lose = 2131296597;
    public static final int points_lose = 2131296598;
    public static final int img_win_rate = 2131296599;
    public static final int points_win_rate = 2131296600;
    /**
     * The com_facebook_ ids are seven consecutive values, 2131296601 to 2131296607. The dgts__ ids
     * directly after them run 2131296608 to 2131296631, twenty-four values, each declared one
     * above the previous.
     */
    public static final int com_facebook_fragment_container = 2131296601;
    public static final int com_facebook_login_activity_progress_bar = 2131296602;
    public static final int com_facebook_body_frame = 2131296603;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296604;
    public static final int com_facebook_button_xout = 2131296605;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131296606;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296607;
    public static final int dgts__titleText = 2131296608;
    public static final int dgts__confirmationEditText = 2131296609;
    public static final int dgts__createAccount = 2131296610;
    public static final int dgts__resendConfirmation = 2131296611;
    public static final int dgts__termsTextCreateAccount = 2131296612;
    public static final int dgts__header_image = 2131296613;
    public static final int dgts__find_your_friends = 2131296614;
    public static final int dgts__upload_contacts = 2131296615;
    public static final int dgts__not_now = 2131296616;
    public static final int dgts__okay = 2131296617;
    public static final int dgts__error_title = 2131296618;
    public static final int dgts__error_text = 2131296619;
    public static final int dgts__dismiss_button = 2131296620;
    public static final int dgts__try_another_phone = 2131296621;
    public static final int dgts__logo = 2131296622;
    public static final int dgts__countryCode = 2131296623;
    public static final int dgts__phoneNumberEditText = 2131296624;
    public static final int dgts__sendCodeButton = 2131296625;
    public static final int dgts__termsText = 2131296626;
    public static final int dgts__logo_icon = 2131296627;
    public static final int dgts__logo_name = 2131296628;
    public static final int dgts__state_button = 2131296629;
    public static final int dgts__state_progress = 2131296630;
    public static final int dgts__state_success = 2131296631;
    /**
     * From grid_share (2131296632) the declarations climb fairly steadily up to list_user_profile
     * (2131296690). That value sits directly below getui_notification_bg (2131296691).
     */
    public static final int grid_share = 2131296632;
    public static final int my_points = 2131296633;
    public static final int list_accept_game = 2131296634;
    public static final int refresh_list_forum = 2131296635;
    public static final int layout_tab_accept_game = 2131296636;
    public static final int layout_tab_my_game = 2131296637;
    public static final int layout_tab_my_game_history = 2131296638;
    public static final int pager_game = 2131296639;
    public static final int layout_create_game = 2131296640;
    public static final int layout_image_default = 2131296641;
    public static final int list_info = 2131296642;
    public static final int layout_count_down = 2131296643;
    public static final int text_countdown_hour = 2131296644;
    public static final int layout_day = 2131296645;
    public static final int text_count_down_day = 2131296646;
    public static final int image_switch = 2131296647;
    public static final int layout_top_bar = 2131296648;
    public static final int image_news = 2131296649;
    public static final int program_list = 2131296650;
    public static final int layout_tab_private_message = 2131296651;
    public static final int text_tab_private_message = 2131296652;
    public static final int text_tab_notification = 2131296655;
    public static final int layout_tab_notification = 2131296654;
    /**
     * badge_unread_notification is 2131296871 and belongs numerically to the main tab run. The
     * notification tab ids around it take 2131296654 to 2131296656.
     */
    public static final int badge_unread_notification = 2131296871;
    public static final int view_unread_notification = 2131296656;
    public static final int pager_message = 2131296657;
    public static final int list_my_duel = 2131296658;
    public static final int list_my_duel_history = 2131296659;
    public static final int layout_tab_reply = 2131296660;
    public static final int view_unread_notification_reply = 2131296662;
    public static final int text_reply = 2131296661;
    /**
     * layout_like_circle, image_like_circle and image_like_clip are 2131296971 to 2131296973,
     * between text_description (2131296970) and progress_load_more (2131296974) at the end of the
     * class.
     */
    public static final int layout_like_circle = 2131296971;
    public static final int image_like_circle = 2131296972;
    public static final int image_like_clip = 2131296973;
    public static final int layout_tab_like = 2131296663;
    public static final int view_unread_notification_like = 2131296665;
    public static final int text_like = 2131296664;
    public static final int layout_tab_followed = 2131296666;
    public static final int view_unread_notification_followed = 2131296668;
    public static final int text_followed = 2131296667;
    public static final int pager_notification = 2131296669;
    public static final int list_notification_followed = 2131296670;
    public static final int list_notification_like = 2131296671;
    public static final int list_notification_reply = 2131296672;
    public static final int list_pm_history = 2131296673;
    public static final int image_new_pm = 2131296674;
    public static final int view_divider = 2131296675;

    public static final int text_program_intro = 2131296676;
    public static final int fragment_self = 2131296677;
    public static final int list_favorite = 2131296678;
    public static final int self_list_favorite = 2131296679;
    public static final int list_topboard = 2131296680;
    public static final int layout_search_tag = 2131296681;
    public static final int layout_tab_ugc_trending = 2131296682;
    public static final int layout_tab_ugc_latest = 2131296683;
    public static final int pager_ugc = 2131296684;
    public static final int list_ugc_latest = 2131296685;
    public static final int list_ugc_trending = 2131296686;
    public static final int list_user_activity_game = 2131296687;
    public static final int text_no_game = 2131296688;
    public static final int list_user_posts = 2131296689;
    public static final int list_user_profile = 2131296690;
    public static final int image_follow_relationship = 2131296581;
    public static final int img_hall = 2131296398;
    /**
     * The profile-head ids run 2131296896 to 2131296908. layout_ab_home fills 2131296897, between
     * panel_profile_head and image_followed, and is declared further down.
     */
    public static final int panel_profile_head = 2131296896;
    public static final int image_followed = 2131296898;
    public static final int layout_head_nick = 2131296899;
    public static final int text_head_signature = 2131296901;
    public static final int layout_head_signature = 2131296900;
    public static final int layout_duel_score = 2131296902;
    public static final int duel_score = 2131296903;
    public static final int layout_head_follow = 2131296904;
    public static final int text_following_count = 2131296906;
    public static final int layout_head_following = 2131296905;
    public static final int layout_head_followed = 2131296907;
    public static final int text_followed_count = 2131296908;
    /**
     * The main tab ids fill 2131296865 to 2131296873. layout_duel (2131296867) and
     * badge_unread_notification (2131296871) are declared elsewhere in the class.
     */
    public static final int layout_main = 2131296865;
    public static final int layout_ugc = 2131296866;
    public static final int image_duels = 2131296868;
    public static final int layout_message = 2131296869;
    public static final int view_tab_message = 2131296870;
    public static final int layout_self = 2131296872;
    public static final int image_tab_me = 2131296873;
    /**
     * The left and right selector groups are parallel blocks of four, with each right id exactly
     * four above its left counterpart. For example, layout_left_icon 2131296875 pairs with
     * layout_right_icon 2131296879, and text_left_hint 2131296878 with text_right_hint 2131296882.
     * text_hint_select (2131296874) precedes both.
     */
    public static final int text_hint_select = 2131296874;
    public static final int layout_left_icon = 2131296875;
    public static final int image_left_icon = 2131296876;
    public static final int image_left_selected = 2131296877;
    public static final int text_left_hint = 2131296878;
    public static final int layout_right_icon = 2131296879;
    public static final int image_right_icon = 2131296880;
    public static final int image_right_selected = 2131296881;
    public static final int text_right_hint = 2131296882;
    /**
     * The five self-menu ids are consecutive: layout_self_favorite 2131296909 through
     * layout_self_feedback 2131296913.
     */
    public static final int layout_self_favorite = 2131296909;
    public static final int layout_self_information = 2131296910;
    public static final int layout_self_settings = 2131296911;
    public static final int layout_self_about = 2131296912;
    public static final int layout_self_feedback = 2131296913;
    public static final int layout_ab_home = 2131296897;
    public static final int layout_tab_top_board = 2131296401;
    public static final int pager_program = 2131296573;
    public static final int pager_dots = 2131296574;
    public static final int container_ugc_image = 2131296485;
    /**
     * The pull-to-refresh and entry ids fill 2131296914 to 2131296929 in scattered declaration
     * order. For example, layout_linear_inner is 2131296921 and layout_frame_image_outer
     * 2131296922. edit_comment (2131296914) and text_login_hint (2131296915) are the lowest two,
     * and text_seek_bar (2131296929) the highest.
     */
    public static final int layout_frame_image_outer = 2131296922;
    public static final int layout_linear_inner = 2131296921;
    public static final int fl_inner = 2131296918;
    public static final int pull_to_refresh_image = 2131296919;
    public static final int pull_to_refreshing_image = 2131296923;
    public static final int pull_to_refresh_progress = 2131296920;
    public static final int image_loading = 2131296916;
    public static final int layout_text = 2131296924;
    public static final int pull_to_refresh_text = 2131296925;
    public static final int pull_to_refresh_sub_text = 2131296926;
    public static final int text_entry_name = 2131296927;
    public static final int text_entry_value = 2131296928;
    public static final int text_seek_bar = 2131296929;
    public static final int text_report = 2131296917;
    public static final int image_ugc = 2131296487;
    /**
     * These six ids fill 2131296779 to 2131296784, from layout_brief_body up to layout_more_popup.
     * The run follows close (2131296778) and leads to image_share (2131296785).
     */
    public static final int layout_more_popup = 2131296784;
    public static final int text_info_time = 2131296782;
    public static final int view_info_icon_bar = 2131296781;
    public static final int image_info_icon = 2131296783;
    public static final int list_ugc_post = 2131296490;
    public static final int layout_info_time_and_icon = 2131296780;
    public static final int layout_brief_body = 2131296779;
    public static final int edit_comment = 2131296914;
    public static final int text_login_hint = 2131296915;

    public static final int image_unfavor = 2131296787;
    public static final int image_favor = 2131296786;
    public static final int image_share = 2131296785;
    /**
     * The four choice layouts are consecutive, so layout_choiceN is 2131296792 + N. For example,
     * layout_choice3 is 2131296795. 2131296792 itself is layout_choice_selected.
     */
    public static final int layout_choice1 = 2131296793;
    public static final int layout_choice2 = 2131296794;
    public static final int layout_choice3 = 2131296795;
    public static final int layout_choice4 = 2131296796;
    public static final int layout_scratch = 2131296789;
    public static final int text_guess_answer = 2131296791;
    public static final int scratch_guess_answer = 2131296790;
    public static final int layout_choice_selected = 2131296792;
    public static final int image_brief = 2131296788;
    public static final int layout_guess_confirm = 2131296797;
    public static final int text_guess_modify = 2131296798;
    public static final int text_guess_submit = 2131296799;
    public static final int layout_guess_start = 2131296800;
    public static final int text_guess_start_count_down = 2131296801;
    public static final int layout_guess_disable = 2131296802;
    public static final int layout_guess_disable_answer_count_down = 2131296803;
    public static final int text_guess_disable_answer_count_down = 2131296804;
    public static final int text_guess_disable_answer_push = 2131296805;
    public static final int layout_guess_select = 2131296806;
    public static final int layout_guess_select_answer_show = 2131296807;
    public static final int text_guess_select_answer_show = 2131296808;
    public static final int image_guess_select_answer_show = 2131296809;
    public static final int point_guess_select_answer_show = 2131296810;
    public static final int layout_guess_select_answer_count_down = 2131296811;
    public static final int text_select_answer_hint = 2131296812;
    public static final int text_guess_select_answer_count_down = 2131296813;
    public static final int layout_guess_select_answer_judge = 2131296814;
    public static final int text_guess_select_title = 2131296815;
    public static final int text_guess_select_text = 2131296816;
    public static final int text_guess_select_answer_push = 2131296817;
    public static final int layout_image_brief = 2131296818;
    public static final int image_info = 2131296819;
    public static final int layout_vote_confirm = 2131296820;
    public static final int text_vote_modify = 2131296821;
    public static final int text_vote_submit = 2131296822;
    public static final int text_vote_time = 2131296823;
    public static final int frame_body = 2131296824;
    public static final int frame_link_button = 2131296825;
    /**
     * notification_background (2131296839) and messenger_send_button (2131296838) sit directly
     * below notification_layout (2131296840). The link ids text_link (2131296826) and text_favor
     * (2131296827) end the guess and vote run below them.
     */
    public static final int notification_background = 2131296839;
    public static final int messenger_send_button = 2131296838;
    public static final int text_link = 2131296826;
    public static final int text_favor = 2131296827;
    public static final int layout_more = 2131296480;
    public static final int layout_tab_posts = 2131296496;
    /**
     * edit_cost (2131296883) through text_signup_show (2131296895) are thirteen consecutive
     * values, each declared one above the previous. They run directly after text_right_hint and
     * before panel_profile_head.
     */
    public static final int edit_cost = 2131296883;
    public static final int text_cost_hint = 2131296884;
    public static final int edit_ask = 2131296885;
    public static final int text_ask_hint = 2131296886;
    public static final int text_total_score = 2131296887;
    public static final int text_choice = 2131296888;
    public static final int text_progress_bar = 2131296889;
    public static final int layout_reply_count = 2131296890;
    public static final int text_reply_count = 2131296891;
    public static final int text_send_verify_code = 2131296892;
    public static final int edit_verify_code = 2131296893;
    public static final int layout_signup_show = 2131296894;
    public static final int text_signup_show = 2131296895;
    public static final int layout_channel = 2131296540;
    public static final int text_content = 2131296528;
    public static final int text_add_tag = 2131296484;
    public static final int text_signup = 2131296475;
    public static final int layout_invite_id = 2131296468;
    /**
     * The notification, download and setup ids are consecutive from notification_layout
     * (2131296840) to setup_text (2131296864). That value is one below layout_main (2131296865).
     */
    public static final int notification_layout = 2131296840;
    public static final int notification_icon = 2131296841;
    public static final int notification_right = 2131296842;
    public static final int notification_right_left = 2131296843;
    public static final int notification_right_top_left = 2131296844;
    public static final int notification_name = 2131296845;
    public static final int notification_version = 2131296846;
    public static final int notification_right_under_left = 2131296847;
    public static final int notification_fullsize = 2131296848;
    public static final int notification_diffsize = 2131296849;
    public static final int notification_update_icon = 2131296850;
    public static final int notification_update_text = 2131296851;
    public static final int download_layout = 2131296852;
    public static final int status = 2131296853;
    public static final int status_img = 2131296854;
    public static final int status_txt = 2131296855;
    public static final int download_app_name = 2131296856;
    public static final int download_app_version = 2131296857;
    public static final int downlaod_progress_horizontal = 2131296858;
    public static final int setup_layout = 2131296859;
    public static final int setup_app_name = 2131296860;
    public static final int setup_app_version = 2131296861;
    public static final int setup_message = 2131296862;
    public static final int setup_icon = 2131296863;
    public static final int setup_text = 2131296864;
    /**
     * These two fill the only gaps in the getui_ run: 2131296707 lies between getui_bigview_banner
     * (2131296706) and getui_headsup_banner (2131296708), and 2131296721 between the two
     * big-notification icons and their title.
     */
    public static final int getui_notification_headsup = 2131296707;
    public static final int getui_big_notification = 2131296721;

    /**
     * The tw__ ids sit in the run from 2131296930 to 2131296970, but are declared starting at
     * tw__allow_btn (2131296939). The lower nine values come later in the source. video_view
     * (2131296957), bottom_separator (2131296967), image_button and text_description fill slots
     * inside that run.
     */
    public static final int tw__allow_btn = 2131296939;
    public static final int tw__app_image = 2131296940;
    public static final int tw__app_info_layout = 2131296941;
    public static final int tw__app_install_button = 2131296942;
    public static final int tw__app_name = 2131296943;
    public static final int tw__app_store_name = 2131296944;
    public static final int tw__composer_close = 2131296946;
    public static final int tw__composer_header = 2131296945;
    public static final int tw__twitter_logo = 2131296947;
    public static final int tw__author_avatar = 2131296948;
    public static final int tw__composer_profile_divider = 2131296949;
    public static final int tw__composer_scroll_view = 2131296950;
    public static final int tw__edit_tweet = 2131296951;
    public static final int tw__card_view = 2131296952;
    public static final int tw__composer_toolbar_divider = 2131296953;
    public static final int tw__composer_toolbar = 2131296954;
    public static final int tw__char_count = 2131296955;
    public static final int tw__post_tweet = 2131296956;
    public static final int video_view = 2131296957;
    public static final int tw__tweet_view = 2131296958;
    public static final int tw__tweet_media = 2131296959;
    public static final int tw__tweet_retweeted_by = 2131296960;
    public static final int tw__tweet_author_avatar = 2131296961;
    public static final int tw__tweet_author_full_name = 2131296962;
    public static final int tw__tweet_author_verified = 2131296963;
    public static final int tw__tweet_author_screen_name = 2131296964;
    public static final int tw__tweet_timestamp = 2131296965;
    public static final int tw__tweet_text = 2131296966;
    public static final int tw__author_attribution = 2131296968;
    /**
     * tw__tweet_action_bar at 2131296930 is the lowest tw__ value. It directly follows
     * text_seek_bar (2131296929) and is followed by the like, share, composer, web view and
     * spinner ids up to 2131296935.
     */
    public static final int tw__tweet_action_bar = 2131296930;
    public static final int tw__tweet_like_button = 2131296931;
    public static final int tw__tweet_share_button = 2131296932;
    public static final int tw__composer_view = 2131296933;
    public static final int tw__web_view = 2131296934;
    public static final int tw__spinner = 2131296935;
    public static final int tw__share_email_desc = 2131296937;
    public static final int tw__not_now_btn = 2131296938;
    public static final int bottom_separator = 2131296967;
    public static final int image_button = 2131296969;
    public static final int text_description = 2131296970;
    /**
     * These four are the highest values in the class. heart_off at 2131296977 is entry 2131296977
     * − 2131296256 = 721, so the entries declared here range from 0 to 721.
     */
    public static final int progress_load_more = 2131296974;
    public static final int text_load_more = 2131296975;
    public static final int heart_on = 2131296976;
    public static final int heart_off = 2131296977;
}
