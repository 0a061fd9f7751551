/*
 * Builds each TextView that a title ViewSwitcher swaps in, so that every one shares the same look:
 * 22sp text in the bold asset font, coloured colorDark.
 */
package app.chat.ui3;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.chat.uikit.R;
import com.chat.uikit.fragment.ChatFragment;

import color.ColorUtils;

public final class TitleSwitcherFactory implements ViewSwitcher.ViewFactory {

    public final ChatFragment fragment;

    public TitleSwitcherFactory(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View makeView() {
        ChatFragment chatFragment = fragment;
        TextView textView = new TextView(chatFragment.getActivity());
        textView.setTextSize(22.0F);
        // The font is loaded from assets on every makeView call; if fonts/mw_bold.ttf is missing,
        // createFromAsset throws.
        Typeface typeface = Typeface.createFromAsset(chatFragment.getResources().getAssets(), "fonts/mw_bold.ttf");
        textView.setTypeface(typeface);
        // requireActivity throws when the fragment is detached, so views can only be made while it
        // is attached.
        textView.setTextColor(ColorUtils.getColor(chatFragment.requireActivity(), R.color.colorDark));
        return textView;

    }
}
