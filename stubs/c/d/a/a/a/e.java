package c.d.a.a.a;

import java.util.List;

import org.json.JSONArray;

/**
 * Stand-in for the ad SDK's packing helper (the SDK is not served): packs the strings, in order,
 * into one JSON array value.
 */
public final class e {

    public static JSONArray a(List<String> values) {
        return new JSONArray(values);
    }
}
