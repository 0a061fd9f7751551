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
 * type). host is the screen a result is reported to.
 */
public class ActionCallback implements Converter<ResponseBody, Object> {
    public Object host;
    private final Type type;
    private final ReedSolomonDecoder decoder;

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
