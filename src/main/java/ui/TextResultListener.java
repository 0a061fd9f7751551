package ui;

/** Receives a text result (e.g. entered or picked text). */
public interface TextResultListener {
    void onResult(String result);
}
