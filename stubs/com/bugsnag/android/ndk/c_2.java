// Stand-in for Bugsnag NDK (not served here): c_2, cleans the native reports folder.
package com.bugsnag.android.ndk;

import android.util.JsonReader;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** b the reports folder, c makes the validator of one report, d takes a report to keep. */
public class c_2 {
    public final File b;
    public final Function0<Validator> c;
    public final Function1<File, Unit> d;

    public c_2(File folder, Function0<Validator> validator, Function1<File, Unit> keep) {
        this.b = folder;
        this.c = validator;
        this.d = keep;
    }

    /** Reads one report; true when it is to be deleted. */
    public interface Validator {
        boolean a(JsonReader reader) throws java.io.IOException;
    }
}
