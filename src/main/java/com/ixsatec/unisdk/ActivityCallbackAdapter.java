/*
 * Implements every IActivityCallback method as an empty body, so a subclass overrides only the
 * callbacks it needs and ignores the rest.
 */
package com.ixsatec.unisdk;

import android.content.Intent;

public class ActivityCallbackAdapter implements IActivityCallback {
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onBackPressed() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onPause() {}
    public void onRestart() {}
    public void onResume() {}
    public void onStart() {}
    public void onStop() {}
}
