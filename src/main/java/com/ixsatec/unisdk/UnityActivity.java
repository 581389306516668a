/*
 * Game activity that starts UniSDK on create, turns the game's pay JSON into a payment through
 * UniPay, and forwards each lifecycle callback to UniSDK after its own super call.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixsatec.unisdk.plugin.UniPay;

import org.json.JSONObject;

public class UnityActivity extends Activity {
    /**
     * Set on each onCreate, so it holds the most recently created instance.
     */
    public static UnityActivity Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        UniSDK.getInstance().init(this);
    }

    /* price: 分 */
    public void pay(JSONObject json) {
        // optInt gives 0 and optString gives "" when a key is missing, so a malformed request
        // still reaches UniPay, which does nothing unless a pay plugin is configured.
        UniPay.getInstance().pay(new PayParams(json.optInt("price"), json.optString("productName")));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UniSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Calls super first, so the default back handling, which finishes the activity, happens
        // before UniSDK is told.
        super.onBackPressed();
        UniSDK.getInstance().onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UniSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UniSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UniSDK.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UniSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UniSDK.getInstance().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        UniSDK.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UniSDK.getInstance().onStop();
    }
}
