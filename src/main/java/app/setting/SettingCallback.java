package app.setting;

/** Receives the server status and message of a settings change. */
public interface SettingCallback {
    void onResult(int code, String msg);
}
