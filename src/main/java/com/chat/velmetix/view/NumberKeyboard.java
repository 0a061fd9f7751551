/*
 * Number keyboard view. setKeyboardKeys stores the labels, inflates view_keyboard into this layout
 * and connects its grid to the adapter built at construction, with item clicks going to a q_2
 * listener. setOnClickKeyboardListener only stores the listener in clickListener. keyGrid is set
 * only once setKeyboardKeys has run.
 */
package com.chat.velmetix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.chat.velmetix.R;
import com.google.android.material.textfield.q_2;

import adapter.KeyboardAdapter;

import keyboard.KeyboardClickListener;

public class NumberKeyboard extends RelativeLayout {
    public final Context context;
    public final KeyboardAdapter keyAdapter;
    public String[] keys;
    public KeyboardClickListener clickListener;
    public GridView keyGrid;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    {
        keyAdapter = new KeyboardAdapter(this, 1);
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setKeyboardKeys(String[] keys) {
        this.keys = keys;
        // Passing this as root attaches the inflated layout as a child of this view.
        View view = View.inflate(this.context, R.layout.view_keyboard, this);
        GridView gridView = view.findViewById(R.id.gv_keyboard);
        this.keyGrid = gridView;
        gridView.setAdapter(keyAdapter);
        keyGrid.setOnItemClickListener(new q_2(1, this));
    }

    public void setOnClickKeyboardListener(KeyboardClickListener listener) {
        this.clickListener = listener;
    }
}
