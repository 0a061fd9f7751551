package values;

/** One constant value read from an annotation argument. */
public class ConstantEntry {
    public final Object value;

    public ConstantEntry(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
