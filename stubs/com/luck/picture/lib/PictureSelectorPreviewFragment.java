// Stand-in for PictureSelector (not served here): the media preview screen fragment.
package com.luck.picture.lib;

/** Preview fragment base. */
public class PictureSelectorPreviewFragment extends androidx.fragment.app.Fragment {
}
