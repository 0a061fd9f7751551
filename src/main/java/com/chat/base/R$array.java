package com.chat.base;

/** Flat lookup utility for the array resources of an android package. */
public final class R$array {
  private R$array() {}

  /**
   * 2130903040 is 0x7F030000: package 0x7F, array type 0x03, entry 0.
   */
  public static final int avatar_operation = 2130903040;

  public static final int exo_controls_playback_speeds = 2130903043;

  public static final int name_colors = 2130903046;

  public static final int quickSideBarLetters = 2130903047;
}
