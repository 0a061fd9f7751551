package app.subtitle;

/** On/off switches a chat module reports: enabled and a secondary option. */
public class ModuleConfig {
    public boolean enabled;
    public boolean secondaryEnabled;

    public ModuleConfig() {}

    public ModuleConfig(boolean enabled) { this.enabled = enabled; }
}
