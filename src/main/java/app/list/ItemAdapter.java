package app.list;

import androidx.recyclerview.widget.RecyclerView;

/** Base list adapter that binds items into a RecyclerView. */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
