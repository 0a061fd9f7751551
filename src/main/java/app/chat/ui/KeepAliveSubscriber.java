package app.chat.ui;

import com.lorvevan.wukongim.manager.ConnectionManager;
import com.lorvevan.wukongim.message.WKConnection;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** The keep-alive service's interval: on each tick a dropped IM connection is connected again. */
public final class KeepAliveSubscriber implements Observer<Long> {
    /** Ticks seen and reconnects asked for. */
    public int ticks;
    public int reconnects;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Long tick) {
        ticks++;
        if (!WKConnection.getInstance().isConnected()) {
            reconnects++;
            ConnectionManager.getInstance().connection();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
