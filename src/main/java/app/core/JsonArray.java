package app.core;

import java.util.ArrayList;
import java.util.Collection;

// The app's JSON array: its values in `items` (also read as `values`); parsing, printing and
// the reading of one value as a type go through org.json, as in JsonObject.
public final class JsonArray {
    public final ArrayList<Object> items = new ArrayList<>();
    public final ArrayList<Object> values = items;

    public JsonArray() {
    }

    public JsonArray(Collection<?> source) {
        this.items.addAll(source);
    }

    public JsonArray(String text) {
        try {
            this.items.addAll(((JsonArray) JsonObject.wrapIn(new org.json.JSONArray(text))).items);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    public org.json.JSONArray toJson() throws org.json.JSONException {
        org.json.JSONArray json = new org.json.JSONArray();
        for (Object value : this.items) {
            json.put(JsonObject.wrapOut(value));
        }
        return json;
    }

    public JsonArray put(Object value) {
        this.items.add(value);
        return this;
    }

    public Object get(int index) {
        return this.items.get(index);
    }

    private Object opt(int index) {
        return index >= 0 && index < this.items.size() ? this.items.get(index) : null;
    }

    // Not an object at the index: null.
    public JsonObject getObject(int index) {
        Object value = opt(index);
        return value instanceof JsonObject ? (JsonObject) value : null;
    }

    public JsonObject optObject(int index) {
        return getObject(index);
    }

    public String getString(String def, int index) {
        return new org.json.JSONArray().put(opt(index)).optString(0, def);
    }

    public String optString(String def, int index) {
        return getString(def, index);
    }

    public boolean getBoolean(int index) {
        return new org.json.JSONArray().put(opt(index)).optBoolean(0);
    }

    // Not a number at the index: null.
    public Number getNumber(int index) {
        Object value = opt(index);
        return value instanceof Number ? (Number) value : null;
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
