package app.rx;

/** A listener type whose events app.rx.HelperAdapter delivers; the event needs only the type. */
public interface ClaimEntry {
}
