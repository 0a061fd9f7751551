// Stand-in for Glide (not served here): listener told when a load finishes or fails.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

/** Load result listener: a on success, b on failure. */
public interface RequestListener {
    void a(Object resource);

    void b(GlideException error);
}
