/*
 * Maps each Source constant's ordinal to case 1 for CAMERA or 2 for GALLERY. Slots for absent or
 * other constants stay 0, because a NoSuchFieldError is caught.
 */
package com.canhub.cropper;

/**
 * Lookup table used by switches over {@link CropImageActivity.Source}.
 */
public abstract class CropSourceOrdinalMap {
    public static final int[] $SwitchMap$com$canhub$cropper$CropImageActivity$Source;

    static {
        int[] ordinals = new int[CropImageActivity.Source.values().length];
        try {
            ordinals[CropImageActivity.Source.CAMERA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CropImageActivity.Source.GALLERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$canhub$cropper$CropImageActivity$Source = ordinals;
    }
}
