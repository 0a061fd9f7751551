// Stand-in for Glide (not served here): disk caching mode.
package com.bumptech.glide.load.engine;

/** Disk cache mode. */
public enum DiskCacheStrategy { ALL, NONE, DATA, RESOURCE, AUTOMATIC }
