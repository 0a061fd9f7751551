/*
 * Gives each CropImageView attribute its index in the CropImageView attribute-ID array. When that
 * array is passed to obtainStyledAttributes, the indices read values from the returned TypedArray.
 * Each entry equals the matching R$attr constant, in the same order as the index constants. For
 * example, CropImageView_cropShape is 31 and iArr[31] equals R$attr.cropShape.
 */
package com.canhub.cropper;

public final class R$styleable {
	/**
	 * Index 0 matches R$attr.cornerShape, which is the only attribute in the array without the
	 * crop prefix.
	 */
	public static final int CropImageView_cornerShape = 0;

	public static final int CropImageView_cropAspectRatioX = 1;

	public static final int CropImageView_cropAspectRatioY = 2;

	public static final int CropImageView_cropAutoZoomEnabled = 3;

	public static final int CropImageView_cropBackgroundColor = 4;

	public static final int CropImageView_cropBorderCornerColor = 5;

	public static final int CropImageView_cropBorderCornerLength = 6;

	public static final int CropImageView_cropBorderCornerOffset = 7;

	public static final int CropImageView_cropBorderCornerThickness = 8;

	public static final int CropImageView_cropBorderLineColor = 9;

	public static final int CropImageView_cropBorderLineThickness = 10;

	public static final int CropImageView_cropCenterMoveEnabled = 11;

	public static final int CropImageView_cropCornerCircleFillColor = 12;

	public static final int CropImageView_cropCornerRadius = 13;

	/**
	 * Index 14 reads the fixed aspect ratio flag, and indices 1 and 2 read the ratio's X and Y
	 * parts.
	 */
	public static final int CropImageView_cropFixAspectRatio = 14;

	public static final int CropImageView_cropFlipHorizontally = 15;

	public static final int CropImageView_cropFlipVertically = 16;

	public static final int CropImageView_cropGuidelines = 17;

	public static final int CropImageView_cropGuidelinesColor = 18;

	public static final int CropImageView_cropGuidelinesThickness = 19;

	public static final int CropImageView_cropInitialCropWindowPaddingRatio = 20;

	/**
	 * Indices 21 to 24 cover the maximum result height and width, the maximum zoom and the minimum
	 * result height, in that order.
	 */
	public static final int CropImageView_cropMaxCropResultHeightPX = 21;

	public static final int CropImageView_cropMaxCropResultWidthPX = 22;

	public static final int CropImageView_cropMaxZoom = 23;

	public static final int CropImageView_cropMinCropResultHeightPX = 24;

	public static final int CropImageView_cropMinCropResultWidthPX = 25;

	public static final int CropImageView_cropMinCropWindowHeight = 26;

	public static final int CropImageView_cropMinCropWindowWidth = 27;

	public static final int CropImageView_cropMultiTouchEnabled = 28;

	public static final int CropImageView_cropSaveBitmapToInstanceState = 29;

	public static final int CropImageView_cropScaleType = 30;

	public static final int CropImageView_cropShape = 31;

	public static final int CropImageView_cropShowCropOverlay = 32;

	public static final int CropImageView_cropShowLabel = 33;

	public static final int CropImageView_cropShowProgressBar = 34;

	public static final int CropImageView_cropSnapRadius = 35;

	public static final int CropImageView_cropTouchRadius = 36;

	/**
	 * Indices 37 to 39 cover the label's text, color and size.
	 */
	public static final int CropImageView_cropperLabelText = 37;

	public static final int CropImageView_cropperLabelTextColor = 38;

	/**
	 * The last index is 39, so the array needs exactly 40 entries.
	 */
	public static final int CropImageView_cropperLabelTextSize = 39;

	/**
	 * Assigned in the static block and not final at compile time; its length and order must match
	 * the index constants above.
	 */
	public static final int[] CropImageView;

	static {
		// Entries rise by one per index from 2130969012, except index 0, which holds cornerShape's
		// smaller ID.
		int[] iArr = new int[40];
		iArr[0] = 2130968999;
		iArr[1] = 2130969012;
		iArr[2] = 2130969013;
		iArr[3] = 2130969014;
		iArr[4] = 2130969015;
		iArr[5] = 2130969016;
		iArr[6] = 2130969017;
		iArr[7] = 2130969018;
		iArr[8] = 2130969019;
		iArr[9] = 2130969020;
		iArr[10] = 2130969021;
		iArr[11] = 2130969022;
		iArr[12] = 2130969023;
		iArr[13] = 2130969024;
		iArr[14] = 2130969025;
		iArr[15] = 2130969026;
		iArr[16] = 2130969027;
		iArr[17] = 2130969028;
		iArr[18] = 2130969029;
		iArr[19] = 2130969030;
		iArr[20] = 2130969031;
		iArr[21] = 2130969032;
		iArr[22] = 2130969033;
		iArr[23] = 2130969034;
		iArr[24] = 2130969035;
		iArr[25] = 2130969036;
		iArr[26] = 2130969037;
		iArr[27] = 2130969038;
		iArr[28] = 2130969039;
		iArr[29] = 2130969040;
		iArr[30] = 2130969041;
		iArr[31] = 2130969042;
		iArr[32] = 2130969043;
		iArr[33] = 2130969044;
		iArr[34] = 2130969045;
		iArr[35] = 2130969046;
		iArr[36] = 2130969047;
		iArr[37] = 2130969048;
		iArr[38] = 2130969049;
		iArr[39] = 2130969050;
		// Published only after every slot is filled.
		CropImageView = iArr;
	}

	private R$styleable() {
	}
}
