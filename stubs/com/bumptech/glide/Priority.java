// Stand-in for Glide (not served here): request priority.
package com.bumptech.glide;

/** Load priority. */
public enum Priority { IMMEDIATE, HIGH, NORMAL, LOW }
