/*
 * Holds layout resource IDs for the crop activity and crop view.
 */
package com.canhub.cropper;

public final class R$layout {
	public static final int crop_image_activity = 2131558559;

	public static final int crop_image_view = 2131558560;

	private R$layout() {
	}
}
