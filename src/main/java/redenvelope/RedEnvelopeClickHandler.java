package redenvelope;

/** Called when the user confirms opening a red envelope. */
public interface RedEnvelopeClickHandler {
    void onOpen(Object claimItem, Object source);
}
