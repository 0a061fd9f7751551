package app.callstate;

/** A finished call: its room id and the reason it ended (1 = busy). */
public class CallRoom extends room.CallRoom {
    public final int reason;

    public CallRoom(String roomId, int reason) {
        super(roomId);
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "CallRoom{roomId='" + roomId + "', reason=" + reason + "}";
    }
}
