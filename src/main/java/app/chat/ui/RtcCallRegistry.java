/*
 * Builds the single RtcCallEngine when the class loads, wires its event endpoint and command
 * listener, and only then publishes it in rtcEngine.
 */
package app.chat.ui;

import com.lorvevan.wukongim.WKIM;

import app.media.RtcCallEngine;
import app.event.EventBus;

public abstract class RtcCallRegistry {
    public static final RtcCallEngine rtcEngine;

    static {
        RtcCallEngine engine = new RtcCallEngine();
        engine.initialized = false;
        EventBus.dispatcher.registerEndpointDefault("updateRtcUserInfo",
                new com.lorvevan.wukongim.message.i_2(engine, 17));
        // Kind 0 routes call commands to this engine.
        WKIM.getInstance().getCMDManager().addCmdListener(
                "rtcCall",
                new CmdDispatcher(engine, 0)
        );
        rtcEngine = engine;
    }
}
