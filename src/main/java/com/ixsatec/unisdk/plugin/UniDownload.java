/*
 * Singleton module; its plugin class is configured under key "UniDownload".
 */
package com.ixsatec.unisdk.plugin;

public class UniDownload extends PluginModule {
    private static final UniDownload instance = new UniDownload();

    public static UniDownload getInstance() {
        return instance;
    }
}
