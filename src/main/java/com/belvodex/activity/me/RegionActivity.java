/*
 * Lets the user pick a province, then a city inside it, then a county inside that city, and saves
 * the choice to the server as the user's region. Each picker stores its PCCData and shows the name
 * on its button. The city picker needs a picked province and the county picker needs a picked
 * city, because each one lists entries by its parent's id. Picking a new province clears the city
 * and county. A successful submit closes the screen.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.belvodex.R;
import com.belvodex.databinding.ActivityRegionBinding;
import com.belvodex.entity.PCCData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.PerfectClickListener;

import org.json.JSONObject;

/**
 * 所属地区
 */
public class RegionActivity extends AppCompatActivity{

    private ActivityRegionBinding bindingView = null;
    /**
     * The current selections. Each stays null until it is picked. city and county go back to null
     * when the province changes, and this blocks the lower pickers until they are picked again.
     */
    private PCCData province = null;
    private PCCData city = null;
    private PCCData county = null;
    /**
     * Names of the picked entries, set together with the button labels.
     */
    private String provinces = "";
    private String citys = "";
    private String countys = "";
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initEvent runs, because every listener is attached
        // through it.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_region);
        initData();
        initEvent();
    }

    private void initData() {
        httpRequest = new HttpRequest(this);
    }

    private void initEvent() {
        bindingView.btnSelProvince.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popProvince();
            }
        });
        bindingView.btnSelCity.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popCity();
            }
        });
        bindingView.btnRigister.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                loadData();
            }
        });
        bindingView.btnSelCounty.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                popCounty();
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadData() {
        // The request sends the three button texts, not the stored PCCData. So after only a
        // province is picked, city and county go out as the "请选择" label set in popProvince.
        httpRequest.meRegion(bindingView.btnSelProvince.getText().toString(), bindingView.btnSelCity.getText().toString(), bindingView.btnSelCounty.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Only the success callback closes the screen.
                finish();
            }
        });
    }


    /**
     * 弹出省份选择器
     */
    private void popProvince() {
        AddressSelUtils.getP(this, new OnItemPickListener() {
            @Override
            public void onItemPicked(int i, Object o) {

                // Items from the picker come back as Object and are cast to PCCData.
                PCCData pccData = (PCCData) o;
                province = pccData;
                provinces = pccData.getName();
                bindingView.btnSelProvince.setText(pccData.getName());

                // A new province makes the earlier city and county invalid, so both selections and
                // labels reset. popCity works again at once, but popCounty returns early until a
                // city is picked again.
                city = null;
                county = null;
                citys = "";
                countys = "";
                bindingView.btnSelCity.setText("请选择");
                bindingView.btnSelCounty.setText("请选择");
            }
        });
    }


    /**
     * 弹出市级选择器
     */
    private void popCity() {
        // With no province there is no parent id to list cities by, so the tap does nothing.
        if (province == null) {
            return;
        }
        // Cities are listed by the id of the picked province.
        AddressSelUtils.getCity(this, province.getId(), new OnItemPickListener() {
            @Override
            public void onItemPicked(int i, Object o) {

                PCCData pccData = (PCCData) o;
                city = pccData;
                citys = pccData.getName();
                bindingView.btnSelCity.setText(pccData.getName());

            }
        });
    }


    /**
     * 弹出县级选择器
     */
    private void popCounty() {

        // Counties need a picked city's id, so the tap does nothing until a city is chosen.
        if (city == null) {
            return;
        }
        AddressSelUtils.getCounty(this, city.getId(), new OnItemPickListener() {
            @Override
            public void onItemPicked(int i, Object o) {

                PCCData pccData = (PCCData) o;
                county = pccData;
                countys = pccData.getName();
                bindingView.btnSelCounty.setText(pccData.getName());

            }
        });
    }


}
