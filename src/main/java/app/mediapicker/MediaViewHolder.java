/*
 * Holds references to one grid cell's cover, duration label, play icon, delete icon and blur view;
 * these stay null until MediaMixedAdapter.onCreateViewHolder looks them up after construction.
 */
package app.mediapicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.ui.components.FilterImageView;
import com.chat.base.views.blurview.ShapeBlurView;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public FilterImageView coverView;
    public TextView durationText;
    public ImageView videoPlayIcon;
    public ImageView deleteIcon;
    public ShapeBlurView blurView;
    public MediaViewHolder(View view) {
        super(view);
    }
}
