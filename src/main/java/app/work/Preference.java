package app.work;

/** A stored key/long-value preference row of the work database. */
public class Preference {
    public String key;
    public Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }

}
