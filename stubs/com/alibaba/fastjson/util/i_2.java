// Stand-in for com.alibaba library (not served here): i_2, a one-argument value conversion function.
package com.alibaba.fastjson.util;

/** Converts one value into another (fastjson's Function). */
public interface i_2 {
    Object apply_2(Object value);
}
