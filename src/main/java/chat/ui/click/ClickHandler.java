package chat.ui.click;

import android.view.View;

/** Click callbacks of a chat popup: the view tap, back and the two options. */
public interface ClickHandler extends View.OnClickListener {
    @Override
    default void onClick(View view) {}

    default void onBackClick() {}

    default void onFirstOption() {}

    default void onSecondOption() {}
}
