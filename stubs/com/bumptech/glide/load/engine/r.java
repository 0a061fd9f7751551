// Stand-in for Glide (not served here): an engine job holding its executors and listeners.
package com.bumptech.glide.load.engine;

/** Engine job: executors, listeners and a pool. */
public class r {
    public final Object diskExecutor, sourceExecutor, unlimitedExecutor, animationExecutor;
    public final n_2 listener, resourceListener;
    public final Object pool;

    public r(Object diskExecutor, Object sourceExecutor, Object unlimitedExecutor, Object animationExecutor,
             n_2 listener, n_2 resourceListener, Object pool) {
        this.diskExecutor = diskExecutor;
        this.sourceExecutor = sourceExecutor;
        this.unlimitedExecutor = unlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.listener = listener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
