package app.menu;

import app.net.json.ResponseListener;

/** Receives a captcha request reply: the CaptchaDataResponse on success, or code and message. */
public interface ConfigResult extends ResponseListener {
}
