package com.lorvevan.wukongim.interfaces;

/** Answer of the address hook: "host:port". */
public interface IGetSocketIpAndPortListener {
    void onRequestIP(String address);
}
