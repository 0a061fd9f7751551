package itemprovider;

/** Draws card messages (a user's card); c() is the list's context. */
public class CardProvider extends com.chad.library.adapter.base.provider.a_2<Object> {
}
