// Stand-in for an obfuscated library class (not served here): listener of one sticker upload.
package f7;

/** Upload listener created with its owner and a kind; the result of the upload is not used further. */
public class d_2 implements app.download3.UploadListener {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onComplete(String result) {
    }

    @Override
    public void onError(String message) {
    }
}
