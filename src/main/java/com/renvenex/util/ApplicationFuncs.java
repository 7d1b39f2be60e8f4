/*
 * Lists launchable apps by asking the package manager for launcher activities and turning each
 * match into a label-and-package entry of a dataFuncs array.
 */
package com.renvenex.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dynamic.data.dataFuncs;

import org.json.JSONException;

public class ApplicationFuncs {

	/** The apps that can be launched: each activity that answers MAIN with LAUNCHER. */
	public dataFuncs getRunnableApps(Context ctxt) throws JSONException {
		PackageManager pm = ctxt.getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);

		dataFuncs apps = new dataFuncs();
		// Each matching activity adds one entry, so a package with two launcher activities appears
		// twice.
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			apps.add(info.loadLabel(pm).toString(), info.activityInfo.packageName);
		}
		return apps;
	}
}
