// Stand-in for PictureSelector (not served here): supplies a custom preview fragment.
package com.luck.picture.lib.interfaces;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/** Supplies the preview fragment. */
public interface OnInjectActivityPreviewListener {
    PictureSelectorPreviewFragment onInjectPreviewFragment();
}
