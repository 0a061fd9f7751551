/*
 * Maps each CropShape constant's ordinal to a fixed case number from 1 to 4, so a switch does not
 * depend on declaration order. A constant missing at runtime raises NoSuchFieldError, which is
 * caught, and its slot stays 0.
 */
package com.canhub.cropper;

/**
 * Lookup table used by switches over {@link CropImageView.CropShape}.
 */
public abstract class CropShapeOrdinalMap  {
    public static final int[] $SwitchMap$com$canhub$cropper$CropImageView$CropShape;

    static {
        // Sized from values(), so any added constant gets a slot that defaults to 0.
        int[] ordinals = new int[CropImageView.CropShape.values().length];
        try {
            ordinals[CropImageView.CropShape.RECTANGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CropImageView.CropShape.OVAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CropImageView.CropShape.RECTANGLE_VERTICAL_ONLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CropImageView.CropShape.RECTANGLE_HORIZONTAL_ONLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$canhub$cropper$CropImageView$CropShape = ordinals;
    }
}
