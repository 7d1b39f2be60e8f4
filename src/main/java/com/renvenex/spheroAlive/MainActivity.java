/*
 * Cordova's host activity: it opens the configured start page on creation, and on destruction
 * clears spheroMotions.appRunning and disconnects before Cordova's own teardown runs.
 */
package com.renvenex.spheroAlive;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);
    }

    @Override
    public void onDestroy() {
        // Stops the circle and colour loops and lets the ball go while the page can still be told.
        spheroMotions.appRunning = false;
        spheroMotions.disconnect();
        super.onDestroy();
    }
}
