/*
 * Screen that calls `t_2.a` on itself, then inflates the placeholder layout. It passes the
 * layout's `main` view, with an `ActionHandler` built from 9, to `v0_2.u`.
 */
package com.lorvevan.tsdd.demo;

import android.os.Bundle;
import android.view.View;

import androidx.activity.t_2;
import androidx.core.view.h1_2;
import androidx.core.view.v0_2;

import d.QrScanContext;

import java.util.WeakHashMap;

import app.demo.resources.R;

import app.ui3.ActionHandler;

public class PlaceholderActivity extends QrScanContext {
    /**
     * Because the value is assigned in a static block, it is not a compile-time constant and is
     * not inlined into callers.
     */
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before `setContentView`, so it acts on the activity before any content view exists.
        t_2.a(this);
        setContentView(R.layout.activity_placeholder);
        View mainView = findViewById(R.id.main);
        ActionHandler insetsListener = new ActionHandler(9);
        // reading the map makes sure h1_2 is initialised before v0_2 is used
        WeakHashMap viewMap = h1_2.a;
        v0_2.u(mainView, insetsListener);
    }
}
