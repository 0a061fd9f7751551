/*
 * Holds raw resource ids for Resources.openRawResource. 2131886081 is 0x7F120001, entry 1, and the
 * entries run unevenly from 1 to 13.
 */
package com.chat.sign;

public final class R$raw {
  public static final int cancel_search = 2131886081;

  public static final int error = 2131886082;

  public static final int msg_sending = 2131886084;

  public static final int ps_click_music = 2131886088;

  public static final int sound_in = 2131886090;

  public static final int sound_out = 2131886091;

  public static final int ticks_double = 2131886092;

  public static final int ticks_single = 2131886093;

  private R$raw() {}
}
