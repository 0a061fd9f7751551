package app.work;

import app.net.json.ResponseListener;

/** Receives the RTC room info of a call request, or its error code and message. */
public interface RtcRoomCallback extends ResponseListener {
}
