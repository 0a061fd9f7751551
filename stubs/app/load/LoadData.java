// Stand-in for Glide (not served here): ModelLoader.LoadData.
package app.load;

/** A source key with the fetcher of its data. */
public class LoadData {
    public final Object sourceKey;
    public final Object fetcher;

    public LoadData(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
