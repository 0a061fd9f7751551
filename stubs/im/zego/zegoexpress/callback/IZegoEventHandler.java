// Stand-in for ZEGO Express RTC (not served here): the engine's event callbacks; every one empty by default.
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.constants.*;
import java.util.ArrayList;
import org.json.JSONObject;

public abstract class IZegoEventHandler {
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {}
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {}
    public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {}
    public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {}
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {}
    /**
     * The list parameters are raw ArrayList here; the public class types them as
     * ArrayList<ZegoStream> and ArrayList<ZegoUser>.
     */
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList streamList, JSONObject extendedData) {}
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList userList) {}
}
