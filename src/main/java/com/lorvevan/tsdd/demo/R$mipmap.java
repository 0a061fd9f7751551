/*
 * Maps 232 names to fixed int values through public static final fields, with no methods, no
 * mutable state and no call order to respect. The names appear in code-point order, with
 * underscore and digits sorting before lowercase letters. The values climb by one in that same
 * order from 2131755008 to 2131755239, so every value is unique. Each field is a compile-time
 * constant, so code that references one by name gets its number fixed in when that code is
 * compiled.
 */
package com.lorvevan.tsdd.demo;

/**
 * Final so no subclass can be declared, which keeps this set of constants closed; every member is
 * static, so values are read through the class name without an instance.
 */
public final class R$mipmap {

  /**
   * Private and empty, so no code outside the class can create an instance, which would carry no
   * data anyway.
   */
  private R$mipmap() {
  }

  /**
   * The sequence starts at 2131755008, and the field at zero-based position k holds 2131755008 +
   * k; for example ic_a, at position 37, holds 2131755045.
   */
  public static final int ar_record_audio_normal = 2131755008;

  /**
   * This value is one above the field before it only because the two names sort next to each
   * other, so choose between normal and select by naming the constant, not by adding 1.
   */
  public static final int ar_record_audio_select = 2131755009;

  public static final int bg_bal = 2131755010;

  public static final int bg_enterprise_id = 2131755011;

  /**
   * bg_envelop_open sorts ahead of bg_envelope because the underscore (code point 95) is below the
   * letter e (101); comparison runs character by character, not by whole words.
   */
  public static final int bg_envelop_open = 2131755012;

  public static final int bg_envelope = 2131755013;

  public static final int bg_envelope_center = 2131755014;

  public static final int bg_envelope_top = 2131755015;

  public static final int bg_red_envelop_detail_top = 2131755016;

  public static final int bg_red_envelope_item = 2131755017;

  public static final int bg_rotate_large = 2131755018;

  public static final int bg_wa_top = 2131755019;

  /**
   * Like every field here this is a constant variable, so its number is copied into each
   * referencing class when that class compiles; changing the value here does not reach callers
   * that are already compiled until they are rebuilt.
   */
  public static final int call_kit_call_bg = 2131755020;

  public static final int call_kit_float_video_accept = 2131755021;

  public static final int call_kit_float_video_accept_pressed = 2131755022;

  public static final int call_kit_float_voice_accept = 2131755023;

  public static final int call_kit_float_voice_accept_pressed = 2131755024;

  /**
   * The disable and enable pair sits at 2131755025 and 2131755026, and their order comes from the
   * names (d before e), not from any on or off meaning, so a toggle should test its own condition
   * and name each constant explicitly.
   */
  public static final int call_kit_ic_camera_disable = 2131755025;

  public static final int call_kit_ic_camera_enable = 2131755026;

  public static final int call_kit_ic_handsfree_disable = 2131755027;

  public static final int call_kit_ic_handsfree_enable = 2131755028;

  public static final int call_kit_ic_hangup = 2131755029;

  public static final int call_kit_ic_hangup_pressed = 2131755030;

  public static final int call_kit_ic_mic_mute = 2131755031;

  public static final int call_kit_ic_mic_unmute = 2131755032;

  public static final int call_kit_ic_switch_camera = 2131755033;

  /**
   * This name follows every call_kit_ name because the underscore after call (95) sorts below the
   * s of calls (115).
   */
  public static final int calls_menu_phone = 2131755034;

  public static final int chat_calls_video = 2131755035;

  public static final int chat_calls_voice = 2131755036;

  public static final int device_status_pc_online_normal = 2131755037;

  public static final int device_status_pc_online_silence = 2131755038;

  public static final int device_web_other = 2131755039;

  public static final int filled_open_message = 2131755040;

  public static final int flame_small = 2131755041;

  public static final int group_edit = 2131755042;

  public static final int header_shadow = 2131755043;

  public static final int header_shadow_reverse = 2131755044;

  /**
   * This name sorts before ic_ab_add because a name that is a prefix of a longer one comes first.
   */
  public static final int ic_a = 2131755045;

  public static final int ic_ab_add = 2131755046;

  public static final int ic_ab_clear = 2131755047;

  public static final int ic_ab_contacts_change = 2131755048;

  public static final int ic_ab_delete = 2131755049;

  /**
   * As a compile-time constant this value can serve as a case label in a switch, and because no
   * two fields here share a value, labels drawn from this class never collide.
   */
  public static final int ic_ab_done = 2131755050;

  public static final int ic_ab_fave = 2131755051;

  public static final int ic_ab_forward = 2131755052;

  public static final int ic_ab_more = 2131755053;

  public static final int ic_ab_other = 2131755054;

  public static final int ic_arrow_drop_down = 2131755055;

  public static final int ic_audio_call = 2131755056;

  public static final int ic_ban_time_selected = 2131755057;

  public static final int ic_call = 2131755058;

  public static final int ic_change_id = 2131755059;

  /**
   * ic_chat_n and ic_chat_s are not neighbours because ic_chat_notice sorts between them, so their
   * values, 2131755060 and 2131755062, differ by two, while ic_contacts_n and ic_contacts_s differ
   * by one.
   */
  public static final int ic_chat_n = 2131755060;

  public static final int ic_chat_notice = 2131755061;

  public static final int ic_chat_s = 2131755062;

  public static final int ic_checkbox_checked = 2131755063;

  public static final int ic_checkbox_uncheck = 2131755064;

  public static final int ic_close_white = 2131755065;

  public static final int ic_collect = 2131755066;

  public static final int ic_contacts_n = 2131755067;

  public static final int ic_contacts_s = 2131755068;

  public static final int ic_conversation_delete = 2131755069;

  public static final int ic_data_empty = 2131755070;

  public static final int ic_edit_info = 2131755071;

  public static final int ic_envelop_open = 2131755072;

  public static final int ic_envelope_luck = 2131755073;

  public static final int ic_favorite_sticker_add = 2131755074;

  public static final int ic_gallery = 2131755075;

  public static final int ic_gallery_background = 2131755076;

  public static final int ic_gitee = 2131755077;

  public static final int ic_github = 2131755078;

  public static final int ic_group_admin = 2131755079;

  public static final int ic_group_owner = 2131755080;

  public static final int ic_id_label = 2131755081;

  /**
   * ic_launcher and ic_launcher_round are distinct values, 2131755082 and 2131755083, and the
   * longer name follows directly because it extends the shorter one.
   */
  public static final int ic_launcher = 2131755082;

  public static final int ic_launcher_round = 2131755083;

  public static final int ic_list_adjustment = 2131755084;

  public static final int ic_list_expenditure = 2131755085;

  public static final int ic_list_recharge = 2131755086;

  public static final int ic_list_refund = 2131755087;

  public static final int ic_list_withdraw = 2131755088;

  public static final int ic_login = 2131755089;

  public static final int ic_login_bg = 2131755090;

  public static final int ic_logo = 2131755091;

  public static final int ic_mine_n = 2131755092;

  public static final int ic_mine_s = 2131755093;

  public static final int ic_msg_file_receive = 2131755094;

  public static final int ic_msg_file_send = 2131755095;

  public static final int ic_msg_file_unknow = 2131755096;

  public static final int ic_official = 2131755097;

  public static final int ic_password_invisible = 2131755098;

  public static final int ic_password_visible = 2131755099;

  public static final int ic_phone = 2131755100;

  public static final int ic_pinned_message = 2131755101;

  public static final int ic_red_envelope_close = 2131755102;

  public static final int ic_red_envelope_icon = 2131755103;

  public static final int ic_red_enveloper_lucker = 2131755104;

  public static final int ic_round_shape = 2131755105;

  public static final int ic_search_add = 2131755106;

  public static final int ic_search_added = 2131755107;

  public static final int ic_secure = 2131755108;

  public static final int ic_server_id = 2131755109;

  public static final int ic_sign = 2131755110;

  public static final int ic_sign_list = 2131755111;

  public static final int ic_splash = 2131755112;

  public static final int ic_video_call = 2131755113;

  public static final int ic_video_mark = 2131755114;

  public static final int ic_wallet = 2131755115;

  public static final int ic_web_login = 2131755116;

  public static final int ic_web_scan = 2131755117;

  /**
   * This name sorts after every ic_ name and before every icon_ name: at the third character the
   * underscore comes below o, and at the fourth it comes below n.
   */
  public static final int ico_xiangji = 2131755118;

  public static final int icon_chat_add = 2131755119;

  public static final int icon_chat_delete = 2131755120;

  public static final int icon_chat_input_emoji = 2131755121;

  public static final int icon_chat_input_keyboard = 2131755122;

  public static final int icon_chat_send = 2131755123;

  public static final int icon_chat_toolbar_aite = 2131755124;

  public static final int icon_chat_toolbar_album = 2131755125;

  public static final int icon_chat_toolbar_camera = 2131755126;

  public static final int icon_chat_toolbar_card = 2131755127;

  public static final int icon_chat_toolbar_emoji = 2131755128;

  public static final int icon_chat_toolbar_more = 2131755129;

  public static final int icon_chat_toolbar_rtc = 2131755130;

  public static final int icon_chat_toolbar_voice = 2131755131;

  public static final int icon_default_header = 2131755132;

  public static final int icon_emoji = 2131755133;

  public static final int icon_error = 2131755134;

  public static final int icon_famale = 2131755135;

  public static final int icon_forbidden = 2131755136;

  public static final int icon_func_album = 2131755137;

  public static final int icon_func_card = 2131755138;

  public static final int icon_group_manager_delete = 2131755139;

  public static final int icon_groups = 2131755140;

  public static final int icon_info = 2131755141;

  public static final int icon_list_income = 2131755142;

  public static final int icon_lock = 2131755143;

  public static final int icon_lock_white = 2131755144;

  public static final int icon_login_arrow_bottom = 2131755145;

  public static final int icon_login_auth = 2131755146;

  public static final int icon_login_bg = 2131755147;

  public static final int icon_maillist = 2131755148;

  public static final int icon_male = 2131755149;

  public static final int icon_mention_all = 2131755150;

  public static final int icon_menu = 2131755151;

  public static final int icon_menu_close = 2131755152;

  public static final int icon_more_white = 2131755153;

  public static final int icon_msg_down = 2131755154;

  public static final int icon_mute = 2131755155;

  public static final int icon_mute_white = 2131755156;

  public static final int icon_my_bg = 2131755157;

  public static final int icon_new_friend = 2131755158;

  /**
   * This field comes directly after icon_new_friend with a value one higher (2131755158 to
   * 2131755159), so one character separates two distinct constants and a typo in either name still
   * compiles.
   */
  public static final int icon_new_friends = 2131755159;

  public static final int icon_new_version = 2131755160;

  public static final int icon_no_qr = 2131755161;

  public static final int icon_notice = 2131755162;

  public static final int icon_pc_login_file = 2131755163;

  public static final int icon_pinned_messages = 2131755164;

  public static final int icon_play = 2131755165;

  public static final int icon_remind = 2131755166;

  public static final int icon_reminder_member_invite = 2131755167;

  public static final int icon_scan = 2131755168;

  public static final int icon_send_fail = 2131755169;

  public static final int icon_setting = 2131755170;

  public static final int icon_soft_keyboard = 2131755171;

  public static final int icon_success = 2131755172;

  public static final int icon_torch = 2131755173;

  public static final int icon_web = 2131755174;

  public static final int icon_web_login = 2131755175;

  /**
   * img_boot_error and img_splash are the only img_ names, at 2131755176 and 2131755177, while
   * ic_splash sits far earlier at 2131755112 because ic_ sorts before img_.
   */
  public static final int img_boot_error = 2131755176;

  public static final int img_splash = 2131755177;

  public static final int knob_shadow = 2131755178;

  public static final int list_group = 2131755179;

  public static final int list_mute = 2131755180;

  public static final int list_pinned = 2131755181;

  public static final int list_reorder = 2131755182;

  public static final int lock_close = 2131755183;

  public static final int menu_add = 2131755184;

  public static final int menu_chats = 2131755185;

  /**
   * This name comes before every msg_ name because the digit 2 (code point 50) sorts below the
   * underscore (95), which gives it 2131755186, one below msg_add.
   */
  public static final int msg2_email = 2131755186;

  public static final int msg_add = 2131755187;

  public static final int msg_addbot = 2131755188;

  public static final int msg_arrowright = 2131755189;

  public static final int msg_calls = 2131755190;

  public static final int msg_camera = 2131755191;

  public static final int msg_check = 2131755192;

  public static final int msg_collect = 2131755193;

  public static final int msg_contacts = 2131755194;

  public static final int msg_copy = 2131755195;

  public static final int msg_delete = 2131755196;

  public static final int msg_download = 2131755197;

  public static final int msg_edit = 2131755198;

  public static final int msg_fave = 2131755199;

  public static final int msg_forward = 2131755200;

  public static final int msg_gallery = 2131755201;

  public static final int msg_leave = 2131755202;

  public static final int msg_message = 2131755203;

  public static final int msg_mute = 2131755204;

  public static final int msg_openin = 2131755205;

  public static final int msg_panel_reply = 2131755206;

  public static final int msg_pin = 2131755207;

  public static final int msg_pin_mini = 2131755208;

  public static final int msg_qrcode = 2131755209;

  public static final int msg_remove = 2131755210;

  public static final int msg_reorder = 2131755211;

  public static final int msg_reply = 2131755212;

  public static final int msg_seen = 2131755213;

  /**
   * This field sits between msg_seen and msg_select because, after the shared msg_se, the e that
   * follows sorts below the l of select.
   */
  public static final int msg_seen_signle = 2131755214;

  public static final int msg_select = 2131755215;

  public static final int msg_settings = 2131755216;

  public static final int msg_share = 2131755217;

  public static final int msg_sticker_add = 2131755218;

  public static final int msg_switch = 2131755219;

  public static final int msg_unmute = 2131755220;

  public static final int msg_unpin = 2131755221;

  public static final int msg_user_remove = 2131755222;

  public static final int msg_withdraw = 2131755223;

  public static final int passcode_delete = 2131755224;

  public static final int popup_fixed_alert = 2131755225;

  /**
   * popup_fixed_alert3 directly follows popup_fixed_alert with the value 2131755226, and no
   * popup_fixed_alert2 exists in this class, so the digit suffix is not an index into a series.
   */
  public static final int popup_fixed_alert3 = 2131755226;

  public static final int qr_gallery = 2131755227;

  public static final int reactions_bubble_shadow = 2131755228;

  public static final int round_check2 = 2131755229;

  public static final int search_links = 2131755230;

  public static final int selectphoto_large = 2131755231;

  public static final int shadow_bottom = 2131755232;

  public static final int shadow_left = 2131755233;

  public static final int shadow_right = 2131755234;

  public static final int sheet_shadow_round = 2131755235;

  public static final int stickers_back_all = 2131755236;

  public static final int stickers_back_arrow = 2131755237;

  public static final int themes_deletecolor = 2131755238;

  /**
   * This is the last and highest value, 2131755239, which is 2131755008 + 231, and it ends a run
   * of 232 numbers with no gaps and no repeats.
   */
  public static final int tool_rotate = 2131755239;
}
