/*
 * Holds 41 int constants keyed by name, whose values rise in the same alphabetical order as the
 * names but with gaps between many neighbours. The private constructor blocks instances, and
 * because the final class has only static fields it keeps no state and needs no call order. Each
 * field is a compile-time constant, so its number is copied into referencing code at that code's
 * compile time.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$id {

  private R$id() {
  }

  /**
   * The step to the next field here is 2 (2131361888 to 2131361890), and later steps vary, so a
   * value cannot be counted from a name's position.
   */
  public static final int action_container = 2131361888;

  public static final int action_divider = 2131361890;

  public static final int action_image = 2131361891;

  public static final int action_text = 2131361897;

  public static final int actions = 2131361898;

  public static final int async = 2131361941;

  public static final int blocking = 2131361970;

  public static final int bottom = 2131361972;

  public static final int chronometer = 2131362042;

  public static final int end = 2131362178;

  public static final int forever = 2131362283;

  public static final int icon = 2131362350;

  public static final int icon_group = 2131362352;

  public static final int info = 2131362389;

  public static final int italic = 2131362403;

  public static final int item_touch_helper_previous_elevation = 2131362404;

  public static final int left = 2131362447;

  public static final int line1 = 2131362454;

  /**
   * line3 is only one above line1 (2131362454 and 2131362455) even though the names skip a digit,
   * so nothing numeric follows from a name suffix.
   */
  public static final int line3 = 2131362455;

  public static final int none = 2131362617;

  public static final int normal = 2131362618;

  public static final int notification_background = 2131362625;

  public static final int notification_main_column = 2131362626;

  public static final int notification_main_column_container = 2131362627;

  public static final int progress_bar = 2131362731;

  public static final int right = 2131362803;

  public static final int right_icon = 2131362807;

  public static final int right_side = 2131362808;

  public static final int start = 2131362939;

  public static final int swipe_content = 2131362976;

  public static final int swipe_left = 2131362977;

  public static final int swipe_right = 2131362978;

  public static final int tag_transition_group = 2131362996;

  public static final int tag_unhandled_key_event_manager = 2131362997;

  public static final int tag_unhandled_key_listeners = 2131362998;

  public static final int text = 2131363001;

  public static final int text2 = 2131363002;

  public static final int time = 2131363026;

  public static final int title = 2131363030;

  public static final int top = 2131363053;

  /**
   * This is the highest value in the class, 2131363113, well apart from its neighbour top at
   * 2131363053.
   */
  public static final int tv_load_more_message = 2131363113;
}
