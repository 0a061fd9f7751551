/*
 * Runnable that calls one of three static IntegralFragment methods on the stored fragment, chosen
 * by the type given at construction: 0 for refresh success, 1 for an empty refresh, and any other
 * value for load-more success.
 */
package app.callback2;

import com.chat.sign.view.IntegralFragment;

/**
 * 按类型调用 IntegralFragment 对应的静态方法
 */
public final class FragmentRunnable implements Runnable {

    public final int type;
    public final IntegralFragment integralFragment;

    public FragmentRunnable(IntegralFragment fragment, int i2) {
        this.type = i2;
        this.integralFragment = fragment;
    }

    @Override
    public final void run() {
        // Any type other than 0 or 1, negatives included, falls through to the load-more call.
        switch (this.type) {
            case 0:
                IntegralFragment.onRefreshSuccess(integralFragment);
                break;
            case 1:
                IntegralFragment.onRefreshEmpty(integralFragment);
                break;
            default:
                IntegralFragment.onLoadMoreSuccess(integralFragment);
                break;
        }
    }
}
