/*
 * Singleton module; its plugin class is configured under key "UniShare".
 */
package com.ixsatec.unisdk.plugin;

public class UniShare extends PluginModule {
    private static final UniShare instance = new UniShare();

    public static UniShare getInstance() {
        return instance;
    }
}
