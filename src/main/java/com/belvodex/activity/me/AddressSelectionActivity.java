/*
 * Shows a searchable, letter-indexed list of entries read from a locally saved JSON file and hands
 * the picked entry back through the static fields of Data. onCreate binds the layout and calls
 * initViews, which prepares the pinyin parser and comparator and runs load; load reads the private
 * file "data", builds SortModel items with filledData, sorts them and attaches a SortAdapter. The
 * side bar scrolls the list to the first item of a touched letter, and the filter box rebuilds a
 * sorted subset through filterData. A tap stores the entry's name and code in Data with
 * Data.picked set to true, while the back key closes the screen with Data.picked set to false.
 */
package com.belvodex.activity.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.SortAdapter;
import com.belvodex.databinding.ActivityAddressSelectionBinding;
import com.belvodex.entity.SortModel;
import com.belvodex.http.HttpRequest;
import com.belvodex.utils.CharacterParser;
import com.belvodex.utils.Data;
import com.belvodex.utils.LogUtil;
import com.belvodex.utils.PinyinComparator;
import com.belvodex.utils.SideBar;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressSelectionActivity extends AppCompatActivity {

    private ActivityAddressSelectionBinding bindingView = null;
    private SortAdapter adapter;
    private SideBar sideBar;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    /**
     * Full sorted list built by load; filterData always filters from this list, and on an empty
     * filter hands this same list to the adapter.
     */
    private List<SortModel> SourceDateList;

    HttpRequest httpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_address_selection);

        httpRequest = new HttpRequest(this);

        initViews();

    }

    private void initViews() {
        //实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinComparator();

        bindingView.sidrbar.setTextView(bindingView.dialog);

        // load runs before the listeners below are registered because they all read the adapter
        // that load creates.
        load();

        //设置右侧触摸监听
        bindingView.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // A result of -1 leaves the list where it is instead of scrolling.
                if (position != -1) {
                    bindingView.countryLvcountry.setSelection(position);
                }

            }
        });

        bindingView.countryLvcountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Log.e("itemd的点击事件", "" + ((SortModel) adapter.getItem(position)).getName());

                // The choice goes back through shared static fields, not setResult, so the calling
                // screen must read Data after this one finishes.
                Data.name = ((SortModel) adapter.getItem(position)).getName();
                Data.code = ((SortModel) adapter.getItem(position)).getCode();

                Data.picked = true;

                finish();
            }
        });

        bindingView.filterEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including deleting back to empty, which restores the full
                // list.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * 为ListView填充数据
     */
    private List<SortModel> filledData(String date) {
        List<SortModel> mSortList = new ArrayList<SortModel>();

        try {
            JSONArray array = new JSONArray(date);
            for (int i = 0; i < array.length(); i++) {
                SortModel sortModel = new SortModel();

                JSONObject object = array.getJSONObject(i);

                sortModel.setName(object.optString("name"));
                sortModel.setCode(object.optString("code"));

                //汉字转换成拼音
                String pinyin = characterParser.getSelling(object.optString("name"));
                // Only the first pinyin letter is kept, e.g. pinyin "beijing" gives "B"; anything
                // that is not A to Z, such as a digit, falls into the "#" group below.
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

                mSortList.add(sortModel);

            }
        } catch (JSONException e) {
            // If one element fails to parse, items already built before it are still returned; if
            // the whole text is not a JSON array, the list is empty.
            e.printStackTrace();
        }

        return mSortList;

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterData(String filterStr) {
        List<SortModel> filterDateList = new ArrayList<SortModel>();

        if (TextUtils.isEmpty(filterStr)) {
            // The source list itself is reused here, so the sort below reorders SourceDateList in
            // place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (SortModel sortModel : SourceDateList) {
                String name = sortModel.getName();
                // An item matches if its name contains the typed text or its pinyin starts with
                // it; both checks are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Cleared after finishing so the caller sees that nothing was picked.
        Data.picked = false;
    }

    //加载自己保存的本地数据
    private void load() {

        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            FileInputStream fileInputStream = openFileInput("data");
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));

            String line;
            // The list and adapter are rebuilt once per line, each time from all text read so far;
            // with several lines, earlier passes parse incomplete JSON and the last pass parses
            // the whole file.
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);

                LogUtil.e("获取保存后的站点数据", "" + stringBuilder.toString());
                SourceDateList = filledData(stringBuilder.toString());
                // 根据a-z进行排序源数据
                Collections.sort(SourceDateList, pinyinComparator);
                adapter = new SortAdapter(this, SourceDateList);
                bindingView.countryLvcountry.setAdapter(adapter);
            }

        } catch (IOException e) {
            e.printStackTrace();
            // When the file cannot be opened or read, an empty list is attached so the listeners
            // never use a null adapter; an adapter built from lines read earlier is kept.
            if (adapter == null) {
                SourceDateList = new ArrayList<SortModel>();
                adapter = new SortAdapter(this, SourceDateList);
                bindingView.countryLvcountry.setAdapter(adapter);
            }
        } finally {
            // The reader is null when openFileInput failed, so only a reader that was actually
            // opened gets closed.
            if (bufferedReader != null)
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

    }

}
