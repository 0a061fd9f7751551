package com.chat.base.base;

/** Marker for presenters that drive a {@link WKBaseView}. */
public interface WKBasePresenter {
}
