package app.subtitle;

/** Names the SQL asset folder a module contributes to the database upgrade. */
public class DatabaseModule {
    public final String name;

    public DatabaseModule(String name) { this.name = name; }
}
