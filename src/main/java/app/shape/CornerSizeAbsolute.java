package app.shape;

import base.UrlBuilder;

/** A {@link UrlBuilder} holding a fixed size. */
public final class CornerSizeAbsolute extends UrlBuilder {

  /**
   * Fixed at construction; it never changes afterwards.
   */
  public final float size;

  /** Constructs a CornerSize with the provided fixed size. */
  public CornerSizeAbsolute(float size) {
    this.size = size;
  }
}
