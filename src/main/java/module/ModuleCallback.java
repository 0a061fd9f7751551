package module;

import java.util.List;

/** Receives the app module list (or an error message and code). */
public interface ModuleCallback {
    void onResult(String message, int code, List<?> modules);
}
