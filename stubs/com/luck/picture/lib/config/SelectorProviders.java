// Stand-in for PictureSelector (not served here): holder of the current picker configuration.
package com.luck.picture.lib.config;

/** Current selector configuration. */
public final class SelectorProviders {
    private static final SelectorProviders INSTANCE = new SelectorProviders();
    private final Config config = new Config();

    /** Picker configuration values. */
    public static class Config {
        public boolean isLoopAutoPlay;
    }

    public static SelectorProviders getInstance() {
        return INSTANCE;
    }

    public Config getSelectorConfig() {
        return config;
    }
}
