package app.callback3;

import java.util.concurrent.ConcurrentHashMap;

/** Registry of running attachment uploads by client message number. */
public final class UploadTaskHolder {
    public static final UploadTaskHolder registry = new UploadTaskHolder();
    public final ConcurrentHashMap<String, Object> tasks = new ConcurrentHashMap<>();
}
