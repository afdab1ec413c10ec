package com.belvodex.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to entities. Field names of the entities are the JSON keys.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        return gson.fromJson(jsonData, type);
    }

    /**
     * Parses a JSON array text; the returned list is a new ArrayList the caller may change.
     */
    public static <T> List<T> parseJsonArrayWithGson(String jsonData, Class<T> type) {
        List<T> list = new ArrayList<>();
        JsonArray array = JsonParser.parseString(jsonData).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, type));
        }
        return list;
    }

    /**
     * Parses the "result" array of a response.
     */
    public static <T> List<T> parseJsonArrayWithGson(JSONObject response, Class<T> type) {
        return parseJsonArrayWithGson(response, "result", type);
    }

    /**
     * Parses the array under key of a response; a missing array gives an empty list.
     */
    public static <T> List<T> parseJsonArrayWithGson(JSONObject response, String key, Class<T> type) {
        JSONArray array = response.optJSONArray(key);
        return parseJsonArrayWithGson(array == null ? "[]" : array.toString(), type);
    }
}
