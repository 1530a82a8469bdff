/*
 * Stand-in written for this project: a small replacement for the outside jsonparser library,
 * which no package registry serves, built on org.json. It holds only the members the project
 * calls.
 */
package jsonparser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonParserImpl implements JsonParser {

    private Object root;
    private Object current;

    /**
     * Never throws; for text that is not JSON the root is null and validate says why.
     */
    public JsonParserImpl(String json) {
        try {
            root = new JSONTokener(json).nextValue();
        } catch (Exception e) {
            root = null;
        }
        reset();
    }

    @Override
    public String validate(String json) {
        try {
            Object value = new JSONTokener(json).nextValue();
            if (value instanceof JSONObject || value instanceof JSONArray) return null;
            return "Not a JSON object or array";
        } catch (Exception e) {
            return "Invalid JSON: " + e.getMessage();
        }
    }

    @Override
    public JsonParser gotoList(String key) {
        JSONArray list = ((JSONObject) current).optJSONArray(key);
        if (list == null) throw new IllegalStateException("No list under " + key);
        current = list;
        return this;
    }

    @Override
    public JsonParser gotoDict(int index) {
        JSONObject dict = ((JSONArray) current).optJSONObject(index);
        if (dict == null) throw new IllegalStateException("No dictionary at " + index);
        current = dict;
        return this;
    }

    @Override
    public String getString(String key) {
        Object value = ((JSONObject) current).opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    @Override
    public void reset() {
        current = root;
    }
}
