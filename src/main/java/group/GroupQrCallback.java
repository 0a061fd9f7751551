package group;

/** Receives a group QR code: status, valid days, message/qrcode and expire text. */
public interface GroupQrCallback {
    void onQrResult(int code, int day, String msg, String qrcode, String expire);
}
