/*
 * Holds eight int constants in ascending order with gaps, such as the jump from 2131558728 to
 * 2131558735, so values are not dense; the private constructor prevents instances.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$layout {

  private R$layout() {
  }

  public static final int notification_action = 2131558727;

  public static final int notification_action_tombstone = 2131558728;

  public static final int notification_template_custom_big = 2131558735;

  public static final int notification_template_icon_group = 2131558736;

  public static final int notification_template_part_chronometer = 2131558740;

  public static final int notification_template_part_time = 2131558741;

  public static final int x_recycler_view_item = 2131558796;

  public static final int x_recycler_view_load_more = 2131558797;
}
