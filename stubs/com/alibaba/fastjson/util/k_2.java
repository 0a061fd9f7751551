// Stand-in for an obfuscated fastjson helper (not served here): its settings.
package com.alibaba.fastjson.util;

import java.util.Properties;

/** fastjson's settings, read from the system properties. */
public final class k_2 {
    public static final Properties a = new Properties(System.getProperties());

    private k_2() {}
}
