/*
 * Holds integer IDs for array resources, passed to calls such as getResources().getStringArray or
 * obtainTypedArray.
 */
package com.norravo.call;

public final class R$array {
  public static final int avatar_operation = 2130903040;

  public static final int exo_controls_playback_speeds = 2130903043;

  public static final int name_colors = 2130903046;

  public static final int quickSideBarLetters = 2130903047;

  private R$array() {}
}
