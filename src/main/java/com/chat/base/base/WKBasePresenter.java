package com.chat.base.base;

/** Marker for presenters that drive a {@link WKBaseView}. */
public interface WKBasePresenter {
    /** Asks the view to show its loading state; nothing by default. */
    default void showLoading() {
    }
}
