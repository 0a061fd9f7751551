package app.net;

/** Keeps the last result of a URL post for the screen that asked for it. */
public class NetHolder {
    public Object result;
    public int code;
    public String msg;
}
