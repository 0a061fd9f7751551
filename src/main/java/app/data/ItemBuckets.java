/*
 * Holds one mutable text string, initially empty, and five raw lists that callers fill and read
 * directly.
 */
package app.data;

import java.util.ArrayList;

public final class ItemBuckets {
    public String text = "";
    public final ArrayList items = new ArrayList();
    public final ArrayList entries = new ArrayList();
    public final ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();
    public final ArrayList tags = new ArrayList();

    public ItemBuckets() {
    }
}
