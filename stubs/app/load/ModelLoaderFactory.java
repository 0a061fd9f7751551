// Stand-in for Glide (not served here): ModelLoaderFactory.
package app.load;

/** Makes the model loader of one model type. */
public interface ModelLoaderFactory {
    ModelLoader create(LoaderOptions options);
}
