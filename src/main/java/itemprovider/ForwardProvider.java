package itemprovider;

/** Draws merged forwarded messages; c() is the list's context. */
public class ForwardProvider extends com.chad.library.adapter.base.provider.a_2<Object> {
}
