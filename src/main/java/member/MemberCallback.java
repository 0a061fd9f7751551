package member;

/** Result (status code, message) of a group member operation. */
public interface MemberCallback {
    void onResult(int code, String msg);
}
