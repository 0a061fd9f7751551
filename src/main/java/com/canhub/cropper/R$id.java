/*
 * Holds view and enum-value resource IDs used by the cropper's layouts and menu.
 */
package com.canhub.cropper;

public final class R$id {
	/**
	 * IDs for the overlay, the progress bar and the image view inside the crop view.
	 */
	public static final int CropOverlayView = 2131361803;

	public static final int CropProgressBar = 2131361804;

	public static final int ImageView_image = 2131361812;

	/**
	 * Named after scale-type values, matching the cropScaleType attribute.
	 */
	public static final int center = 2131362017;

	public static final int centerCrop = 2131362018;

	public static final int centerInside = 2131362019;

	public static final int cropImageView = 2131362096;

	public static final int crop_image_menu_crop = 2131362097;

	public static final int fitCenter = 2131362264;

	public static final int ic_flip_24 = 2131362345;

	public static final int ic_flip_24_horizontally = 2131362346;

	public static final int ic_flip_24_vertically = 2131362347;

	public static final int ic_rotate_left_24 = 2131362348;

	public static final int ic_rotate_right_24 = 2131362349;

	/**
	 * Named after guideline modes, matching the cropGuidelines attribute.
	 */
	public static final int off = 2131362632;

	public static final int on = 2131362634;

	public static final int onTouch = 2131362638;

	/**
	 * Named after the four CropShape constants, matching the cropShape attribute.
	 */
	public static final int oval = 2131362663;

	public static final int rectangle = 2131362770;

	public static final int rectangleHorizontalOnly = 2131362771;

	public static final int rectangleVerticalOnly = 2131362772;

	private R$id() {
	}
}
