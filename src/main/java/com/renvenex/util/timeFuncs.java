/*
 * Measures trial time per name from the wall clock, keeping the start times in the private
 * "TrialTimes" preferences file.
 */
package com.renvenex.util;

import android.content.Context;
import android.content.SharedPreferences;

public class timeFuncs {

	/**
	 * Milliseconds since the trial called name began on this device. The first call records the
	 * start in a preferences file of its own and returns 0; the record is never changed after.
	 */
	public long getTrialTime(Context ctxt, String name) {
		SharedPreferences trials = ctxt.getSharedPreferences("TrialTimes", Context.MODE_PRIVATE);
		long now = System.currentTimeMillis();
		if (!trials.contains(name)) {
			trials.edit().putLong(name, now).commit();
		}
		// Right after a first call's put, the stored value equals now, which gives 0; a start
		// stored 5000 ms earlier gives 5000.
		return now - trials.getLong(name, now);
	}
}
