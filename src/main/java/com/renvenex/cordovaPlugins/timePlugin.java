/*
 * Handles the Cordova action getTrialTime by passing the current activity and the first argument
 * to timeFuncs.getTrialTime, then returning the resulting long to JavaScript with OK status.
 */
package com.renvenex.cordovaPlugins;

import android.content.Context;

import com.renvenex.util.ApplicationFuncs;
import com.renvenex.util.timeFuncs;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class timePlugin extends CordovaPlugin {

	private ApplicationFuncs appFuncs = new ApplicationFuncs();
	private timeFuncs timeFunc = new timeFuncs();
    Context ctxt;

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext call) {

		// The activity is fetched on every call, before the action is checked.
		ctxt = cordova.getActivity();


		if (action.equals("getTrialTime") ) {

			try {

				// args[0] is read as a string, and getString throws if it is missing.
				long retTime = timeFunc.getTrialTime(ctxt , args.getString(0));

				call.sendPluginResult(new PluginResult(PluginResult.Status.OK, retTime ));
			}
			catch (Exception e) {

			}

			return true;
		}

		return true;
	}

}
