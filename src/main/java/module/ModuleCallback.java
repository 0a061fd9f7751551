package module;

import com.chat.base.entity.AppModule;

import java.util.ArrayList;

/** Receives the app module list (or an error message and code, with no list). */
public interface ModuleCallback {
    void onResult(String message, int code, ArrayList<AppModule> modules);
}
