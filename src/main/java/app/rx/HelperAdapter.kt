/*
 * Implements several callback interfaces in one class that holds a token. It rebuilds a
 * ColorFormat from a Bundle, passes a span on only when it is an e0_2, and hands Rx transformation
 * and result handling to WKBaseModel.
 */
package app.rx

import android.os.Bundle
import app.floatwindow.Listener
import app.video.ColorFormat
import com.bugsnag.android.performance.g_2
import com.bugsnag.android.performance.internal.e0_2
import com.bugsnag.android.performance.internal.f0
import com.chat.base.base.WKBaseModel
import com.google.android.exoplayer2.e
import com.google.android.exoplayer2.f_2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Consumer

class HelperAdapter(@JvmField val token: Int) : Listener, f0,
    ObservableTransformer<Any, Any>, e, Consumer<Any>
{
    /**
     * Missing int keys read as -1 and a missing byte array as null, so a Bundle with no keys still
     * yields a ColorFormat.
     */
    override fun c(bundle: Bundle): f_2
    {
        ColorFormat.CREATOR
        return ColorFormat(
            bundle.getInt(ColorFormat.KEY_COLOR_SPACE, -1),
            bundle.getByteArray(ColorFormat.KEY_HDR_INFO),
            bundle.getInt(ColorFormat.KEY_COLOR_RANGE, -1),
            bundle.getInt(ColorFormat.KEY_COLOR_TRANSFER, -1))
    }

    /**
     * Spans of any other type are ignored.
     */
    override fun b(span: g_2)
    {
        (span as? e0_2)?.A()
    }

    override fun apply(upstream: Observable<Any>): ObservableSource<Any>
    {
        return WKBaseModel.transformObservable(upstream)
    }

    override fun accept(t: Any)
    {
        WKBaseModel.acceptResult(t)
    }

    override fun invoke(listener: Any)
    {
        // every event id only requires the listener type
        listener as ClaimEntry
    }
}
