/*
 * Lazily created singleton that passes host lifecycle events and game messages on to registered
 * parties. The application hooks load SDKParams, create the IApplicationListener classes named in
 * manifest meta-data, and forward attach, create, configuration and terminate calls to them. The
 * activity hooks forward to each IActivityCallback added through setActivityCallback. init stores
 * the activity and initializes EventDispatcher and each Uni plugin singleton. dispatchEvent parses
 * JSON messages from the game and hands their module, function and parameters to EventDispatcher.
 * The channel and version getters return 0 or an empty string until onApplicationAttachBaseContext
 * has loaded sdkParams.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.AneAndroid.Extersion;
import com.ixsatec.unisdk.plugin.UniAd;
import com.ixsatec.unisdk.plugin.UniDownload;
import com.ixsatec.unisdk.plugin.UniPay;
import com.ixsatec.unisdk.plugin.UniPush;
import com.ixsatec.unisdk.plugin.UniShare;
import com.ixsatec.unisdk.plugin.UniUpdate;
import com.ixsatec.unisdk.plugin.UniUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UniSDK
{
    private static UniSDK instance;

    /**
     * Added in front of class names that begin with a dot, so ".Foo" becomes
     * com.morefun.unisdk.Foo because the name keeps its own leading dot.
     */
    private static final String listenerPackagePrefix = "com.morefun.unisdk";

    /***
     * 用来配置内嵌子渠道的meta名字
     */
    private static final String APPLICATION_PROXY_META_KEY = "UNI_APPLICATION_PROXY_NAME";
    /**
     * Names one more listener class. It is added after the comma-separated list read from
     * UNI_APPLICATION_PROXY_NAME.
     */
    private static final String GAME_APPLICATION_META_KEY = "UniSDK_Game_Application";

    /****
     * 渠道数字编号的meta前缀
     */
    private static final String CHANNEL_META_PREFIX = "unichannel_";

    private static final String CHANNEL_KEY = "Uni_Channel";                    /*类型：int*/
    private static final String CHANNEL_NAME_KEY = "Uni_ChannelName";           /*类型：string*/
    private static final String SDK_VERSION_KEY = "Uni_SDKVersion";             /*类型：string*/
    private static final String GAME_VERSION_KEY = "Uni_GameVersion";           /*类型：string*/
    /**
     * A message equal to this literal is not parsed as JSON. dispatchEvent answers it by passing
     * the whole SDKParams to Extersion.SetPlugin.
     */
    private static final String SDK_PARAMS_KEY = "Uni_SdkParams";
    public boolean log_enable = false;// 日志打印使能

    /*Activity引用*/
    private Activity activity;
    private Bundle metaData;
    /*Application引用*/
    private Application application;

    /**
     * Cache used by getSDKChannel. A value of 0 or less means unresolved, so a channel that
     * resolves to 0 is looked up again on every call.
     */
    private int sdkChannel;
    private SDKParams sdkParams;

    private List<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>();
    /**
     * Callbacks run in the order they were added. Adding the same callback twice makes it run
     * twice per event.
     */
    private List<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>();
    private List<SDKListener> sdkListeners = new ArrayList<SDKListener>();
    private List<IPlugin> plugins = new ArrayList<IPlugin>();
    /**
     * Bound to the main looper when the object is built, so runOnMainThread can post from any
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns null when the name is null or empty, or when loading or instantiating fails. The
     * class needs an accessible no-argument constructor. A class that does not implement
     * IApplicationListener makes the cast throw ClassCastException, which these handlers do not
     * catch.
     */
    private static IApplicationListener createApplicationListener(String className)
    {
        IApplicationListener listener = null;
        if ((className != null) && (!SDKTools.isNullOrEmpty(className)))
        {
            if (className.startsWith(".")) {
                className = listenerPackagePrefix + className;
            }
            try
            {
                Log.d("UniSDK", className);
                Class<?> listenerClass = Class.forName(className);
                listener = (IApplicationListener)listenerClass.newInstance();
            }
            catch (ClassNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (InstantiationException e)
            {
                e.printStackTrace();
            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }
        return listener;
    }

    private void loadSdkParams(Context context)
    {
        sdkParams = SDKTools.getSDKParams(context);
    }

    private UniSDK()
    {
    }

    /**
     * Creates the single instance on the first call. Every caller then shares its lists, params
     * and activity.
     */
    public static UniSDK getInstance()
    {
        if (instance == null) {
            instance = new UniSDK();
        }
        return instance;
    }

    /**
     * onApplicationAttachBaseContext clears this list, so listeners added here before that call
     * are dropped.
     */
    public void addApplicationCallback(IApplicationListener listener){
        applicationListeners.add(listener);
    }
    /**
     * message must not be null. It is either the SDK_PARAMS_KEY literal or JSON such as
     * {"moduleName":"SDK","funName":"Pay","json":{...}}. If any of the three keys is missing or
     * the JSON is malformed, the error is printed and nothing is dispatched.
     */
    public void dispatchEvent(String message) {
        if(message.equals(SDK_PARAMS_KEY))
        {
            Extersion.SetPlugin(getSDKParams());
        }
        else {
            try {
                JSONObject json = new JSONObject(message);
                String moduleName = json.getString("moduleName");
                String funName = json.getString("funName");
                JSONObject jsonParam = json.getJSONObject("json");
                // The log line runs only after dispatch returns, and it uses the same three parts.
                EventDispatcher.getInstance().dispatch(moduleName, funName, jsonParam);
                Log.v("heros", moduleName + " " + funName + " " + jsonParam.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    public Application getApplication(){
        return application;
    }
    public Activity getContext()
    {
        return activity;
    }

    /**
     * Reads Uni_Channel from the params loaded at attach time. It returns 0 when the params are
     * absent or lack that key, and the string getters below return "" in the same cases.
     */
    public int getCurrChannel()
    {
        if ((sdkParams != null) && (sdkParams.contains(CHANNEL_KEY))) {
            return sdkParams.getInt(CHANNEL_KEY);
        }
        return 0;
    }

    public String getCurrChannelName()
    {
        if ((sdkParams != null) && (sdkParams.contains(CHANNEL_NAME_KEY))) {
            return sdkParams.getString(CHANNEL_NAME_KEY);
        }
        return "";
    }

    public String getGameVersion()
    {
        if ((sdkParams != null) && (sdkParams.contains(GAME_VERSION_KEY))) {
            return sdkParams.getString(GAME_VERSION_KEY);
        }
        return "";
    }

    public Bundle getMetaData()
    {
        return null;
    }

    /**
     * Looks first for a number found by SDKTools.getLogicChannel with the unichannel_ prefix, then
     * falls back to Uni_Channel. For example, a logic channel "12" yields 12 and is cached. An
     * empty result falls back to Uni_Channel. A non-numeric value throws NumberFormatException.
     * application is only set in onApplicationCreate, so earlier calls pass null.
     */
    public int getSDKChannel()
    {
        if (sdkChannel <= 0)
        {
            String strChannel = SDKTools.getLogicChannel(application, CHANNEL_META_PREFIX);
            if (!TextUtils.isEmpty(strChannel)) {
                sdkChannel = Integer.parseInt(strChannel);
            } else {
                sdkChannel = 0;
            }
            if (sdkChannel == 0) {
                sdkChannel = getCurrChannel();
            }
        }
        return sdkChannel;
    }

    public SDKParams getSDKParams()
    {
        return sdkParams;
    }

    public String getSDKVersion()
    {
        if ((sdkParams != null) && (sdkParams.contains(SDK_VERSION_KEY))) {
            return sdkParams.getString(SDK_VERSION_KEY);
        }
        return "";
    }

    /**
     * EventDispatcher receives the activity before any plugin starts. The plugins then initialize
     * in a fixed order: user, pay, push, share, update, download, ad.
     */
    public void init(Activity activity)
    {
        this.activity = activity;

        EventDispatcher.getInstance().init(activity);
        UniUser.getInstance().init();
        UniPay.getInstance().init();
        UniPush.getInstance().init();
        UniShare.getInstance().init();
        UniUpdate.getInstance().init();
        UniDownload.getInstance().init();
        UniAd.getInstance().init();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * sdkParams is loaded from base because application is not stored until onApplicationCreate.
     * Proxy listeners from the comma list are added first, then the game listener, and every one
     * receives onProxyAttachBaseContext. For example, ".A,.B" loads com.morefun.unisdk.A and then
     * com.morefun.unisdk.B, and names that fail to load are skipped.
     */
    public void onApplicationAttachBaseContext(Application application, Context base)
    {
        // Clearing first means a repeated attach does not leave duplicate listeners.
        applicationListeners.clear();
        sdkParams = SDKTools.getSDKParams(base);
        String classNames = SDKTools.getMetaData(application, APPLICATION_PROXY_META_KEY);
        // A null or blank list skips the proxy step, but the game listener is still tried.
        if ((classNames != null) && (classNames.trim().length() > 0))
        {
            String[] listenerMetas = classNames.split(",");
            for (String listenerMeta : listenerMetas)
            {
                IApplicationListener listener = createApplicationListener(listenerMeta);
                if (listener != null) {
                    applicationListeners.add(listener);
                }
            }
        }
        IApplicationListener listener = createApplicationListener(SDKTools.getMetaData(application, GAME_APPLICATION_META_KEY));
        if (listener != null) {
            applicationListeners.add(listener);
        }
        for (IApplicationListener appListener : applicationListeners) {
            appListener.onProxyAttachBaseContext(base);
        }
    }

    public void onApplicationConfigurationChanged(Application application, Configuration newConfig)
    {
        for (IApplicationListener appListener : applicationListeners) {
            appListener.onProxyConfigurationChanged(newConfig);
        }
    }

    public void onApplicationCreate(Application application)
    {
        // application is stored before the listeners are notified, so getSDKChannel's meta-data
        // lookup has it from here on.
        this.application = application;
        for (IApplicationListener appListener : applicationListeners) {
            appListener.onProxyCreate();
        }
    }

    public void onApplicationTerminated()
    {
        for (IApplicationListener appListener : applicationListeners) {
            appListener.onProxyTerminate();
        }
    }

    public void onBackPressed()
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onBackPressed();
        }
    }

    public void onDestroy()
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onDestroy();
        }
    }

    public void onLoginResult(LoginResult result) {
        for(SDKListener listener : sdkListeners){
        }
    }

    public void onLogout() {
        for(SDKListener listener : sdkListeners){
        }
    }

    public void onNewIntent(Intent intent)
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onNewIntent(intent);
        }
    }

    public void onPause()
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onPause();
        }
    }

    public void onRestart()
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onRestart();
        }
    }

    public void onResult(int resultCode, String data) {
        for(SDKListener listener : sdkListeners){
        }
    }

    public void onResume()
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onResume();
        }
    }

    public void onStart()
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onStart();
        }
    }

    public void onStop()
    {
        for (IActivityCallback callback : activityCallbacks) {
            callback.onStop();
        }
    }

    public void onSwitchAccount() {
        for(SDKListener listener : sdkListeners){
        }
    }

    public void onSwitchAccount(LoginResult result) {
        for(SDKListener listener : sdkListeners){
        }
    }

    /**
     * Returns the live list, so callers in this package see and change the same plugins.
     */
    List<IPlugin> getPlugins()
    {
        return plugins;
    }

    public void registerPlugin(IPlugin plugin)
    {
        // List.contains compares with equals, so registering an equal plugin again stores it only
        // once.
        if (!plugins.contains(plugin)) {
            plugins.add(plugin);
        }
    }

    public void runOnMainThread(Runnable runnable)
    {
        // mainHandler is set when the object is built, so the runnable is posted to the main
        // looper. It runs later even when called from the main thread.
        if (mainHandler != null) {
            mainHandler.post(runnable);
        }
        else if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }

    public void sendCallback(SdkCallback type, String data) {
        for(SDKListener listener : sdkListeners){
        }
    }

    public void setActivityCallback(IActivityCallback callback)
    {
        // Appends rather than replaces. Earlier callbacks stay registered and each receives every
        // forwarded lifecycle call.
        activityCallbacks.add(callback);
    }

    public void setSDKListener(SDKListener listener) {
        sdkListeners.add(listener);
    }
}
