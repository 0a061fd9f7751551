/*
 * Preview page of the picture selector whose view is a single image view built here, so the base
 * fragment's own layout is not inflated.
 */
package com.chat.base.glide.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

/** Full-screen media preview page; previewListener is told about preview actions. */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment {
    public n2.t_2 previewListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(requireContext());
        // FIT_CENTER scales the media to fit whole inside the view, keeps its aspect ratio and
        // centres it.
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return view;
    }
}
