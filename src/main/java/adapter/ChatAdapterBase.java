package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.f_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.msgitem.WKChatIteMsgFromType;
import com.chat.base.views.BubbleLayout;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.ArrayList;
import java.util.List;

import chat.ui.item.ChatItemProvider;
import m5.ChatMessageItem;
import registry.ProviderRegistry;

/**
 * The chat screen's message list (rows m5.ChatMessageItem, dataList). The subclass draws each row's
 * bubble (createRow, bindRow; rowType for types that no provider draws); a message whose type has a
 * provider in the ProviderRegistry shows that provider's content view in it, bound with the row's side.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ChatAdapterBase extends f_2 {
    /** The rows; the same list as b, kept when rows are replaced. */
    public final List dataList;
    /** Options new rows are built with (set by the screen). */
    public Object itemOption;

    public ChatAdapterBase(int layoutResId) {
        super(layoutResId, new ArrayList());
        dataList = b;
    }

    /** The provider registered for a message type, or null. */
    public static ChatItemProvider provider(int type) {
        Object p = ProviderRegistry.INSTANCE.get(type);
        return p instanceof ChatItemProvider ? (ChatItemProvider) p : null;
    }

    static WKMsg msgOf(Object row) {
        return row instanceof ChatMessageItem ? ((ChatMessageItem) row).message : null;
    }

    @Override
    public final int m(int position) {
        WKMsg msg = msgOf(b.get(position));
        return msg != null && provider(msg.type) != null ? msg.type : rowType(position);
    }

    @Override
    public final BaseViewHolder u(ViewGroup parent, int viewType) {
        BaseViewHolder holder = createRow(parent, viewType);
        ChatItemProvider provider = provider(viewType);
        if (provider != null) {
            // The provider's content view goes in the subclass's bubble, after what it put there.
            provider.setContext(parent.getContext());
            LinearLayout bubble = (LinearLayout) holder.itemView;
            View content = provider.createContentView(bubble, WKChatIteMsgFromType.RECEIVED);
            bubble.addView(content);
            // The content takes its own taps, so a long press on it opens the bubble's menu.
            content.setOnLongClickListener(v -> bubble.performLongClick());
        }
        return inRow(withSendFailMark(holder));
    }

    /** Puts a row's bubble in a line of the list's width, in which it keeps to its message's side. */
    static BaseViewHolder inRow(BaseViewHolder holder) {
        LinearLayout line = new LinearLayout(holder.itemView.getContext());
        line.setOrientation(LinearLayout.VERTICAL);
        line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int space = Math.round(4 * line.getResources().getDisplayMetrics().density);
        line.setPadding(2 * space, space, 2 * space, space);
        holder.itemView.setPadding(2 * space, space, 2 * space, space);
        line.addView(holder.itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(line);
    }

    /** A row's bubble (the one view in its line, inRow). */
    public static BubbleLayout bubble(BaseViewHolder holder) {
        return (BubbleLayout) ((ViewGroup) holder.itemView).getChildAt(0);
    }

    /** Adds the send-fail mark (icon_send_fail) at the end of a row, beside its content (BubbleLayout); it shows while the row's message failed to send (status 2). */
    static BaseViewHolder withSendFailMark(BaseViewHolder holder) {
        if (!(holder.itemView instanceof ViewGroup)) return holder;
        ImageView mark = new ImageView(holder.itemView.getContext());
        mark.setId(com.chat.base.R.id.sendFailIv);
        mark.setImageResource(com.chat.base.R.mipmap.icon_send_fail);
        mark.setVisibility(View.GONE);
        ((ViewGroup) holder.itemView).addView(mark, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return holder;
    }

    @Override
    public final void i(BaseViewHolder holder, Object row) {
        WKMsg msg = msgOf(row);
        BubbleLayout bubble = bubble(holder);
        View mark = bubble.findViewById(com.chat.base.R.id.sendFailIv);
        if (mark != null) mark.setVisibility(msg != null && msg.status == 2 ? View.VISIBLE : View.GONE);
        if (msg != null) {
            // A message sits at the end in the send bubble when it is one's own, else at the start in the received one; the loader's own rows (type < 0) have no bubble.
            ChatMessageItem item = (ChatMessageItem) row;
            ChatItemProvider.bindContentLayout(bubble, item);
            if (msg.type > 0) bubble.applyStyle(m5.ChatItemProvider.getBubbleType(item.previousMsg, msg, item.nextMsg), ChatItemProvider.getFromType(msg), holder.getItemViewType());
            else bubble.setBackground(null);
        }
        bindRow(holder, row);
        ChatItemProvider provider = msg == null ? null : provider(msg.type);
        if (provider == null) return;
        // The provider's content, before the send-fail mark; a revoked message shows the subclass's notice instead.
        View content = bubble.getChildAt(bubble.getChildCount() - 2);
        boolean revoked = msg.remoteExtra != null && msg.remoteExtra.revoke == 1;
        content.setVisibility(revoked ? View.GONE : View.VISIBLE);
        if (revoked) return;
        provider.bindItemView(b.indexOf(row), content, (ChatMessageItem) row, ChatItemProvider.getFromType(msg));
    }

    /** View type of a row no provider draws. */
    public int rowType(int position) {
        return 0;
    }

    /** Holder of a row, its bubble (a BubbleLayout) as its view: a provider's content view is added after what it holds. */
    public BaseViewHolder createRow(ViewGroup parent, int viewType) {
        return super.u(parent, viewType);
    }

    /** Binds a row's bubble (ChatAdapterBase.bubble); a provider then binds its content. */
    public void bindRow(BaseViewHolder holder, Object row) {
    }

    @Override
    public void setList(List data) {
        List copy = data == null ? new ArrayList() : new ArrayList(data);
        dataList.clear();
        dataList.addAll(copy);
        b = dataList;
        notifyDataSetChanged();
        onRowsChanged();
    }

    public void addData(List rows) {
        int start = dataList.size();
        dataList.addAll(rows);
        notifyItemRangeInserted(start, rows.size());
        onRowsChanged();
    }

    public void addItem(Object row) {
        dataList.add(row);
        notifyItemInserted(dataList.size() - 1);
        onRowsChanged();
    }

    public void removeItem(int index) {
        dataList.remove(index);
        notifyItemRemoved(index);
        onRowsChanged();
    }

    public boolean hasHeader() {
        return s();
    }

    /** Whether a row holds the message with this client number or message ID. */
    public boolean containsMsg(String clientMsgNO, String messageID) {
        for (Object row : dataList) {
            WKMsg m = msgOf(row);
            if (m == null) continue;
            if (clientMsgNO != null && clientMsgNO.equals(m.clientMsgNO)) return true;
            if (messageID != null && !messageID.isEmpty() && messageID.equals(m.messageID)) return true;
        }
        return false;
    }

    /** Timestamp of the last row's message, 0 when the list is empty. */
    public long getLastMsgTimestamp() {
        for (int i = dataList.size() - 1; i >= 0; i--) {
            WKMsg m = msgOf(dataList.get(i));
            if (m != null) return m.timestamp;
        }
        return 0L;
    }

    public Object getItemOption() {
        return itemOption;
    }

    /** Links each row to the messages shown before and after it. */
    public static void prepareItems(List rows) {
        for (int i = 0; i < rows.size(); i++) {
            ChatMessageItem row = (ChatMessageItem) rows.get(i);
            row.previousMsg = i > 0 ? ((ChatMessageItem) rows.get(i - 1)).message : row.previousMsg;
            row.nextMsg = i + 1 < rows.size() ? ((ChatMessageItem) rows.get(i + 1)).message : row.nextMsg;
        }
    }

    /** Rows put before the old first row: the neighbour links are made again across the list. */
    public void onItemsPrepended(int count) {
        prepareItems(dataList);
        onRowsChanged();
    }

    /** Called after rows were set, added or removed. */
    public void onRowsChanged() {
    }

    /** Redraws one row after a change. */
    public void refreshItem(int index, Object refreshType) {
        if (index >= 0 && index < getItemCount()) notifyItemChanged(index);
    }
}
