/*
 * Checks b_2.a, which turns an array of JSON objects into a one-element array whose only entry
 * holds each object's value under KEY, in source order. An empty source gives one empty inner
 * array, and any object that lacks KEY makes the whole call throw JSONException.
 */
package com.startapp.sdk.g.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.startapp.sdk.adsbase.j.u;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class b_2Test {

    /**
     * The key whose values b_2.a collects; the test needs it only to match the key the conversion
     * reads.
     */
    private static final String KEY = u.a(new int[]{101, -15, 2, 8, -10, 6, -2, -23, 19, 12, -8});

    @Test
    public void packsEachObjectsValueIntoOneEntry() throws Exception {
        JSONArray source = new JSONArray()
                .put(new JSONObject().put(KEY, "first").put("other", 1))
                .put(new JSONObject().put(KEY, "second"));
        JSONArray result = new b_2().a(source);
        assertEquals(1, result.length());
        // Other fields such as "other" are dropped, and the JSON text comparison makes element
        // order and types count.
        assertEquals(new JSONArray().put("first").put("second").toString(), result.get(0).toString());

        JSONArray empty = new b_2().a(new JSONArray());
        assertEquals(1, empty.length());
        assertEquals("[]", empty.get(0).toString());
    }

    @Test
    public void objectWithoutTheKeyFailsTheWholeConversion() throws Exception {
        JSONArray source = new JSONArray()
                .put(new JSONObject().put(KEY, "first"))
                .put(new JSONObject().put("other", "second"));
        // One object without KEY fails the entire call; no partial result comes back.
        assertThrows(JSONException.class, () -> new b_2().a(source));
    }
}
