/*
 * Holds three xml resource ids: entries 1, 3 and 6 of type 0x16.
 */
package com.chat.sign;

public final class R$xml {
  public static final int cropper_library_file_paths = 2132148225;

  public static final int file_paths = 2132148227;

  public static final int ps_file_paths = 2132148230;

  private R$xml() {}
}
