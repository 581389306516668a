/*
 * Static helpers that read the settings asset, the manifest meta-data and the APK's channel entry;
 * failures become null or "", with IOExceptions logged.
 */
package com.ixsatec.unisdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SDKTools {

    private static final String CONFIG_FILE = "unisdk_config.properties";

    /**
     * Whitespace counts as empty: "  " and "" both give true.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Uses a UTF-8 reader because Properties.load on a raw stream assumes ISO-8859-1; any
     * IOException gives null, so callers must check.
     */
    public static SDKParams getSDKParams(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            Properties props = new Properties();
            props.load(new InputStreamReader(in, "UTF-8"));
            return new SDKParams(props);
        } catch (IOException e) {
            Log.e("UniSDK", "can't read " + CONFIG_FILE, e);
            return null;
        }
    }

    /**
     * Gives null when the package has no meta-data, the key is absent, or its value is not a
     * string.
     */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 渠道打包时写入APK的 META-INF/<prefix><渠道号>
     */
    public static String getLogicChannel(Context context, String prefix) {
        String start = "META-INF/" + prefix;
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first match in zip order wins: prefix "unichannel_" and entry
                // "META-INF/unichannel_27" give "27"; no match or a read error gives "", never
                // null.
                if (name.startsWith(start)) {
                    return name.substring(start.length());
                }
            }
        } catch (IOException e) {
            Log.w("UniSDK", "can't read the apk", e);
        }
        return "";
    }
}
