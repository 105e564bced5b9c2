/*
 * Turns an array of JSON objects into a JSON array with exactly one entry. The loop reads the same
 * key from each object into a list, then passes that list to e.a, and e.a's return value becomes
 * that entry.
 */
package com.startapp.sdk.g.a;

import c.d.a.a.a.e;

import com.startapp.sdk.adsbase.j.u;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class b_2 extends a_2 {

    /**
     * Key looked up in every object. It is computed once, at class load, by u.a from the int array
     * rather than written as a literal.
     */
    private static final String a = u.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    // Collects one string value from every object and stores the packed list as the single result entry.
    @Override
    public final JSONArray a(JSONArray source) throws JSONException {
        JSONArray result = new JSONArray();
        List<String> values = new ArrayList<>(source.length());
        int length = source.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = source.getJSONObject(i);
            if (item != null) {
                // Throws JSONException if an object lacks this key, which aborts the whole call
                // with no partial result.
                values.add(item.getString(a));
            }
        }
        // Runs even when source is empty, so the result always holds one entry; in that case it is
        // built from an empty list.
        result.put(e.a(values));
        return result;
    }
}
