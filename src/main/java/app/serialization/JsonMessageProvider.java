/*
 * Reads and writes JAX-RS message bodies as JSON with fastjson. Whether a body can be read or
 * written depends only on the media subtype ending in json. Reading parses the stream as UTF-8
 * into the requested generic type, and writing serializes the value as UTF-8 with quoted field
 * names. The static block and the constructor only touch classes and static values and store
 * nothing.
 */
package app.serialization;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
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

    public JsonMessageProvider() {
        Charset.forName("UTF-8");
        // Reading a static field initializes its declaring class first, so these classes are ready
        // before the first body is handled; the values themselves are discarded.
        Properties properties = k_2.a;
        DefaultValues defaults = DefaultValues.instance;
        String[] names = Keys.names;
        SerializerFeature feature = SerializerFeature.QuoteFieldNames;
    }

    /** JSON bodies: a media type such as application/json or application/problem+json. */
    @Override
    public boolean isReadable(Class type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // Only the subtype is checked, and only by suffix, so a subtype such as x-json also
        // passes; the main type and the Java class play no part, and a null mediaType throws here.
        return mediaType.getSubtype().endsWith("json");
    }

    @Override
    public Object readFrom(Class type, Type genericType, Annotation[] annotations, MediaType mediaType,
                           MultivaluedMap httpHeaders, InputStream entityStream) throws IOException {
        // genericType keeps type arguments such as List<Foo> that the raw Class would lose, and
        // the charset is fixed to UTF-8 whatever charset parameter the media type carries.
        return JSON.parseObject(entityStream, StandardCharsets.UTF_8, genericType);
    }

    @Override
    public boolean isWriteable(Class type, Type genericType, Annotation[] annotations, MediaType mediaType) {
        // Delegates to isReadable, so every type this provider reads it also writes.
        return isReadable(type, genericType, annotations, mediaType);
    }

    @Override
    public void writeTo(Object value, Class type, Type genericType, Annotation[] annotations, MediaType mediaType,
                        MultivaluedMap httpHeaders, OutputStream entityStream) throws IOException {
        // type, genericType and headers are not consulted; the output is always UTF-8.
        JSON.writeJSONString(entityStream, StandardCharsets.UTF_8, value, SerializerFeature.QuoteFieldNames);
    }
}
