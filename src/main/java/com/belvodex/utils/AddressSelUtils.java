/*
 * Shows wheel-style single-choice pickers for choosing a region one level at a time. The four
 * request methods each fetch a list for one level (province, city, county or town), parse its
 * "data" array into PCCData and hand it to singlePicker. Each level below province sends a
 * caller-supplied code with its request. selPcc instead runs AddressPickTask and forwards the
 * picked province, city and county to an OnAddressSelListener. The pop methods build the same
 * styled picker from string lists served by AddressUtils, and show nothing when a required parent
 * name is empty.
 */
package com.belvodex.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;
import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.SinglePicker;

import com.belvodex.activity.me.adapter.AddressPickTask;
import com.belvodex.constant.Constant;
import com.belvodex.entity.PCCData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AddressSelUtils {
    /**
     * 获取省
     *
     * @param activity
     */
    public static void getP(final Activity activity, final OnItemPickListener itemPickListener) {
        // The picker is opened only from handleSuccess, so on a failed request no picker appears
        // and the listener is never called.
        HttpRequest httpRequest = new HttpRequest(activity);
        httpRequest.sProvince(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The parsed list becomes the picker items directly, so the listener receives
                // PCCData objects rather than plain strings.
                List<PCCData> pccDatas = GsonUtil.parseJsonArrayWithGson(result, "data", PCCData.class);
                singlePicker(activity, pccDatas, itemPickListener);
            }
        });
    }

    /**
     * 获取城市
     *
     * @param activity
     * @param part_code
     */
    public static void getCity(final Activity activity, String part_code, final OnItemPickListener itemPickListener) {
        HttpRequest httpRequest = new HttpRequest(activity);
        // part_code is passed unchanged to the request; the caller decides which code narrows the
        // city list.
        httpRequest.sCity(part_code, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Same parse-and-show path as the province request, so the picker looks identical
                // at every level.
                List<PCCData> pccDatas = GsonUtil.parseJsonArrayWithGson(result, "data", PCCData.class);
                singlePicker(activity, pccDatas, itemPickListener);
            }
        });
    }

    /**
     * 获取区县
     *
     * @param activity
     * @param part_code
     */
    public static void getCounty(final Activity activity, String part_code, final OnItemPickListener itemPickListener) {
        HttpRequest httpRequest = new HttpRequest(activity);
        // Identical flow for counties; only the request method differs.
        httpRequest.sCounty(part_code, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                List<PCCData> pccDatas = GsonUtil.parseJsonArrayWithGson(result, "data", PCCData.class);
                singlePicker(activity, pccDatas, itemPickListener);
            }
        });
    }

    /**
     * 获取镇
     *
     * @param activity
     * @param part_code
     */
    public static void getTown(final Activity activity, String part_code, final OnItemPickListener itemPickListener) {
        HttpRequest httpRequest = new HttpRequest(activity);
        // Identical flow for towns; only the request method differs.
        httpRequest.sTown(part_code, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                List<PCCData> pccDatas = GsonUtil.parseJsonArrayWithGson(result, "data", PCCData.class);
                singlePicker(activity, pccDatas, itemPickListener);
            }
        });
    }

    /**
     * 单项滑轮
     *
     * @param activity
     * @param item
     */
    public static <T> void singlePicker(final Activity activity, List<T> item, OnItemPickListener itemPickListener) {
        // Generic over T so the one picker setup serves PCCData lists from the network. The
        // listener parameter is a raw type, so nothing checks at compile time that it expects
        // items of type T.
        SinglePicker<T> picker = new SinglePicker<>(activity, item);
        // A looping wheel wraps from the last item back to the first when scrolled.
        picker.setCanLoop(true);// 不禁用循环
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        // Index 0 is preselected, so the first list item is the default choice.
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightWidth(1);
        picker.setItemWidth(300);
        // The 0xff prefix is the alpha byte, making both text colours fully opaque.
        picker.setSelectedTextColor(0xff279baa);//选中项的字体颜色
        picker.setUnSelectedTextColor(0xff999999);//未选中项的字体颜色
        picker.setOnItemPickListener(itemPickListener);
        // show is called last, after the listener is attached, so the first pick is already
        // reported.
        picker.show();
    }

    public static void selPcc(final Activity activity, final OnAddressSelListener onAddressSelListener) {
        // Both hide flags are false, so the task offers province, city and county together.
        AddressPickTask task = new AddressPickTask(activity);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                // On init failure only a toast is shown; onAddressSelListener is not called.
                ToastUtils.showShortSafe("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // The picked objects are passed on unchanged.
                onAddressSelListener.onAddressSel(province,city,county);
            }
        });
        // The three Constant values are passed as the task's arguments; the callback above fires
        // once the task finishes.
        task.execute(Constant.PROVINCE, Constant.CITY, Constant.DISTRACT);
    }

    /**
     * Receiver for the three-level result of selPcc.
     */
    public interface OnAddressSelListener {
        void onAddressSel(Province province, City city, County county);
    }
    //弹出省
    public static void popProvince(Activity context, OnItemPickListener<String> onItemPickListener) {
        // A new AddressUtils is built on every call, and the wheel uses the same settings as
        // singlePicker.
        AddressUtils addressUtils=new AddressUtils(context);
        ArrayList<String> provinces=addressUtils.getProvinces();
        SinglePicker<String> picker = new SinglePicker<>(context, provinces);
        picker.setCanLoop(true);//不禁用循环
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(0);
        picker.setWheelModeEnable(true);
        picker.setWeightWidth(1);
        picker.setItemWidth(300);
        picker.setSelectedTextColor(0xff279baa);//选中项的字体颜色
        picker.setUnSelectedTextColor(0xff999999);//未选中项的字体颜色
        picker.setOnItemPickListener(onItemPickListener);
        picker.show();
    }
    //弹出市
    public static void popCity(String province,Activity context,  OnItemPickListener<String> onItemPickListener) {


      // A null or empty province shows nothing and the listener is never called.
      if (!TextUtils.isEmpty(province)){
          AddressUtils addressUtils=new AddressUtils(context);
          // The list comes from getC, keyed by the province name.
          ArrayList<String> provinces=addressUtils.getC(province);
          SinglePicker<String> picker = new SinglePicker<>(context, provinces);
          picker.setCanLoop(true);//不禁用循环
          picker.setLineVisible(true);
          picker.setShadowVisible(true);
          picker.setTextSize(18);
          picker.setSelectedIndex(0);
          picker.setItemWidth(300);
          picker.setWheelModeEnable(true);
          picker.setWeightWidth(1);
          picker.setSelectedTextColor(0xff279baa);//选中项的字体颜色
          picker.setUnSelectedTextColor(0xff999999);//未选中项的字体颜色
          picker.setOnItemPickListener(onItemPickListener);
          picker.show();
      }
    }

    //弹出区域
    public static void popDesc(String province,String city,Activity activity, OnItemPickListener<String> onItemPickListener){

        // Both names must be non-empty; otherwise nothing is shown.
        if (!TextUtils.isEmpty(province)&&!TextUtils.isEmpty(city)){
            AddressUtils addressUtils=new AddressUtils(activity);
            // The list comes from getD, keyed by both names.
            ArrayList<String> provinces=addressUtils.getD(province,city);
            SinglePicker<String> picker = new SinglePicker<>(activity, provinces);
            picker.setCanLoop(true);//不禁用循环
            picker.setLineVisible(true);
            picker.setShadowVisible(true);
            picker.setTextSize(18);
            picker.setSelectedIndex(0);
            picker.setItemWidth(300);
            picker.setWheelModeEnable(true);
            picker.setWeightWidth(1);
            picker.setSelectedTextColor(0xff279baa);//选中项的字体颜色
            picker.setUnSelectedTextColor(0xff999999);//未选中项的字体颜色
            picker.setOnItemPickListener(onItemPickListener);
            picker.show();
        }
    }
}
