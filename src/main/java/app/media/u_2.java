package app.media;

/** Settings of an HTTP data source factory: d user agent, e timeout, f request properties. */
public class u_2 {
    public String d;
    public int e;
    public Object f = new n2.l_2();
}
