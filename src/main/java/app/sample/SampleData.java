package app.sample;

/** Media sample data carried alongside its format and data blocks. */
public class SampleData {
}
