package app.parser;

/** Text being parsed for a timestamp, read one character at a time. */
public interface TimestampParser {
    char charAt(int index);
}
