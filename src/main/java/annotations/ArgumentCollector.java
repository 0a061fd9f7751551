package annotations;

import java.util.ArrayList;

/** Collects the argument values read for an annotation. */
public class ArgumentCollector {
    public final ArrayList<Object> arguments = new ArrayList<>();
}
