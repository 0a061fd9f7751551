/*
 * Observes a timer stream for the user detail screen. onSubscribe stores the subscription on the
 * activity. Each emitted value calls onTimerTick for the stored user id, or disposes the stored
 * subscription once the activity is finishing. Completion and errors are ignored.
 */
package app.dispatch;

import com.chat.uikit.user.UserDetailActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class UserDetailObserver implements Observer {
    public final UserDetailActivity activity;
    public final long userId;

    public UserDetailObserver(UserDetailActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {}

    @Override
    public final void onNext(Object next) {
        Long value = (Long) next;

        UserDetailActivity activity = this.activity;
        // Stop the timer once the screen is going away
        if (activity.isFinishing()) {
            Disposable disposable = activity.timerDisposable;
            // The null and isDisposed checks keep dispose from running on a missing subscription
            // or running twice.
            if (disposable != null && !disposable.isDisposed()) {
                activity.timerDisposable.dispose();
            }
        } else {
            UserDetailActivity.onTimerTick(activity, userId);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // RxJava calls onSubscribe before onNext, so the finishing branch can find this
        // disposable.
        activity.timerDisposable = disposable;
    }
}
