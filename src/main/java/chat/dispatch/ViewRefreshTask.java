package chat.dispatch;

import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.u0_2;
import chat.velmetix.provider.RedEnvelopeProvider;
import chat.velmetix.provider.VelmeTixDetailCallback;
import com.lorvevan.tsdd.demo.MainActivity;
import loadmore.LoadMoreHelper;

/** Deferred UI task; kind selects what it does when run (or when an image arrives, kind 10). */
public final class ViewRefreshTask implements Runnable, t0_2 {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ViewRefreshTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = null;
    }

    public ViewRefreshTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                LoadMoreHelper helper = (LoadMoreHelper) target;
                if (helper.loadMoreListener != null) helper.loadMoreListener.onLoadMore();
                break;
            }
            case 15: {
                VelmeTixDetailCallback cb = (VelmeTixDetailCallback) target;
                cb.provider.claiming = false;
                RedEnvelopeProvider.applyStatusStyle(cb.message, cb.content, cb.bgView, cb.iconView, cb.statusView);
                break;
            }
            case 13:
                // The dismiss animation of a BottomSheetDialog ended: the window goes.
                ((app.ui2.DismissAnimatorListener) target).dialog.dismissWithoutAnimation();
                break;
            case 25:
                ((MainActivity) target).showAgreementDialog();
                break;
            default:
                if (target instanceof Runnable) ((Runnable) target).run();
        }
    }

    /** Kind 10: forwards the image-available call to the wrapped listener, naming the wrapper reader. */
    @Override
    public void d(u0_2 reader) {
        if (extra instanceof t0_2) ((t0_2) extra).d((u0_2) target);
    }
}
