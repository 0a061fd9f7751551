package app.reflect;

import java.util.ArrayList;
import java.util.List;

/** Visitor of an array annotation argument for its owner; kind says which argument it is. */
public class ArrayArgumentVisitor implements kotlin.reflect.jvm.internal.impl.load.kotlin.r {
    public final Object owner;
    public final int kind;
    public final List<Object> elements = new ArrayList<>();

    public ArrayArgumentVisitor(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
