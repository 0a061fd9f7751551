// Stand-in for Material Components (not served here): the navigation menu presenter.
package com.google.android.material.internal;

import androidx.appcompat.view.menu.o_2;

/** Navigation menu presenter: e the menu, g its adapter. */
public class u_2 {
    public o_2 e;
    public m_2 g;

    /** Redraws the menu views; this stand-in draws none. */
    public void updateMenuView(boolean cleared) {}
}
