package callbacks;

/** Notified with the refreshed user limits; returns nothing useful. */
public interface UserLimitObserver {
    default Object invoke(Object value) {
        return null;
    }
}
