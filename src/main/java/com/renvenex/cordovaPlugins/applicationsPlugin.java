/*
 * Handles the Cordova action getApps by asking ApplicationFuncs for the runnable apps in the
 * application context and returning them to JavaScript as JSON. Any other action is declined.
 */
package com.renvenex.cordovaPlugins;

import com.dynamic.data.dataFuncs;
import com.renvenex.util.ApplicationFuncs;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public class applicationsPlugin extends CordovaPlugin {

	ApplicationFuncs appFuncs = new ApplicationFuncs();


	@Override
	public boolean execute(String action, JSONArray args, CallbackContext call) {


		if (action.equals("getApps")) {

			try {

				dataFuncs retList = appFuncs.getRunnableApps(cordova.getActivity().getApplicationContext());

				// The dataFuncs result is converted with toJSON and sent once with OK status.
				call.sendPluginResult(new PluginResult(PluginResult.Status.OK, retList.toJSON() ));
			}
			catch (Exception e) {

			}

			return true;
		}

		// Any other action is not handled here, so Cordova answers it as invalid.
		return false;
	}
}
