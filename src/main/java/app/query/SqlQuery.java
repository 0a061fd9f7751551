package app.query;

/** A raw SQL query text without bind arguments. */
public class SqlQuery {
    public final String sql;

    public SqlQuery(String sql) {
        this.sql = sql;
    }

    @Override
    public String toString() {
        return sql;
    }
}
