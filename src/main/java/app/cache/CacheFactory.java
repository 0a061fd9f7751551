/*
 * Builds w_2 caches: each call makes a fresh c_2 sized by maxSize and gives every cache the same
 * static CompatHelper pool.
 */
package app.cache;

import com.google.common.reflect.w_2;

import androidx.core.util.c_2;
import app.viewer.CompatHelper;

public abstract class CacheFactory {

	// Shared instance handed to every created w_2.
	public static final CompatHelper pool = new CompatHelper(22);

	public static w_2 createCache(int maxSize, EntityLoader loader) {
		c_2 engine = new c_2(maxSize);
		w_2 cache = new w_2(engine, 17, loader, pool);
		return cache;
	}
}
