package com.chat.base.ui.components;

/** Clickable text content kinds. */
public class NormalClickableContent {
    /** What a clickable span points at. */
    public enum NormalClickableTypes {
        URL, Phone, Email, Other
    }
}
