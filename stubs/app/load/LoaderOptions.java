// Stand-in for Glide (not served here): MultiModelLoaderFactory.
package app.load;

/** The registry a model loader factory may build on. */
public class LoaderOptions {
}
