// Stand-in for JAX-RS (not served here): Response.
package javax.ws.rs.core;

/** Response of the JAX-RS API, with none of its members (none are called here). */
public abstract class Response {
}
