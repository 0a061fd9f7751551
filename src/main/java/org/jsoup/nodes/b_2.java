/*
 * Walks an Attributes object's parallel key and value arrays. Each entry becomes a new Attribute
 * tied to the same Attributes.
 */
package org.jsoup.nodes;

import java.util.Iterator;

/**
 * An iterator over attributes that skips internal keys.
 */
public final class b_2 implements Iterator {

    public final Attributes d;
    public int i;


    public b_2(Attributes d) {
        this.d = d;
        i = 0;
    }

    @Override
    public boolean hasNext() {
        // Internal keys are skipped here, not in next(), so next() must follow hasNext() or it may
        // return an internal key.
        while (i < d.size && Attributes.isInternalKey(d.keys[i])) {
            i++;
        }
        return i < d.size;
    }

    @Override
    public Object next() {
        Attribute attr = new Attribute(d.keys[i], (String) d.e[i], d);
        i++;
        return attr;
    }

    @Override
    public void remove() {
        // remove() shifts the later entries down, so the rewound index points at the next unread
        // entry.
        d.remove(--i); // next() advanced, so rewind
    }
}
