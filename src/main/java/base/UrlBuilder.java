package base;

/** Base of the corner sizes (app.shape.CornerSizeAbsolute, CornerSizeZero). */
public abstract class UrlBuilder {
}
