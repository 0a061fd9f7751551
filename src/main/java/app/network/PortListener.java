package app.network;

import app.holder.TargetHolder;

/** Listens for endpoints coming up; its holder's target is the PortBinding they are entered into. */
public class PortListener {
    public final TargetHolder targetHolder;

    public PortListener(TargetHolder targetHolder) {
        this.targetHolder = targetHolder;
    }
}
