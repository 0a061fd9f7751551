/*
 * Holds one menu resource id: 2131689472 is 0x7F0F0000, which is entry 0.
 */
package com.chat.sign;

public final class R$menu {
  public static final int crop_image_menu = 2131689472;

  private R$menu() {}
}
