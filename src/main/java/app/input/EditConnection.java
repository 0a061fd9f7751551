package app.input;

/** The batch-edit part of an input connection, bracketing edits made to the editor's text. */
public interface EditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
