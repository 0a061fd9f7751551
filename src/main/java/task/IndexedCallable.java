package task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Background job that copies a list for hand-over to another thread; kind tags the caller. */
public class IndexedCallable implements Callable<Object> {
    public final List<?> list;
    public final int kind;

    public IndexedCallable(List<?> list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ArrayList<Object>(list);
    }
}
