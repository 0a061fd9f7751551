// Stand-in for JAX-RS (not served here): MessageBodyReader.
package javax.ws.rs.ext;

/** MessageBodyReader of the JAX-RS API, with none of its members (none are called here). */
public interface MessageBodyReader {
}
