/*
 * Singleton module; its plugin class is configured under key "UniUser".
 */
package com.ixsatec.unisdk.plugin;

public class UniUser extends PluginModule {
    private static final UniUser instance = new UniUser();

    public static UniUser getInstance() {
        return instance;
    }
}
