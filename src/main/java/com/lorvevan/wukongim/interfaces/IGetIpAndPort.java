package com.lorvevan.wukongim.interfaces;

/** App hook that looks up the IM server address (app.callback3.SocketAddressProvider). */
public interface IGetIpAndPort {
    void getIP(IGetSocketIpAndPortListener back);
}
