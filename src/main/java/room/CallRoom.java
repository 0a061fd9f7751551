package room;

/** A call room, identified by its room id. */
public class CallRoom {
    public String roomId;

    public CallRoom() {
    }

    public CallRoom(String roomId) {
        this.roomId = roomId;
    }
}
