package com.chat.base.views;

/** Receives a text result (e.g. the path of a cropped image). */
public interface TextResultListener {
    void onResult(String text);
}
