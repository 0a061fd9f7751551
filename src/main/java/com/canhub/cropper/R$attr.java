package com.canhub.cropper;

/**
 * Attribute resource IDs for the crop view. Each value must equal the entry at the same position
 * in R$styleable.CropImageView. A styled-attribute lookup reads by that position, so changing a
 * value here without changing the array reads the wrong attribute.
 */
public final class R$attr {
	/**
	 * This has no doc text of its own. Its styleable index is 0, the first slot of
	 * R$styleable.CropImageView, and its value is also stored at that slot.
	 */
	public static final int cornerShape = 2130968999;

	/**
	 * Specify the cropping window to a set aspect ratio.
	 */
	public static final int cropAspectRatioX = 2130969012;

	/**
	 * Specify the cropping window to a set aspect ratio.
	 */
	public static final int cropAspectRatioY = 2130969013;

	/**
	 * Auto-zoom enabled if the cropping window size change causes the window to be
	 * outside the image.
	 */
	public static final int cropAutoZoomEnabled = 2130969014;

	/**
	 * The shadow background of image outside the crop window.
	 */
	public static final int cropBackgroundColor = 2130969015;

	/**
	 * The border corners color of the crop window
	 */
	public static final int cropBorderCornerColor = 2130969016;

	/**
	 * The length of the corner needs to draw
	 */
	public static final int cropBorderCornerLength = 2130969017;

	/**
	 * The offset of corner line to crop window
	 */
	public static final int cropBorderCornerOffset = 2130969018;

	/**
	 * The thickness of crop window corner.
	 */
	public static final int cropBorderCornerThickness = 2130969019;

	/**
	 * The border line color of the crop window
	 */
	public static final int cropBorderLineColor = 2130969020;

	/**
	 * The thickness of the rectangle border line of the crop window
	 */
	public static final int cropBorderLineThickness = 2130969021;

	/**
	 * Can the center of the crop window move enabled/disabled
	 */
	public static final int cropCenterMoveEnabled = 2130969022;

	/**
	 * The circle color at the corner section touch area of the crop window
	 */
	public static final int cropCornerCircleFillColor = 2130969023;

	/**
	 * The radius of the rounded square corner.
	 */
	public static final int cropCornerRadius = 2130969024;

	/**
	 * Fix the cropping window to a set aspect ratio.
	 */
	public static final int cropFixAspectRatio = 2130969025;

	/**
	 * If the image will be flipped horizontally.
	 */
	public static final int cropFlipHorizontally = 2130969026;

	/**
	 * If the image will be flipped vertically.
	 */
	public static final int cropFlipVertically = 2130969027;

	/**
	 * Set guidelines display configuration.
	 */
	public static final int cropGuidelines = 2130969028;

	/**
	 * The line color of the crop window guidelines
	 */
	public static final int cropGuidelinesColor = 2130969029;

	/**
	 * The thickness of the guidelines lines
	 */
	public static final int cropGuidelinesThickness = 2130969030;

	/**
	 * The initial padding percentage of one side of the image for the inner crop
	 * window.
	 */
	public static final int cropInitialCropWindowPaddingRatio = 2130969031;

	/**
	 * The max height the resulting cropping image is allowed to be (affects only
	 * the result image but not the actual cropping window).
	 */
	public static final int cropMaxCropResultHeightPX = 2130969032;

	/**
	 * The max width the resulting cropping image is allowed to be (affects only the
	 * result image but not the actual cropping window).
	 */
	public static final int cropMaxCropResultWidthPX = 2130969033;

	/**
	 * Set the max zoom level the user is allowed to zoom the image.
	 */
	public static final int cropMaxZoom = 2130969034;

	/**
	 * The min height the resulting cropping image is allowed to be (affects only
	 * the result image but not the actual cropping window).
	 */
	public static final int cropMinCropResultHeightPX = 2130969035;

	/**
	 * The minimum width the resulting cropping image is allowed to be (affects only
	 * the result image but not the actual cropping window).
	 */
	public static final int cropMinCropResultWidthPX = 2130969036;

	/**
	 * The minimum height the cropping window is allowed to be, irrespective of the
	 * size the cropping image.
	 */
	public static final int cropMinCropWindowHeight = 2130969037;

	/**
	 * The minimum width the cropping window is allowed to be, irrespective of the
	 * size the cropping image.
	 */
	public static final int cropMinCropWindowWidth = 2130969038;

	/**
	 * if multi-touch should be enabled
	 */
	public static final int cropMultiTouchEnabled = 2130969039;

	/**
	 * if the bitmap should be saved in the instance state.
	 */
	public static final int cropSaveBitmapToInstanceState = 2130969040;

	/**
	 * Set the initial scale type of the image in the crop image view
	 */
	public static final int cropScaleType = 2130969041;

	/**
	 * Determines the specific shape of crop window
	 */
	public static final int cropShape = 2130969042;

	/**
	 * Whether to show the crop overlay on loading the image.
	 */
	public static final int cropShowCropOverlay = 2130969043;

	/**
	 * Whether to show label.
	 */
	public static final int cropShowLabel = 2130969044;

	/**
	 * Whether to show the progress bar on loading the image.
	 */
	public static final int cropShowProgressBar = 2130969045;

	/**
	 * Multiplier for the dimensions of the rectangle crop window corners touch area
	 */
	public static final int cropSnapRadius = 2130969046;

	/**
	 * The touch area radius for the corners of the crop window
	 */
	public static final int cropTouchRadius = 2130969047;

	/**
	 * Sets your own text as the label
	 */
	public static final int cropperLabelText = 2130969048;

	/**
	 * Sets the color of the text in the label
	 */
	public static final int cropperLabelTextColor = 2130969049;

	/**
	 * Sets the text size of the label
	 */
	public static final int cropperLabelTextSize = 2130969050;

	/**
	 * Private because this class only holds constants and is never instantiated.
	 */
	private R$attr() {
	}
}
