/*
 * Holds three plural-string ids, entries 0 to 2 of type 0x11, which are read through
 * Resources.getQuantityString.
 */
package com.chat.sign;

public final class R$plurals {
  public static final int exo_controls_fastforward_by_amount_description = 2131820544;

  public static final int exo_controls_rewind_by_amount_description = 2131820545;

  public static final int mtrl_badge_content_description = 2131820546;

  private R$plurals() {}
}
