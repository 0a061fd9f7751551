package listeners;

import com.chat.velmetix.VelmeTixApplication;

/** Holds the wallet module's single instance. */
public final class InstanceHolder {
    public static final VelmeTixApplication INSTANCE = new VelmeTixApplication(0);

    private InstanceHolder() {
    }
}
