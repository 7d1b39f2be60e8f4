/*
 * A Cordova plugin that turns JavaScript action names into static calls on spheroMotions and
 * answers each call through its CallbackContext. Branches that read arguments rethrow
 * JSONException, so OK is sent only after the motion call has run. Heading and speed are read from
 * static fields of spheroMotions and returned as a JSON object.
 */
package com.renvenex.phonegap.plugins;

import android.graphics.Bitmap;
import android.util.Base64;
import android.util.Log;

import com.renvenex.spheroAlive.spheroMotions;

import java.io.ByteArrayOutputStream;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class spheroConnect extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        if ("connect".equals(action)) {

            spheroMotions.connectToSphero(webView);
            // Unlike the other branches, connect answers with NO_RESULT, which fires neither
            // JavaScript callback. It passes webView on to spheroMotions.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.NO_RESULT));

        }
        else if ("circles".equals(action))
        {
            spheroMotions.beginCircleRun();
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        }
        else if ("flipSphero".equals(action))
        {
            spheroMotions.flipMacro();
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));

        }
        else if ("rawMotor".equals(action))
        {
            try {
                // The four ints are read by index 0 to 3. getInt throws if an index is missing or
                // its value can't be turned into an int.
                spheroMotions.rawMotorCommand(args.getInt(0), args.getInt(1), args.getInt(2), args.getInt(3));
            } catch (JSONException e) {
                e.printStackTrace();
                // Cordova answers the call with JSON_EXCEPTION, so OK is sent only when it ran.
                throw e;
            }
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        }
        else if ("runMacro".equals(action))
        {
            String macro = null;
            try {
                macro = args.getString(0);
                spheroMotions.runMacro(macro);
            } catch (JSONException e) {
                e.printStackTrace();
                // The parse error message is also written to the debug log before it is rethrown.
                output(e.getMessage());
                throw e;
            }
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        }
        else if ("endCircles".equals(action))
        {
            spheroMotions.endRunInCircle();
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));

        }
        else if ("sendDirection".equals(action))
        {
            try {
                // The second argument is read as a double and narrowed to float, so 0.5 stays 0.5.
                spheroMotions.updateDirection(args.getInt(0),(float)args.getDouble(1));
            } catch (JSONException e) {
                e.printStackTrace();
                throw e;
            }
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        }
        else if ("sendColor".equals(action))
        {
            try {
                spheroMotions.updateColor(args.getInt(0),args.getInt(1),args.getInt(2));
            } catch (JSONException e) {
                e.printStackTrace();
                throw e;
            }
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
        }
        else if ("getHeadingInfo".equals(action))
        {
            JSONObject myVals = new JSONObject();
            try {
                myVals.put("heading",spheroMotions.currentHeading);
                myVals.put("speed",spheroMotions.currentSpeed);
            } catch (JSONException e) {
                // The error is only printed, so OK is still sent with whichever fields were put
                // before it.
                e.printStackTrace();
            }

            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,myVals));
        }
        else {
            String res = "Unknown action: " + action;
            // The unknown name is echoed back with INVALID_ACTION.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION, res));
        }
        // Returning true even for unknown actions keeps Cordova from sending its own
        // invalid-action error on top of the one above.
        return true;
    }

    public String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    public void sendUpdate(String javascriptString) {
        // The first %s in the input is replaced by the literal word data, so "update(%s)" becomes
        // "update(data)". Any other % sequence is also read as a format specifier.
        String js = String.format(javascriptString, "data");
        webView.sendJavascript(js);
    }

    private void output(String message)
    {
        String TAG = "renvenex";
        Log.d(TAG,message);
    }
}
