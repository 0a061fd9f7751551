package app.chat.msg;

/** Message type checks. */
public final class MessageTypeUtils {
    private MessageTypeUtils() {}

    /** Local placeholder types (negative) and system/notice types (1000..2000) are not normal bubbles. */
    public static boolean isSpecialType(int type) {
        return type < 0 || (type >= 1000 && type <= 2000);
    }
}
