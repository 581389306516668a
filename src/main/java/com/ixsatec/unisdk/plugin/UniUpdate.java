/*
 * Singleton module; its plugin class is configured under key "UniUpdate".
 */
package com.ixsatec.unisdk.plugin;

public class UniUpdate extends PluginModule {
    private static final UniUpdate instance = new UniUpdate();

    public static UniUpdate getInstance() {
        return instance;
    }
}
