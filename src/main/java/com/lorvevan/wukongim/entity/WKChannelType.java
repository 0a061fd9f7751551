/*
 * Byte codes that tell personal (1) and group (2) channels apart.
 */
package com.lorvevan.wukongim.entity;

/** Channel type codes. */
public final class WKChannelType {
    public static final byte PERSONAL = 1;
    public static final byte GROUP = 2;

    private WKChannelType() {
    }
}
