/*
 * Holds seven int constants whose values rise by one in alphabetical name order, from 2132148224
 * to 2132148230, and the private constructor prevents instances.
 */
package com.lorvevan.tsdd.demo;

public final class R$xml {

  private R$xml() {
  }

  public static final int backup_rules = 2132148224;

  public static final int cropper_library_file_paths = 2132148225;

  public static final int data_extraction_rules = 2132148226;

  public static final int file_paths = 2132148227;

  public static final int main_split_config = 2132148228;

  public static final int photo_path = 2132148229;

  public static final int ps_file_paths = 2132148230;
}
