package com.renvenex.cordovaPlugins;

import android.app.Activity;
import android.content.SharedPreferences;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class dataPlugin extends CordovaPlugin {

    SharedPreferences pref;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext call) {

        if (action.equals("savePrefs") ) {

            pref  = cordova.getActivity().getSharedPreferences("AppPref" ,Activity.MODE_PRIVATE);

            try {

                SharedPreferences.Editor editor = pref.edit();
                // args[0] is the preference key and args[1] its value. With fewer than two args,
                // getString throws and the error is sent instead of OK.
                editor.putString(args.getString(0) , args.getString(1));
                // commit writes synchronously, so OK goes back only after the "AppPref" file has
                // been written.
                editor.commit();

                call.sendPluginResult(new PluginResult(PluginResult.Status.OK ));
            }
            catch (Exception e) {
                call.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.getMessage()));
            }

            return true;
        }

        // Any other action is not handled here, so Cordova answers it as invalid.
        return false;
    }
}
