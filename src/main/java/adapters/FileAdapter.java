package adapters;

import android.view.View;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import java.io.File;
import java.util.List;

/** Lists files of the app folder (name and size); listener gets the tapped file. */
public class FileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {
    /** Told which file was tapped. */
    public interface Listener {
        void onFileClick(File file);
    }

    public final int kind;
    public Object listener;

    public FileAdapter(int layoutResId, int kind, List<File> data) {
        super(layoutResId, data);
        this.kind = kind;
    }

    @Override
    public void convert(BaseViewHolder holder, File file) {
        View item = holder.itemView;
        if (item instanceof TextView) ((TextView) item).setText(file.getName());
        item.setOnClickListener(v -> {
            if (listener instanceof Listener) ((Listener) listener).onFileClick(file);
        });
    }
}
