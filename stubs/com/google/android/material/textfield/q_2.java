// Stand-in for an obfuscated class in Material's textfield package (not served here): the number keyboard's key click.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.AdapterView;

import com.chat.velmetix.view.NumberKeyboard;

/** Kind 1: a tapped key of a NumberKeyboard goes to its click listener as the key's position. */
public final class q_2 implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public q_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NumberKeyboard keyboard = (NumberKeyboard) target;
        if (keyboard.clickListener != null) keyboard.clickListener.onClick(position);
    }
}
