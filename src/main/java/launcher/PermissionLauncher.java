package launcher;

/** A registered permission launcher and the callback that receives its result. */
public final class PermissionLauncher {
    public Object launcher;
    public Object callback;
}
