/*
 * Maps layout resource names to the integer IDs that Android inflation calls such as
 * LayoutInflater.inflate and Activity.setContentView accept. Each field is a static final int set
 * from a literal, so it is a constant expression that Java copies into every class that reads it;
 * a class compiled against an earlier value keeps that value until it is rebuilt. Values are
 * distinct from one another, which also lets them stand as separate case labels in a switch.
 * Fields are listed in ascending order of value except for the final six, which sit out of that
 * sequence.
 */
package com.norravo.call;

public final class R$layout {
  /**
   * Values in this run rise by exactly one per field, from 2131558400 here to 2131558416 on
   * _xpopup_position_popup_view, seventeen fields in all.
   */
  public static final int _xpopup_adapter_text = 2131558400;

  public static final int _xpopup_adapter_text_match = 2131558401;

  public static final int _xpopup_attach_impl_list = 2131558402;

  public static final int _xpopup_attach_popup_view = 2131558403;

  public static final int _xpopup_bottom_impl_list = 2131558404;

  public static final int _xpopup_bottom_popup_view = 2131558405;

  public static final int _xpopup_bubble_attach_popup_view = 2131558406;

  public static final int _xpopup_center_impl_confirm = 2131558407;

  public static final int _xpopup_center_impl_list = 2131558408;

  public static final int _xpopup_center_impl_loading = 2131558409;

  public static final int _xpopup_center_popup_view = 2131558410;

  public static final int _xpopup_divider = 2131558411;

  public static final int _xpopup_drawer_popup_view = 2131558412;

  public static final int _xpopup_fullscreen_popup_view = 2131558413;

  public static final int _xpopup_image_viewer_popup_view = 2131558414;

  public static final int _xpopup_partshadow_popup_view = 2131558415;

  public static final int _xpopup_position_popup_view = 2131558416;

  /**
   * This run continues straight on from the one above, 2131558417 here through 2131558444 on
   * abc_tooltip, again one step per field.
   */
  public static final int abc_action_bar_title_item = 2131558417;

  public static final int abc_action_bar_up_container = 2131558418;

  public static final int abc_action_menu_item_layout = 2131558419;

  public static final int abc_action_menu_layout = 2131558420;

  public static final int abc_action_mode_bar = 2131558421;

  public static final int abc_action_mode_close_item_material = 2131558422;

  public static final int abc_activity_chooser_view = 2131558423;

  public static final int abc_activity_chooser_view_list_item = 2131558424;

  public static final int abc_alert_dialog_button_bar_material = 2131558425;

  public static final int abc_alert_dialog_material = 2131558426;

  public static final int abc_alert_dialog_title_material = 2131558427;

  public static final int abc_cascading_menu_item_layout = 2131558428;

  public static final int abc_dialog_title_material = 2131558429;

  public static final int abc_expanded_menu_layout = 2131558430;

  public static final int abc_list_menu_item_checkbox = 2131558431;

  public static final int abc_list_menu_item_icon = 2131558432;

  public static final int abc_list_menu_item_layout = 2131558433;

  public static final int abc_list_menu_item_radio = 2131558434;

  public static final int abc_popup_menu_header_item_layout = 2131558435;

  public static final int abc_popup_menu_item_layout = 2131558436;

  public static final int abc_screen_content_include = 2131558437;

  public static final int abc_screen_simple = 2131558438;

  public static final int abc_screen_simple_overlay_action_mode = 2131558439;

  public static final int abc_screen_toolbar = 2131558440;

  public static final int abc_search_dropdown_item_icons_2line = 2131558441;

  public static final int abc_search_view = 2131558442;

  public static final int abc_select_dialog_material = 2131558443;

  public static final int abc_tooltip = 2131558444;

  /**
   * From this field the step is no longer one: 2131558444 above is followed by 2131558461 here,
   * then 2131558482 and 2131558488, so a value cannot be worked out from its position in the list.
   */
  public static final int act_cut_img_layout = 2131558461;

  public static final int act_media_mixed_msg = 2131558482;

  public static final int act_new_version_layout = 2131558488;

  public static final int act_webvieiw_layout = 2131558520;

  public static final int all_msg_reactions_popup_view = 2131558524;

  public static final int auth_dialog_layout = 2131558525;

  public static final int brvah_quick_view_load_more = 2131558526;

  public static final int chat_content_format_err_layout = 2131558529;

  /**
   * The chat_ fields are not one contiguous block: 2131558530 here is followed by 2131558549,
   * while 2131558551 on chat_system_layout is followed by 2131558553 on chat_typing_layout.
   */
  public static final int chat_item_base_layout = 2131558530;

  public static final int chat_panel_emotion_layout = 2131558549;

  public static final int chat_signal_decrypt_err_layout = 2131558550;

  public static final int chat_system_layout = 2131558551;

  public static final int chat_typing_layout = 2131558553;

  public static final int chat_unknown_msg = 2131558554;

  public static final int common_used_emoji_footer_layout = 2131558557;

  public static final int common_used_emoji_header_layout = 2131558558;

  public static final int crop_image_activity = 2131558559;

  public static final int crop_image_view = 2131558560;

  public static final int custom_dialog = 2131558561;

  public static final int custom_image_viewer_popup = 2131558562;

  /**
   * From 2131558564 here up to 2131558592 on exo_track_selection_dialog the values rise by one per
   * field, a run of twenty-nine that spans the design_, dialog_ and exo_ names.
   */
  public static final int design_bottom_navigation_item = 2131558564;

  public static final int design_bottom_sheet_dialog = 2131558565;

  public static final int design_layout_snackbar = 2131558566;

  public static final int design_layout_snackbar_include = 2131558567;

  public static final int design_layout_tab_icon = 2131558568;

  public static final int design_layout_tab_text = 2131558569;

  public static final int design_menu_item_action_area = 2131558570;

  public static final int design_navigation_item = 2131558571;

  public static final int design_navigation_item_header = 2131558572;

  public static final int design_navigation_item_separator = 2131558573;

  public static final int design_navigation_item_subheader = 2131558574;

  public static final int design_navigation_menu = 2131558575;

  public static final int design_navigation_menu_item = 2131558576;

  public static final int design_text_input_end_icon = 2131558577;

  public static final int design_text_input_start_icon = 2131558578;

  public static final int dialog_attach_list = 2131558579;

  public static final int dialog_captcha = 2131558580;

  public static final int dialog_webview = 2131558581;

  public static final int exo_list_divider = 2131558582;

  public static final int exo_player_control_view = 2131558583;

  public static final int exo_player_view = 2131558584;

  public static final int exo_styled_player_control_ffwd_button = 2131558585;

  public static final int exo_styled_player_control_rewind_button = 2131558586;

  public static final int exo_styled_player_control_view = 2131558587;

  public static final int exo_styled_player_view = 2131558588;

  public static final int exo_styled_settings_list = 2131558589;

  public static final int exo_styled_settings_list_item = 2131558590;

  public static final int exo_styled_sub_settings_list_item = 2131558591;

  public static final int exo_track_selection_dialog = 2131558592;

  /**
   * These values stay ascending but with uneven steps, for example 2131558595 here and then
   * 2131558605 on ime_base_split_test_activity.
   */
  public static final int frag_emoji_layout = 2131558595;

  public static final int ime_base_split_test_activity = 2131558605;

  public static final int ime_secondary_split_test_activity = 2131558606;

  public static final int input_method_extract_view = 2131558607;

  public static final int item_emoji_layout = 2131558629;

  public static final int item_emoji_text_layout = 2131558630;

  public static final int item_empty_layout = 2131558631;

  public static final int item_list_attach_dialog = 2131558645;

  public static final int item_msg_reaction_popup = 2131558649;

  public static final int item_msg_reactions_user_layout = 2131558650;

  public static final int item_num_pwd = 2131558653;

  public static final int item_pop_media_mixed = 2131558656;

  public static final int item_screen_layout = 2131558660;

  public static final int item_search_layout = 2131558662;

  public static final int item_sticker_layout = 2131558667;

  /**
   * The three layout_ names hold 2131558668, 2131558669 and 2131558670, and 2131558674 on
   * layout_slider_captcha follows them.
   */
  public static final int layout_common_dialog = 2131558668;

  public static final int layout_empty_view = 2131558669;

  public static final int layout_input_dialog = 2131558670;

  public static final int layout_slider_captcha = 2131558674;

  /**
   * From 2131558675 here to 2131558725 on mtrl_search_view every field is one above the last,
   * fifty-one fields covering the m3_, material_ and mtrl_ names.
   */
  public static final int m3_alert_dialog = 2131558675;

  public static final int m3_alert_dialog_actions = 2131558676;

  public static final int m3_alert_dialog_title = 2131558677;

  public static final int m3_auto_complete_simple_item = 2131558678;

  public static final int m3_side_sheet_dialog = 2131558679;

  public static final int material_chip_input_combo = 2131558680;

  public static final int material_clock_display = 2131558681;

  public static final int material_clock_display_divider = 2131558682;

  public static final int material_clock_period_toggle = 2131558683;

  public static final int material_clock_period_toggle_land = 2131558684;

  public static final int material_clockface_textview = 2131558685;

  public static final int material_clockface_view = 2131558686;

  public static final int material_radial_view_group = 2131558687;

  public static final int material_textinput_timepicker = 2131558688;

  public static final int material_time_chip = 2131558689;

  public static final int material_time_input = 2131558690;

  public static final int material_timepicker = 2131558691;

  public static final int material_timepicker_dialog = 2131558692;

  public static final int material_timepicker_textinput_display = 2131558693;

  public static final int mtrl_alert_dialog = 2131558694;

  public static final int mtrl_alert_dialog_actions = 2131558695;

  public static final int mtrl_alert_dialog_title = 2131558696;

  public static final int mtrl_alert_select_dialog_item = 2131558697;

  public static final int mtrl_alert_select_dialog_multichoice = 2131558698;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131558699;

  public static final int mtrl_auto_complete_simple_item = 2131558700;

  public static final int mtrl_calendar_day = 2131558701;

  public static final int mtrl_calendar_day_of_week = 2131558702;

  public static final int mtrl_calendar_days_of_week = 2131558703;

  public static final int mtrl_calendar_horizontal = 2131558704;

  public static final int mtrl_calendar_month = 2131558705;

  public static final int mtrl_calendar_month_labeled = 2131558706;

  public static final int mtrl_calendar_month_navigation = 2131558707;

  public static final int mtrl_calendar_months = 2131558708;

  public static final int mtrl_calendar_vertical = 2131558709;

  public static final int mtrl_calendar_year = 2131558710;

  public static final int mtrl_layout_snackbar = 2131558711;

  public static final int mtrl_layout_snackbar_include = 2131558712;

  public static final int mtrl_navigation_rail_item = 2131558713;

  public static final int mtrl_picker_actions = 2131558714;

  public static final int mtrl_picker_dialog = 2131558715;

  public static final int mtrl_picker_fullscreen = 2131558716;

  public static final int mtrl_picker_header_dialog = 2131558717;

  public static final int mtrl_picker_header_fullscreen = 2131558718;

  public static final int mtrl_picker_header_selection_text = 2131558719;

  public static final int mtrl_picker_header_title_text = 2131558720;

  public static final int mtrl_picker_header_toggle = 2131558721;

  public static final int mtrl_picker_text_input_date = 2131558722;

  public static final int mtrl_picker_text_input_date_range = 2131558723;

  public static final int mtrl_search_bar = 2131558724;

  public static final int mtrl_search_view = 2131558725;

  /**
   * The notification_ fields form one run of fifteen consecutive values, 2131558727 here through
   * 2131558741 on notification_template_part_time.
   */
  public static final int notification_action = 2131558727;

  public static final int notification_action_tombstone = 2131558728;

  public static final int notification_media_action = 2131558729;

  public static final int notification_media_cancel_action = 2131558730;

  public static final int notification_template_big_media = 2131558731;

  public static final int notification_template_big_media_custom = 2131558732;

  public static final int notification_template_big_media_narrow = 2131558733;

  public static final int notification_template_big_media_narrow_custom = 2131558734;

  public static final int notification_template_custom_big = 2131558735;

  public static final int notification_template_icon_group = 2131558736;

  public static final int notification_template_lines_media = 2131558737;

  public static final int notification_template_media = 2131558738;

  public static final int notification_template_media_custom = 2131558739;

  public static final int notification_template_part_chronometer = 2131558740;

  public static final int notification_template_part_time = 2131558741;

  public static final int pop_media_mixed_msg = 2131558745;

  /**
   * The ps_ fields form one run of twenty-three consecutive values, 2131558750 here through
   * 2131558772 on ps_window_folder, and the run continues unbroken into the select_dialog_, srl_
   * and support_ fields up to 2131558779 on view_emoji_panel.
   */
  public static final int ps_activity_container = 2131558750;

  public static final int ps_album_folder_item = 2131558751;

  public static final int ps_alert_dialog = 2131558752;

  public static final int ps_bottom_nav_bar = 2131558753;

  public static final int ps_common_dialog = 2131558754;

  public static final int ps_complete_selected_layout = 2131558755;

  public static final int ps_custom_preview_image = 2131558756;

  public static final int ps_custom_preview_video = 2131558757;

  public static final int ps_dialog_camera_selected = 2131558758;

  public static final int ps_empty = 2131558759;

  public static final int ps_fragment_preview = 2131558760;

  public static final int ps_fragment_selector = 2131558761;

  public static final int ps_item_grid_audio = 2131558762;

  public static final int ps_item_grid_camera = 2131558763;

  public static final int ps_item_grid_image = 2131558764;

  public static final int ps_item_grid_video = 2131558765;

  public static final int ps_preview_audio = 2131558766;

  public static final int ps_preview_gallery_item = 2131558767;

  public static final int ps_preview_image = 2131558768;

  public static final int ps_preview_video = 2131558769;

  public static final int ps_remind_dialog = 2131558770;

  public static final int ps_title_bar = 2131558771;

  public static final int ps_window_folder = 2131558772;

  public static final int select_dialog_item_material = 2131558773;

  public static final int select_dialog_multichoice_material = 2131558774;

  public static final int select_dialog_singlechoice_material = 2131558775;

  public static final int srl_classics_footer = 2131558776;

  public static final int srl_classics_header = 2131558777;

  public static final int support_simple_spinner_dropdown_item = 2131558778;

  public static final int view_emoji_panel = 2131558779;

  public static final int window_global_find = 2131558783;

  public static final int window_resize_shared_web = 2131558785;

  public static final int window_resize_web = 2131558786;

  /**
   * The wk_ fields take seven consecutive values, 2131558789 here through 2131558795 on
   * wk_toast_layout, and the two x_recycler_view_ fields then take 2131558796 and 2131558797.
   */
  public static final int wk_msg_status_layout = 2131558789;

  public static final int wk_num_pwd_dialog_layout = 2131558790;

  public static final int wk_num_pwd_input_layout = 2131558791;

  public static final int wk_pwd_view_layout = 2131558792;

  public static final int wk_swipeback_layout = 2131558793;

  public static final int wk_title_bar_layout = 2131558794;

  public static final int wk_toast_layout = 2131558795;

  public static final int x_recycler_view_item = 2131558796;

  public static final int x_recycler_view_load_more = 2131558797;

  /**
   * The last six fields break the ascending order: 2131558521 belongs by value between
   * act_webvieiw_layout (2131558520) and all_msg_reactions_popup_view (2131558524). Lookups use
   * only the value, so where a field sits in the class has no effect on which layout it names.
   */
  public static final int activity_call = 2131558521;

  /**
   * By value, 2131558599 here and 2131558602 and 2131558604 on the next two fields all fall
   * between frag_emoji_layout (2131558595) and ime_base_split_test_activity (2131558605).
   */
  public static final int fragment_call = 2131558599;

  public static final int fragment_incoming = 2131558602;

  public static final int fragment_outgoing = 2131558604;

  /**
   * By value, 2131558782 falls between view_emoji_panel (2131558779) and window_global_find
   * (2131558783), and 2131558784 on the next field falls between window_global_find and
   * window_resize_shared_web (2131558785).
   */
  public static final int window_call = 2131558782;

  public static final int window_in_coming_call = 2131558784;

  /**
   * The private constructor stops code outside the class from creating an instance, so the fields
   * can only be read statically.
   */
  private R$layout() {}
}
