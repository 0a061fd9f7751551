package input;

import android.view.View;

/** A click on the input area: handed on to clickListener when forwardClick, else focuses the input view. */
public final class ClickFocusHandler {
    public final Binding binding;
    public boolean forwardClick;
    public View.OnClickListener clickListener;

    public ClickFocusHandler(Binding binding) {
        this.binding = binding;
    }

    /** The views of the input area. */
    public static final class Binding {
        public final View inputView;

        public Binding(View inputView) {
            this.inputView = inputView;
        }
    }
}
