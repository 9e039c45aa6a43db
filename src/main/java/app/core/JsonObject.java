package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// The app's JSON object. It keys its values in `fields` and hands parsing, printing and
// the reading of one value as a type (with its default) on to org.json.
// put, putValue, putString, putLong take (value, key); putInt, putBoolean, putDouble take (key, value).
public final class JsonObject {
    public static final Object NULL = org.json.JSONObject.NULL;
    public final LinkedHashMap<String, Object> fields = new LinkedHashMap<>();

    public JsonObject() {
    }

    public JsonObject(String text) {
        try {
            copy(new org.json.JSONObject(text));
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private void copy(org.json.JSONObject source) {
        Iterator<String> names = source.keys();
        while (names.hasNext()) {
            String name = names.next();
            this.fields.put(name, wrapIn(source.opt(name)));
        }
    }

    static Object wrapIn(Object value) {
        if (value instanceof org.json.JSONObject) {
            JsonObject object = new JsonObject();
            object.copy((org.json.JSONObject) value);
            return object;
        }
        if (value instanceof org.json.JSONArray) {
            org.json.JSONArray source = (org.json.JSONArray) value;
            JsonArray array = new JsonArray();
            for (int i = 0; i < source.length(); i++) {
                array.items.add(wrapIn(source.opt(i)));
            }
            return array;
        }
        return value;
    }

    static Object wrapOut(Object value) throws org.json.JSONException {
        if (value instanceof JsonObject) {
            return ((JsonObject) value).toJson();
        }
        return value instanceof JsonArray ? ((JsonArray) value).toJson() : value;
    }

    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject json = new org.json.JSONObject();
        for (Map.Entry<String, Object> entry : this.fields.entrySet()) {
            json.put(entry.getKey(), wrapOut(entry.getValue()));
        }
        return json;
    }

    // As org.json: a null value takes the key out.
    public JsonObject put(Object value, String key) {
        if (value == null) {
            this.fields.remove(key);
        } else {
            this.fields.put(key, value);
        }
        return this;
    }

    public JsonObject putValue(Object value, String key) {
        return put(value, key);
    }

    public JsonObject putString(Object value, String key) {
        return put(value, key);
    }

    public JsonObject putLong(long value, String key) {
        return put(value, key);
    }

    public JsonObject putInt(String key, int value) {
        return put(value, key);
    }

    public JsonObject putBoolean(String key, boolean value) {
        return put(value, key);
    }

    public JsonObject putDouble(String key, double value) {
        return put(value, key);
    }

    // A missing key gives null.
    public Object get(String key) {
        return this.fields.get(key);
    }

    public boolean has(String key) {
        return this.fields.containsKey(key);
    }

    public Iterator<String> keys() {
        return this.fields.keySet().iterator();
    }

    private org.json.JSONArray cell(String key) {
        return new org.json.JSONArray().put(this.fields.get(key));
    }

    public String getString(String key, String def) {
        return cell(key).optString(0, def);
    }

    public String optString(String key, String def) {
        return cell(key).optString(0, def);
    }

    public int getInt(String key, int def) {
        return cell(key).optInt(0, def);
    }

    public int optInt(String key, int def) {
        return cell(key).optInt(0, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return cell(key).optBoolean(0, def);
    }

    public boolean optBoolean(String key, boolean def) {
        return cell(key).optBoolean(0, def);
    }

    public double getDouble(String key, double def) {
        return cell(key).optDouble(0, def);
    }

    public double optDouble(String key, double def) {
        return cell(key).optDouble(0, def);
    }

    public long optLong(long def, String key) {
        return cell(key).optLong(0, def);
    }

    // Not an object under the key: null.
    public JsonObject getObject(String key) {
        Object value = this.fields.get(key);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    public JsonObject optObject(String key) {
        return getObject(key);
    }

    // Not an array under the key: null.
    public JsonArray getArray(String key) {
        Object value = this.fields.get(key);
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    public JsonArray optArray(String key) {
        return getArray(key);
    }

    // The decompiled code calls it on a row it keeps as it is.
    public static JsonObject normalize(JsonObject row) {
        return row;
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
