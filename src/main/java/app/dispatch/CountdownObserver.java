/*
 * Each emitted value is read as the number of seconds left. The button is looked up again through
 * the presenter's view on every event, so no reference to it is held between ticks. The first tick
 * that finds the button remembers its text for the later reset.
 */
package app.dispatch;

import android.widget.Button;
import app.login.LoginPresenter;
import com.chat.base.base.WKBaseView;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Shows the resend countdown on the view's verify-code button: disabled with "Ns" while seconds
 * remain, then enabled again with its original text. Stops once the view is gone.
 */
public class CountdownObserver implements Observer<Object> {
    private final LoginPresenter presenter;
    private final int kind;
    /**
     * Kept from onSubscribe so that onNext can stop the stream once the view is gone.
     */
    private Disposable disposable;
    /**
     * Captured before any "Ns" label overwrites the button's own text.
     */
    private CharSequence originalText;

    public CountdownObserver(LoginPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Object value) {
        Button button = button();
        if (button == null) {
            if (disposable != null) disposable.dispose();
            return;
        }
        // Only the first capture counts; a later one would save a countdown label instead of the
        // original text.
        if (originalText == null) originalText = button.getText();
        // Values must be Numbers. For example, 5 shows a disabled "5s", while 0 or a negative
        // value restores the button.
        long left = ((Number) value).longValue();
        if (left > 0) {
            button.setEnabled(false);
            button.setText(left + "s");
        } else {
            reset(button);
        }
    }

    @Override
    public void onError(Throwable e) {
        Button button = button();
        // An error or completion that arrives before zero still re-enables the button, provided
        // the view still exists.
        if (button != null) reset(button);
    }

    @Override
    public void onComplete() {
        Button button = button();
        if (button != null) reset(button);
    }

    private Button button() {
        Object view = presenter.viewRef.get();
        return view instanceof WKBaseView ? ((WKBaseView) view).getVerifyCodeButton() : null;
    }

    private void reset(Button button) {
        button.setEnabled(true);
        // If no tick ever found the button, its text is left unchanged.
        if (originalText != null) button.setText(originalText);
    }
}
