/*
 * Holds string resource IDs for the crop menu action, the flip and rotate labels, and the image
 * source chooser.
 */
package com.canhub.cropper;

public final class R$string {
	public static final int crop_image_menu_crop = 2131951845;

	public static final int ic_flip_24 = 2131952046;

	public static final int ic_flip_24_horizontally = 2131952047;

	public static final int ic_flip_24_vertically = 2131952048;

	public static final int ic_rotate_left_24 = 2131952049;

	public static final int ic_rotate_right_24 = 2131952050;

	/**
	 * The chooser title and its camera and gallery choices.
	 */
	public static final int pick_image_camera = 2131952324;

	public static final int pick_image_chooser_title = 2131952325;

	public static final int pick_image_gallery = 2131952326;

	private R$string() {
	}
}
