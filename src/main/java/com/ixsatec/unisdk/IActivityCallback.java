/*
 * Receives the Activity callbacks UnityActivity forwards through UniSDK; UniSDKTest sees them
 * arrive in lifecycle order.
 */
package com.ixsatec.unisdk;

import android.content.Intent;

public interface IActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onBackPressed();
    void onDestroy();
    void onNewIntent(Intent intent);
    void onPause();
    void onRestart();
    void onResume();
    void onStart();
    void onStop();
}
