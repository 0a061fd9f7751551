/*
 * Adds no behaviour to RecyclerView; both constructors only forward, so code-built and
 * XML-inflated instances behave the same.
 */
package com.chat.base.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView used by the app's long lists. */
public class RecyclerListView extends RecyclerView {
    public RecyclerListView(Context context) { super(context); }
    public RecyclerListView(Context context, AttributeSet attrs) { super(context, attrs); }
}
