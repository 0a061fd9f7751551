package app.format;

/** Describes the media format of a sample record. */
public class FormatData {
}
