/*
 * Holds a copy-on-write listener list, plus a static check that throws as soon as a given list has
 * any element and lets an empty list pass.
 */
package app.media;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerSet {
    public CopyOnWriteArrayList listeners;

    public static void assertHasNoMoreElements(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw com.google.common.base.c_2.h(iterator);
        }
    }
}
