package itemprovider;

/** Draws call (RTC) messages; b() is the list's adapter, c() its context. */
public class RtcItemProvider extends com.chad.library.adapter.base.provider.a_2<Object> {
}
