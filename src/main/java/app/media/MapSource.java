/*
 * Narrows BaseSource so that getMap is declared to return a Map.
 */
package app.media;

import java.util.Map;

public interface MapSource extends BaseSource {
    @Override
    Map getMap();
}
