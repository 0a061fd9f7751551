/*
 * Immutable pair of a string array and an int index; the array is stored as passed, not copied.
 */
package app.callback2;

/**
 * 持有一组字符串及一个整型值
 */
public final class TextOptions {

    public final int index;
    public final String[] items;

    public TextOptions(String[] data, int index) {
        this.index = index;
        this.items = data;
    }
}
