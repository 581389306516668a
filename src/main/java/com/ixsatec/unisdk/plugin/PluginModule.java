/*
 * Modules are keyed by the subclass's simple name, for example "UniPay"; null settings or a
 * missing key leave plugin null and register nothing.
 */
package com.ixsatec.unisdk.plugin;

import android.app.Activity;

import com.ixsatec.unisdk.IPlugin;
import com.ixsatec.unisdk.SDKParams;
import com.ixsatec.unisdk.UniSDK;

/**
 * 各模块共用：按配置里以模块名为键的类名创建插件，并注册到UniSDK
 */
public abstract class PluginModule {
    protected IPlugin plugin;

    public void init() {
        SDKParams params = UniSDK.getInstance().getSDKParams();
        String key = getClass().getSimpleName();
        if (params == null || !params.contains(key)) return;
        try {
            // The class must implement IPlugin and have a public constructor taking an Activity;
            // reflection failures are only printed and leave plugin unchanged.
            plugin = (IPlugin) Class.forName(params.getString(key))
                    .getConstructor(Activity.class).newInstance(UniSDK.getInstance().getContext());
            UniSDK.getInstance().registerPlugin(plugin);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
