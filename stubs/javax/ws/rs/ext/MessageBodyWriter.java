// Stand-in for JAX-RS (not served here): MessageBodyWriter.
package javax.ws.rs.ext;

/** MessageBodyWriter of the JAX-RS API, with none of its members (none are called here). */
public interface MessageBodyWriter {
}
