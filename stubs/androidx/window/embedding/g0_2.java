// Stand-in for androidx.window library (not served here): EmbeddingBackend.
package androidx.window.embedding;

/** The activity-embedding backend. */
public interface g0_2 {
}
