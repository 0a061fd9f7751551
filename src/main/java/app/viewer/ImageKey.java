package app.viewer;

import java.util.Objects;

/** Image model whose cache identity is cacheKey while it loads from url. */
public class ImageKey {
    public final String url;
    public final String cacheKey;

    public ImageKey(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageKey && Objects.equals(cacheKey, ((ImageKey) o).cacheKey);
    }

    @Override
    public int hashCode() { return Objects.hashCode(cacheKey); }

    @Override
    public String toString() { return url; }
}
