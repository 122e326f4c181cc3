/*
 * Compares JSON trees by structure: objects match when they have the same number of keys and each
 * key of one is present in the other with an equal value, arrays match element by element in
 * order, and anything else falls back to equals. For example {"x":1,"y":[1,{"z":2,"w":null}]}
 * equals the same tree with its keys in another order, but not one where z is 3.
 */
package util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    /**
     * Equal content whatever the order of keys, nested objects and arrays included. Null, for nothing
     * stored, equals only null.
     */
    public static boolean isEqual(JSONObject a, JSONObject b) {
        return valuesEqual(a, b);
    }

    private static boolean valuesEqual(Object a, Object b) {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            JSONObject x = (JSONObject) a;
            JSONObject y = (JSONObject) b;
            // Equal sizes plus every key of x being found in y means both key sets are the same.
            if (x.length() != y.length()) {
                return false;
            }
            for (Iterator<String> keys = x.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // The has check matters because opt returns null for an absent key and
                // JSONObject.NULL equals null, so without it a key holding JSON null would match a
                // missing key.
                if (!y.has(key) || !valuesEqual(x.opt(key), y.opt(key))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!valuesEqual(x.opt(i), y.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        // Reached for plain values and for a mismatched pair such as an object against an array,
        // which equals rejects.
        return a == null ? b == null : a.equals(b);
    }
}
