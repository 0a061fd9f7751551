// Stand-in for JAX-RS (not served here): StreamingOutput.
package javax.ws.rs.core;

/** StreamingOutput of the JAX-RS API, with none of its members (none are called here). */
public interface StreamingOutput {
}
