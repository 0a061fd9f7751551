/*
 * A UrlBuilder subclass that declares no fields or behavior of its own.
 */
package app.shape;

import base.UrlBuilder;

public final class CornerSizeZero extends UrlBuilder {}
