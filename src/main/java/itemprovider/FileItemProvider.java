package itemprovider;

/** Draws file messages; b() is the list's adapter, c() its context. */
public class FileItemProvider extends com.chad.library.adapter.base.provider.a_2<Object> {
}
