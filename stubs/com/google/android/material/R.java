// Stand-in for com.google library (not served here): R.
package com.google.android.material;

/** R (library internal; only referenced by type here). */
public class R {
}
