package app.parcel;

/** The value of ParcelableFactory kind 0: it carries nothing, so nothing is read from the parcel for it. */
public class ChatFragmentRefresher {
}
