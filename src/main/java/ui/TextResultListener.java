package ui;

/** Receives a text result (e.g. entered or picked text). */
public interface TextResultListener extends com.chat.base.views.TextResultListener {
    @Override
    void onResult(String result);
}
