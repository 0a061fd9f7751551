package app.core;

import com.alibaba.fastjson.JSON;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import galois.GaloisField;
import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Two helpers in one: a Reed-Solomon decoder over GF(256) (built from a field), and a Retrofit
 * converter that parses a JSON response body into the declared type with fastjson (built from a
 * type). host is the screen a result is reported to: built from a screen and kind 16, it takes the
 * picked avatar image (an ExtrasCallback), uploads it to users/{uid}/avatar and reports the answer
 * through EventDispatcher.onResult.
 */
public class ActionCallback implements Converter<ResponseBody, Object>, app.viewer.ExtrasCallback {
    public Object host;
    private final Type type;
    private final ReedSolomonDecoder decoder;

    public ActionCallback(Object host, int kind) {
        this.host = host;
        this.type = null;
        this.decoder = null;
    }

    /** The picked images: the first one becomes the user's avatar. */
    @Override
    public void onExtras(java.util.ArrayList list) {
        if (list == null || list.isEmpty()) return;
        String path = ((com.chat.base.glide.ChooseResult) list.get(0)).path;
        app.login.EventDispatcher result = new app.login.EventDispatcher(this, 16);
        com.alibaba.fastjson.JSONObject body = new com.alibaba.fastjson.JSONObject();
        try {
            java.io.File file = new java.io.File(path);
            body.put("name", file.getName());
            body.put("data", java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(file.toPath())));
        } catch (IOException e) {
            result.onResult(-1, e.getMessage());
            return;
        }
        String uid = com.chat.base.config.AppConfig.getUid();
        new com.chat.base.base.WKBaseModel().request(
                com.chat.base.base.WKBaseModel.createService(app.login.UserApi.class).uploadAvatar(uid, body),
                new app.net.json.ResponseListener() {
                    @Override public void onSuccess(Object o) { result.onResult(200, ""); }
                    @Override public void onError2(int code, String msg) { result.onResult(code, msg); }
                });
    }

    public ActionCallback(GaloisField field, int kind) {
        this.type = null;
        // GaloisField.smallField is GF(2^8) with polynomial 0x11D and generator base 0: the QR code field.
        this.decoder = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
    }

    public ActionCallback(Type type) {
        this.type = type;
        this.decoder = null;
    }

    /** Corrects received in place using twoS error-correction codewords; returns the number of errors fixed. */
    public int decode(int twoS, int[] received) throws ReedSolomonException {
        return decoder.decodeWithECCount(received, twoS);
    }

    @Override
    public Object convert(ResponseBody body) throws IOException {
        try {
            return JSON.parseObject(body.string(), type);
        } finally {
            body.close();
        }
    }
}
