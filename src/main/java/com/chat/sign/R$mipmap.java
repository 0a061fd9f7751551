/*
 * Maps mipmap image resource names to int ids for Android drawable lookups, such as setting an
 * image view's picture. Each id has 0x7F10 in its top 16 bits and an entry index in its low 16
 * bits. The indexes rise with the listed name order but skip many values and start at 2 rather
 * than 0. The fields are compile-time constants, so their numbers are copied into reading classes
 * when those are compiled.
 */
package com.chat.sign;

public final class R$mipmap {
  /**
   * 2131755010 is 0x7F100002. Subtracting the type base 0x7F100000 (2131755008) leaves entry 2.
   */
  public static final int bg_bal = 2131755010;

  /**
   * Entry 10, so indexes 3 to 9 have no field in this class.
   */
  public static final int bg_rotate_large = 2131755018;

  public static final int bg_wa_top = 2131755019;

  /**
   * Entry 31, a jump of 20 from bg_wa_top at 11.
   */
  public static final int device_web_other = 2131755039;

  public static final int filled_open_message = 2131755040;

  public static final int flame_small = 2131755041;

  public static final int group_edit = 2131755042;

  public static final int header_shadow = 2131755043;

  public static final int header_shadow_reverse = 2131755044;

  /**
   * Entry 38. The ic_ab_ names and ic_arrow_drop_down run contiguously to 47.
   */
  public static final int ic_ab_add = 2131755046;

  public static final int ic_ab_clear = 2131755047;

  public static final int ic_ab_contacts_change = 2131755048;

  public static final int ic_ab_delete = 2131755049;

  public static final int ic_ab_done = 2131755050;

  public static final int ic_ab_fave = 2131755051;

  public static final int ic_ab_forward = 2131755052;

  public static final int ic_ab_more = 2131755053;

  public static final int ic_ab_other = 2131755054;

  public static final int ic_arrow_drop_down = 2131755055;

  /**
   * Entry 57, ten past ic_arrow_drop_down.
   */
  public static final int ic_close_white = 2131755065;

  public static final int ic_conversation_delete = 2131755069;

  public static final int ic_data_empty = 2131755070;

  public static final int ic_favorite_sticker_add = 2131755074;

  public static final int ic_gallery = 2131755075;

  public static final int ic_gallery_background = 2131755076;

  /**
   * Entry 74. ic_launcher_round and ic_list_adjustment follow at 75 and 76.
   */
  public static final int ic_launcher = 2131755082;

  public static final int ic_launcher_round = 2131755083;

  public static final int ic_list_adjustment = 2131755084;

  public static final int ic_msg_file_receive = 2131755094;

  public static final int ic_msg_file_send = 2131755095;

  public static final int ic_msg_file_unknow = 2131755096;

  public static final int ic_password_invisible = 2131755098;

  public static final int ic_password_visible = 2131755099;

  public static final int ic_search_add = 2131755106;

  public static final int ic_search_added = 2131755107;

  public static final int ic_server_id = 2131755109;

  public static final int ic_sign = 2131755110;

  public static final int ic_sign_list = 2131755111;

  public static final int ic_video_mark = 2131755114;

  /**
   * Entry 113, and icon_emoji below jumps to 125.
   */
  public static final int icon_chat_input_emoji = 2131755121;

  public static final int icon_emoji = 2131755133;

  public static final int icon_error = 2131755134;

  public static final int icon_group_manager_delete = 2131755139;

  public static final int icon_info = 2131755141;

  public static final int icon_menu = 2131755151;

  public static final int icon_menu_close = 2131755152;

  public static final int icon_more_white = 2131755153;

  public static final int icon_play = 2131755165;

  public static final int icon_send_fail = 2131755169;

  public static final int icon_soft_keyboard = 2131755171;

  public static final int icon_success = 2131755172;

  public static final int list_group = 2131755179;

  public static final int list_mute = 2131755180;

  public static final int list_pinned = 2131755181;

  public static final int list_reorder = 2131755182;

  public static final int lock_close = 2131755183;

  public static final int menu_add = 2131755184;

  /**
   * Entry 178. msg_add follows at 179, starting the msg_ run.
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

  /**
   * Entry 197. Index 196, between msg_message and this field, has no constant here.
   */
  public static final int msg_openin = 2131755205;

  public static final int msg_panel_reply = 2131755206;

  public static final int msg_pin = 2131755207;

  public static final int msg_pin_mini = 2131755208;

  public static final int msg_qrcode = 2131755209;

  public static final int msg_remove = 2131755210;

  public static final int msg_reorder = 2131755211;

  public static final int msg_reply = 2131755212;

  public static final int msg_seen = 2131755213;

  public static final int msg_seen_signle = 2131755214;

  public static final int msg_select = 2131755215;

  public static final int msg_settings = 2131755216;

  public static final int msg_share = 2131755217;

  public static final int msg_sticker_add = 2131755218;

  public static final int msg_switch = 2131755219;

  /**
   * Entry 213. Index 212, after msg_switch at 211, has no constant here.
   */
  public static final int msg_unpin = 2131755221;

  public static final int msg_user_remove = 2131755222;

  public static final int msg_withdraw = 2131755223;

  /**
   * Entry 216. From here the ids rise one at a time to the last field.
   */
  public static final int passcode_delete = 2131755224;

  public static final int popup_fixed_alert = 2131755225;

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
   * 2131755239 is entry 231, which is 0x7F1000E7, the highest mipmap id in the class.
   */
  public static final int tool_rotate = 2131755239;

  /**
   * Private, so the class only serves its static constants.
   */
  private R$mipmap() {}
}
