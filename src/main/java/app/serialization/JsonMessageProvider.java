package app.serialization;

import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.k_2;

import java.nio.charset.Charset;
import java.util.Properties;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.StreamingOutput;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.MessageBodyWriter;

import app.config.Keys;

import app.defaults.DefaultValues;

public final class JsonMessageProvider implements MessageBodyReader, MessageBodyWriter {

    static {
        Class<StreamingOutput> streamingOutputClass = StreamingOutput.class;
        Class<Response> responseClass = Response.class;
    }

    /**
     * Each statement only reads a value and discards it. Reading the static fields makes their
     * classes initialize, and the constructor has no other effect.
     */
    public JsonMessageProvider() {
        Charset.forName("UTF-8");
        Properties properties = k_2.a;
        DefaultValues defaults = DefaultValues.instance;
        String[] names = Keys.names;
        SerializerFeature feature = SerializerFeature.QuoteFieldNames;
    }
}
