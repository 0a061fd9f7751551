package app.util;

/** Holds the sign dialog and the three text views it refreshes. */
public class AppHelperHolder {
    public Object dialog;
    public Object firstText;
    public Object secondText;
    public Object thirdText;

    public AppHelperHolder(Object dialog, Object firstText, Object secondText, Object thirdText) {
        this.dialog = dialog;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
