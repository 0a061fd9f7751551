package app.load;

import java.io.IOException;

/** A one-shot loading step that may fail with an I/O error. */
public interface LoadTask {
    void f() throws IOException;
}
