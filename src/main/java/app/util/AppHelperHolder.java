package app.util;

/** Holds the sign dialog and the three text views it refreshes. */
public class AppHelperHolder {
    public Object dialog;
    public Object firstText;
    public Object secondText;
    public Object thirdText;
}
