package config;

/** One module's entry in the app config registry. */
public class ConfigItem {
    public boolean enabled;
    public boolean selectable;

    public ConfigItem(boolean enabled) {
        this.enabled = enabled;
    }
}
