/*
 * Runs one of four small UI jobs, picked by type: re-posting itself onto the recycler view,
 * refreshing one chat item, scrolling a target item into view, or storing two ints in a PairState.
 * targetIndex and itemCount mean different things for each type, as each case shows.
 */
package app.chat.ui2;

import android.util.Log;
import android.view.View;

import com.chat.base.msg.ChatAdapter;
import com.chat.uikit.chat.ChatActivity;

import adapter.ChatAdapterBase;
import app.chat.msg.MessageTypeUtils;
import state.PairState;
import app.menu.DisplayUtils;

public final class ChatPostTask implements Runnable {
    public final int type;
    public final Object target;
    public final int targetIndex;
    public final int itemCount;

    /**
     * The argument order (targetIndex, target, itemCount, type) differs from the field order, so
     * callers must match this signature.
     */
    public ChatPostTask(int targetIndex, Object target, int itemCount, int type) {
        this.type = type;
        this.target = target;
        this.targetIndex = targetIndex;
        this.itemCount = itemCount;
    }

    @Override
    public final void run() {
        int changed = 1;
        int count = this.itemCount;
        int index = this.targetIndex;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ((ChatActivity) obj).binding.recyclerView.post(new ChatPostTask(index, (ChatActivity) obj, count, 2));
                return;
            case 1:
                ChatActivity chatActivity = (ChatActivity) obj;
                // In case 1, targetIndex is a message type and itemCount is an adapter position. A
                // non-positive or special type gets a full notifyItemChanged; any other type gets
                // a background refresh. Because hasRefreshed is set afterwards, onItemRefreshed is
                // called only from the second run on.
                boolean notPositive = index <= 0;
                if (notPositive || MessageTypeUtils.isSpecialType(index)) {
                    chatActivity.chatAdapter.notifyItemChanged(count);
                } else {
                    ChatAdapterBase chatAdapterBase = chatActivity.chatAdapter;
                    chatAdapterBase.refreshItem(count, ChatAdapter.RefreshType.background);
                }
                if (chatActivity.hasRefreshed) {
                    chatActivity.onItemRefreshed();
                }
                chatActivity.hasRefreshed = true;
                return;
            case 2:
                ChatActivity chatActivity2 = (ChatActivity) obj;
                Log.d("RecyclerViewScroll", "post 内部执行滚动调整，目标索引: " + index);
                // For the last item, usable height is the view height minus bottom padding.
                // Example: height 1000 and padding 40 give 960. An item bottom of 1000 overflows
                // by 40, so the list scrolls by 40 px plus 2 dp.
                if (index == count - 1) {
                    Log.d("RecyclerViewScroll", "处理最后一个 item 的完全可见性");
                    View findViewByPosition = chatActivity2.layoutManager.findViewByPosition(index);
                    if (findViewByPosition != null) {
                        int height = chatActivity2.binding.recyclerView.getHeight() - chatActivity2.binding.recyclerView.getPaddingBottom();
                        int bottom = findViewByPosition.getBottom();
                        Log.d("RecyclerViewScroll", "RecyclerView Usable Height: " + height + ", Item Bottom: " + bottom);
                        if (bottom > height) {
                            int overflow = bottom - height;
                            int scrollAmount = overflow + DisplayUtils.dp2px(2.0f);
                            Log.d("RecyclerViewScroll", "计算出滚动量: " + scrollAmount + " px");
                            chatActivity2.binding.recyclerView.scrollBy(0, scrollAmount);
                            return;
                        }
                        Log.d("RecyclerViewScroll", "最后一个 item 已完全可见，无需调整。");
                        return;
                    }
                    // The item has no laid-out view yet, so exact measurement is not possible and
                    // scrollToPosition is used instead.
                    Log.w("RecyclerViewScroll", "lastItemView 为 null，无法进行精确调整。");
                    chatActivity2.layoutManager.scrollToPosition(index);
                    return;
                }
                Log.d("RecyclerViewScroll", "滚动到非最后一个 item: " + index + "，使用 scrollToPosition。");
                chatActivity2.layoutManager.scrollToPosition(index);
                return;
            default:
                // The default case stores targetIndex as first and itemCount as second, and calls
                // onChanged only if at least one of them differed. Example: stored (3, 5) with new
                // values (3, 6) sets second to 6 and notifies.
                PairState pairState = (PairState) obj;
                int first = pairState.first;
                if (first != index) {
                    pairState.first = index;
                } else {
                    changed = 0;
                }
                int second = pairState.second;
                if (second != count) {
                    pairState.second = count;
                    changed = 1;
                }
                if (changed != 0) {
                    pairState.onChanged();
                    return;
                }
                return;
        }
    }
}
