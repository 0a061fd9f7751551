/*
 * Starts a background socket address lookup based on the app's boot configuration.
 */
package app.callback3;

import com.chat.base.config.AppConfig;
import com.chat.base.racing.models.BootInfo;
import com.lorvevan.wukongim.interfaces.IGetIpAndPort;
import com.lorvevan.wukongim.interfaces.IGetSocketIpAndPortListener;
import com.lorvevan.wukongim.message.g_2;

public final class SocketAddressProvider implements IGetIpAndPort {
    @Override // com.lorvevan.wukongim.interfaces.IGetIpAndPort
    public final void getIP(IGetSocketIpAndPortListener iGetSocketIpAndPortListener) {
        BootInfo d = AppConfig.getBootInfo();
        // If the boot info, its OSS info or its endpoint list is missing, getIP returns without
        // calling the listener.
        if (d == null || d.getOssInfo() == null || d.getOssInfo().getEndpoints() == null) {
            return;
        }
        // The work runs on a new thread, so getIP returns immediately.
        new Thread(new g_2(13, d, iGetSocketIpAndPortListener)).start();
    }
}
