/*
 * Loads the bundled address JSON once per instance and answers cascading picker queries. Provinces
 * are the top-level keys, cities are the keys of a province's object, and districts are the
 * strings in a city's array. Each query returns a new list, which is empty when a name is not
 * found, so callers can chain picks without null checks.
 */
package com.belvodex.utils;

import android.content.Context;

import com.belvodex.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

/**
 * 本地省市区数据（res/raw/address.json：省 -> 市 -> 区县）
 */
public class AddressUtils {

    private JSONObject data;

    public AddressUtils(Context context) {
        InputStream in = context.getResources().openRawResource(R.raw.address);
        // The \A delimiter makes next() return the whole stream as one token, and an empty file
        // falls back to "{}".
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        try {
            data = new JSONObject(scanner.hasNext() ? scanner.next() : "{}");
        } catch (JSONException e) {
            data = new JSONObject();
        }
        scanner.close();
    }

    public ArrayList<String> getProvinces() {
        return keys(data);
    }

    public ArrayList<String> getC(String province) {
        return keys(data.optJSONObject(province));
    }

    public ArrayList<String> getD(String province, String city) {
        ArrayList<String> list = new ArrayList<>();
        JSONObject cities = data.optJSONObject(province);
        // A missing province or a city that is not an array both give a null array, which the loop
        // condition turns into an empty list.
        JSONArray array = cities == null ? null : cities.optJSONArray(city);
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    private static ArrayList<String> keys(JSONObject object) {
        ArrayList<String> list = new ArrayList<>();
        if (object != null) {
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                list.add(it.next());
            }
        }
        return list;
    }
}
