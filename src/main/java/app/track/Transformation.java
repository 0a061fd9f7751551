/*
 * Contract for turning one Glide resource into another under load options.
 */
package app.track;

import com.bumptech.glide.load.engine.Resource;

import load.Options;

public interface Transformation {
    Resource transform(Resource resource, Options options);
}
