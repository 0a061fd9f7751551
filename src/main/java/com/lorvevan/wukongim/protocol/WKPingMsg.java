package com.lorvevan.wukongim.protocol;

/** The PING packet the heartbeat sends; the server answers PONG. */
public class WKPingMsg {
}
