/*
 * Builds a JSON array of objects with "label" and "package" keys, one object per add call, kept in
 * call order.
 */
package com.dynamic.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The apps that ApplicationFuncs found, one entry each, as the JSON that applicationsPlugin sends
 * to JavaScript.
 */
public class dataFuncs {

	private JSONArray entries = new JSONArray();

	public void add(String label, String packageName) throws JSONException {
		JSONObject entry = new JSONObject();
		entry.put("label", label);
		entry.put("package", packageName);
		entries.put(entry);
	}

	public JSONArray toJSON() {
		// Returns the field itself, so later add calls also show up in an array already handed
		// out.
		return entries;
	}
}
