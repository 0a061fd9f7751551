package player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

/** One row of the player's settings list (speed, tracks). */
public class SettingViewHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controlView;

    public SettingViewHolder(View itemView, StyledPlayerControlView controlView) {
        super(itemView);
        this.controlView = controlView;
    }
}
