/*
 * Holds drawable resource IDs for the cropper's back, flip and rotate icons.
 */
package com.canhub.cropper;

public final class R$drawable {
	/**
	 * Set in the static block rather than inline, so it is not a compile-time constant.
	 */
	public static final int ic_arrow_back_24;

	public static final int ic_flip_24 = 2131231017;

	public static final int ic_rotate_left_24 = 2131231039;

	public static final int ic_rotate_right_24 = 2131231040;

	static {
		ic_arrow_back_24 = 2131230985;
	}

	private R$drawable() {
	}
}
