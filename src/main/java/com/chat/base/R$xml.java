package com.chat.base;

/** Flat lookup utility for the xml resources of an android package. */
public final class R$xml {
  private R$xml() {}

  /**
   * 2132148225 is 0x7F160001: package 0x7F, xml type 0x16, entry 1.
   */
  public static final int cropper_library_file_paths = 2132148225;

  public static final int file_paths = 2132148227;

  public static final int ps_file_paths = 2132148230;
}
