package bill;

import app.net.json.ResponseListener;
import java.util.ArrayList;

/** Bill request callbacks: failure, release and chosen-list results. */
public interface BillCallback extends ResponseListener {
    default void onFail(int code, String msg) {}

    default void onReleased() {}

    default void onResult(ArrayList<?> list) {}

    /** A failed request is reported as onFail. */
    @Override
    default void onError2(int code, String msg) {
        onFail(code, msg);
    }
}
