package app.ui2;

import android.util.Property;

/** A named, animatable property of type V on objects of type T. */
public abstract class AnimatedProperty<T, V> extends Property<T, V> {
    public AnimatedProperty(Class<V> type, String name) {
        super(type, name);
    }
}
