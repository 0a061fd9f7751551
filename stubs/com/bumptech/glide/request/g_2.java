// Stand-in for Glide (not served here): obfuscated RequestOptions.
package com.bumptech.glide.request;

/** Standalone request options (obfuscated name). */
public class g_2 extends a_2<g_2> {
}
