// Stand-in for library code (not served here): a job builder with free fields, plus an annotation visitor delegate.
package com.bumptech.glide.load.engine;

import java.util.ArrayList;
import java.util.List;

/** Builder of a compression/engine job; fields are set by callers, b() runs it. */
public class l_2 {
    public Object c, d, e, f, g, p;
    /** Collected results of the job. */
    public List<Object> r;
    public final List<Object> inputs = new ArrayList<>();

    /** Adds the inputs. */
    public void d(List<?> list) {
        inputs.addAll(list);
    }

    /** Runs the job: hands every input to the result callback g when it is a Runnable-like consumer. */
    @SuppressWarnings("unchecked")
    public void b() {
        if (g instanceof java.util.function.Consumer) {
            for (Object in : inputs) ((java.util.function.Consumer<Object>) g).accept(in);
        }
    }

    /** Annotation visitor end. */
    public void k() {
    }

    public void l(kotlin.reflect.jvm.internal.impl.name.g_2 name, kotlin.reflect.jvm.internal.impl.resolve.constants.f_2 value) {
    }

    public void m(kotlin.reflect.jvm.internal.impl.name.g_2 name, Object value) {
    }

    public kotlin.reflect.jvm.internal.impl.load.kotlin.q_2 n(kotlin.reflect.jvm.internal.impl.name.b_2 classId, kotlin.reflect.jvm.internal.impl.name.g_2 name) {
        return null;
    }

    public void o(kotlin.reflect.jvm.internal.impl.name.g_2 name, kotlin.reflect.jvm.internal.impl.name.b_2 enumClassId, kotlin.reflect.jvm.internal.impl.name.g_2 enumEntryName) {
    }

    public kotlin.reflect.jvm.internal.impl.load.kotlin.r q(kotlin.reflect.jvm.internal.impl.name.g_2 name) {
        return null;
    }
}
