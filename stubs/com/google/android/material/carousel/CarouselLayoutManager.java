// Stand-in for Material Components (not served here): layout manager that arranges items as a carousel.
package com.google.android.material.carousel;

/** Carousel layout manager; v() recomputes the keylines and relays out. */
public class CarouselLayoutManager extends androidx.recyclerview.widget.RecyclerView.LayoutManager {
    /** Relayouts the items. */
    public void v() { requestLayout(); }
}
