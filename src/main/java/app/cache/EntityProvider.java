/*
 * Supplies an Entity on demand through its single get method.
 */
package app.cache;

public interface EntityProvider {
	
	
	Entity get();
}
