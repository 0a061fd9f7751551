/*
 * Holds one shared MultiCallback, built once when the class is initialized.
 */
package app.callback3;

import app.callback2.MultiCallback;

public abstract class Globals {
    public static final MultiCallback defaultPolicy = new MultiCallback(18);
}
