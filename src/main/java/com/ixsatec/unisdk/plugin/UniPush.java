/*
 * Singleton module; its plugin class is configured under key "UniPush".
 */
package com.ixsatec.unisdk.plugin;

public class UniPush extends PluginModule {
    private static final UniPush instance = new UniPush();

    public static UniPush getInstance() {
        return instance;
    }
}
