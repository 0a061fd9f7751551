/*
 * Holds the resource ID of the cropper's file paths XML.
 */
package com.canhub.cropper;

public final class R$xml {
	public static final int cropper_library_file_paths = 2132148225;

	private R$xml() {
	}
}
