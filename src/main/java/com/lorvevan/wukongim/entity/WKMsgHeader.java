/*
 * Flags carried with each message; redDot starts true unless it is cleared.
 */
package com.lorvevan.wukongim.entity;

/** Per-message header flags. */
public class WKMsgHeader {
    public boolean redDot = true;
    public boolean noPersist;
    public boolean syncOnce;
}
