package com.startapp.sdk.g.a;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stand-in for the ad SDK's base of its JSON array converters (the SDK is not served).
 */
abstract class a_2 {

    public abstract JSONArray a(JSONArray source) throws JSONException;
}
