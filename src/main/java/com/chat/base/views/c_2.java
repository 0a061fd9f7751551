package com.chat.base.views;

/** Marker interface for view helpers implemented by the app's merged callback classes. */
public interface c_2 {
}
