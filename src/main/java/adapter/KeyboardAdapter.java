/*
 * Adapts a NumberKeyboard's keys array to a grid, with one centred TextView per key. A tap on a
 * cell is forwarded to the parent AdapterView as an item click, so the grid's own item-click
 * listener handles key presses.
 */
package adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chat.velmetix.view.NumberKeyboard;

/** The keys of a NumberKeyboard (kind 1): one cell a key label; a tapped cell is the grid's item click. */
public final class KeyboardAdapter extends BaseAdapter {
    public final NumberKeyboard keyboard;
    public final int kind;

    public KeyboardAdapter(NumberKeyboard keyboard, int kind) {
        this.keyboard = keyboard;
        this.kind = kind;
    }

    @Override
    public int getCount() {
        // A null keys array gives an empty grid rather than an exception.
        return keyboard.keys == null ? 0 : keyboard.keys.length;
    }

    @Override
    public Object getItem(int position) {
        return keyboard.keys[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused only when it is a TextView. Size, gravity, text size, text and
        // listener are all set again below, so a reused cell keeps nothing of the key it showed
        // before.
        TextView key = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // Height is 52 dp in pixels; for example, at density 2.0 a key is 104 px tall.
        key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(parent, 52)));
        key.setGravity(Gravity.CENTER);
        key.setTextSize(22);
        key.setText(keyboard.keys[position]);
        // The position doubles as the item id, matching getItemId.
        key.setOnClickListener(v -> ((AdapterView<?>) parent).performItemClick(v, position, position));
        return key;
    }

    private static int dp(View view, int dp) {
        // The product is truncated, not rounded: 52 dp at density 2.625 gives 136.5, stored as
        // 136.
        return (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
