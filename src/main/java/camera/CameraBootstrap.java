/*
 * Its static block runs once, on first use of the class: it wraps InitCallback(1) in a
 * TaskCallbackAdapter and passes it with ExecutorProvider's executor to d on the a field of
 * i1_2.c.
 */
package camera;

import androidx.camera.core.impl.i1_2;
import androidx.camera.core.impl.j1_2;

import executor.ExecutorProvider;

import startup.InitCallback;

import util.executor.TaskCallbackAdapter;

public abstract class CameraBootstrap {
    public static volatile j1_2 sharedValue;
    static {

        i1_2 source = i1_2.c;
        androidx.camera.core.impl.utils.executor.a_2 executor = ExecutorProvider.executor();
        InitCallback callback = new InitCallback(1);
        source.getClass();
        TaskCallbackAdapter adapter = new TaskCallbackAdapter(callback, 11);
        source.a.d(executor, adapter);
    }
}
