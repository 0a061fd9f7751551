/*
 * Deletes the file at item.path. It then finds the item in the adapter's data by equality and
 * removes that row with a removal notification.
 */
package appmodules;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.entity.PopupMenuItem;
import java.io.File;

/** Popup action that deletes a listed file from disk and drops its row from the adapter. */
public class DeleteFileClick implements PopupMenuItem.IClick {
    public final FileItem item;
    public final FileAdapter adapter;
    public final BaseViewHolder holder;

    public DeleteFileClick(FileItem item, FileAdapter adapter, BaseViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick() {
        if (item.path != null) new File(item.path).delete();
        // Found at click time, so rows that shifted after earlier removals are still matched; -1
        // (item already gone) leaves the list as it is.
        int position = adapter.getData().indexOf(item);
        if (position >= 0) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
        }
    }
}
