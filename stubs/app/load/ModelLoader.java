// Stand-in for Glide (not served here): ModelLoader.
package app.load;

import app.options.Options;

/** Turns a model into the data to decode. */
public interface ModelLoader {
    boolean isValid(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
