/*
 * Singleton module; its plugin class is configured under key "UniAd".
 */
package com.ixsatec.unisdk.plugin;

public class UniAd extends PluginModule {
    private static final UniAd instance = new UniAd();

    public static UniAd getInstance() {
        return instance;
    }
}
