// Stand-in for an obfuscated library interface (not served here): a no-argument notification.
package u5;

/** Notified once when its event happens. */
public interface i0_2 {
    void p0();
}
