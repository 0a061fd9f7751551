/*
 * Binds each file row: the name, size and formatted time go into text views, and a popup menu with
 * forward and delete actions is attached to the row's content layout.
 */
package appmodules

import app.menu.DialogHolder
import chat.util.Dispatcher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chat.base.entity.PopupMenuItem
import com.chat.uikit.R

class FileAdapter(layoutResId: Int, data: MutableList<FileItem>?) :
    BaseQuickAdapter<FileItem, BaseViewHolder>(layoutResId, data) {
   override fun convert(holder: BaseViewHolder, item: FileItem) {
        holder.setText(R.id.nameTv, item.name)
        holder.setText(R.id.sizeTv, item.size)
        holder.setText(
            R.id.timeTv,
            Dispatcher.formatDateTime(item.time)
        )
        // A new menu list is built on every bind, so a recycled row gets actions for the item it
        // now shows.
        val list: MutableList<PopupMenuItem> = ArrayList()
        list.add(
            PopupMenuItem(
                R.string.forward, R.mipmap.msg_forward,
                ForwardFileClick(
                    item
                )
            ),
        )
        list.add(
            PopupMenuItem(
                R.string.str_delete, R.mipmap.msg_delete,
                DeleteFileClick(
                    item, this, holder
                )
            )
        )
        DialogHolder.instance.bindPopupMenu(holder.getView(R.id.contentLayout), list)
    }
}
