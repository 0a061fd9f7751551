package app.chat.ui;

import android.view.View;

/** Action of the "forwarded" toast: tapping it just dismisses the toast. */
public class ForwardToastAction implements View.OnClickListener {
    @Override
    public void onClick(View v) {}
}
