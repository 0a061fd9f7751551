/*
 * Takes one page of envelope records from an RxJava Single and appends it to the fragment's
 * adapter, clearing the adapter first when the fragment is on page 1.
 */
package records;

import com.chat.velmetix.fragment.EnvelopeRecordsFragment;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collection;
import java.util.List;

/** Puts a loaded page of received envelope records into the records list. */
public class EnvelopeRecordsObserver implements SingleObserver<Object> {
    public final EnvelopeRecordsFragment fragment;

    public EnvelopeRecordsObserver(EnvelopeRecordsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object result) {
        // The cast is unchecked, so a result that is not a List throws ClassCastException here.
        List<Object> list = (List<Object>) result;
        // Page 1 replaces what is shown, so old rows are cleared before appending; later pages
        // only append.
        if (fragment.page == 1) fragment.recordAdapter.b.clear();
        fragment.recordAdapter.d((Collection) list);
        // A page of 20 or more items takes the first branch; a page of 19 takes the second, the
        // same call onError makes.
        if (list.size() >= 20) fragment.recordAdapter.o().e();
        else fragment.recordAdapter.o().g(false);
    }

    @Override
    public void onError(Throwable e) {
        fragment.recordAdapter.o().g(false);
    }
}
