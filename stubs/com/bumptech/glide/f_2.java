// Stand-in for Glide (not served here): a holder of key/value pairs.
package com.bumptech.glide;

import java.util.LinkedHashMap;
import java.util.Map;

/** Key/value pairs in a. */
public class f_2 {
    public final Map<Object, Object> a = new LinkedHashMap<>();
}
