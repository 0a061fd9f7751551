// Stand-in for PictureSelector (not served here): a single-value callback.
package com.luck.picture.lib.interfaces;

/** Callback with one value. */
public interface OnCallbackListener<T> {
    void onCall(T data);
}
