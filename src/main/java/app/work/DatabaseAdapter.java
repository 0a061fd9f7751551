package app.work;

/** Statement helper bound to a work database; kind picks the table it writes. */
public class DatabaseAdapter {
    public final Object database;
    public final int kind;

    public DatabaseAdapter(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
