/*
 * Loads province names off the main thread, then walks the user through up to three single-choice
 * pickers: province, then the cities of that province, then the counties of that city. Each pick
 * opens the next picker from inside the previous listener, so the names chosen so far are captured
 * as final locals. The Callback receives new Province, City and County objects holding only area
 * names. An empty province list reports failure instead.
 */
package com.belvodex.activity.me.adapter;

import android.app.Activity;
import android.os.AsyncTask;

import com.belvodex.utils.AddressUtils;

import java.util.ArrayList;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

/**
 * 读取本地省市区数据，依次选择省、市、区县
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {

    private Activity activity;
    private Callback callback;
    /**
     * Created in doInBackground and reused on the main thread for the city and county lookups, so
     * it is only ready after the background step.
     */
    private AddressUtils addressUtils;
    private boolean hideProvince = false;
    /**
     * Read when a city is picked, so setting it after execute still decides whether the county
     * picker appears.
     */
    private boolean hideCounty = false;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    /**
     * Must be set before the task finishes: onPostExecute calls it directly, so a null callback
     * throws NullPointerException.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        addressUtils = new AddressUtils(activity);
        ArrayList<Province> provinces = new ArrayList<>();
        for (String name : addressUtils.getProvinces()) {
            Province province = new Province();
            province.setAreaName(name);
            provinces.add(province);
        }
        return provinces;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        // An empty list, for example when the address data holds no provinces, reports failure and
        // shows no picker.
        if (provinces.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        pick(addressUtils.getProvinces(), new OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, final String provinceName) {
                // The picker's index is not used; the chosen name alone keys the city lookup.
                pick(addressUtils.getC(provinceName), new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, final String cityName) {
                        // With hideCounty set, the callback fires right after the city pick with
                        // an empty county name, and no third picker opens.
                        if (hideCounty) {
                            Province province = new Province();
                            province.setAreaName(provinceName);
                            City city = new City();
                            city.setAreaName(cityName);
                            County county = new County();
                            county.setAreaName("");
                            callback.onAddressPicked(province, city, county);
                            return;
                        }
                        pick(addressUtils.getD(provinceName, cityName), new OnItemPickListener<String>() {
                            @Override
                            public void onItemPicked(int index, String countyName) {
                                Province province = new Province();
                                province.setAreaName(provinceName);
                                City city = new City();
                                city.setAreaName(cityName);
                                County county = new County();
                                county.setAreaName(hideCounty ? "" : countyName);
                                callback.onAddressPicked(province, city, county);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Each call builds and shows a fresh picker over the given names. Nothing waits on it; the
     * listener carries the flow on.
     */
    private void pick(ArrayList<String> items, OnItemPickListener<String> listener) {
        SinglePicker<String> picker = new SinglePicker<>(activity, items);
        picker.setOnItemPickListener(listener);
        picker.show();
    }

    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
