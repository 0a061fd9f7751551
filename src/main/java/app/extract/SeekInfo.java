package app.extract;

/** Seeking information an extractor reports for a stream. */
public class SeekInfo {
}
