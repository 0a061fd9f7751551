/*
 * Holds six int constants in ascending order, and the jump from 2131952593 to 2131952714 shows the
 * values are not consecutive; the private constructor prevents instances.
 */
package com.yanzhenjie.recyclerview.x;

public final class R$string {

  private R$string() {
  }

  public static final int status_bar_notification_info_overflow = 2131952593;

  public static final int x_recycler_click_load_more = 2131952714;

  public static final int x_recycler_data_empty = 2131952715;

  public static final int x_recycler_load_error = 2131952716;

  public static final int x_recycler_load_more_message = 2131952717;

  public static final int x_recycler_more_not = 2131952718;
}
