// Stand-in for Glide (not served here): connectivity listener marker.
package com.bumptech.glide.manager;

/** Connectivity listener. */
public interface g_2 {
}
