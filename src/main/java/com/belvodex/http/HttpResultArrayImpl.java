/*
 * Extends HttpResultImpl, so the status check, the failure toast and the refresh finishing come
 * from the parent. This class only handles success: it parses the array under arrayKey into
 * objects of cls and hands them to the adapter.
 */
package com.belvodex.http;

import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.base.MyBaseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

/**
 * Appends the array under arrayKey ("result" unless given) of a successful response to the adapter.
 */
public class HttpResultArrayImpl<T> extends HttpResultImpl {

    private MyBaseAdapter<T> adapter;
    /**
     * "result" unless the third constructor replaces it.
     */
    private String arrayKey = "result";
    private Class<T> cls;

    public HttpResultArrayImpl(SmartRefreshLayout refresh, MyBaseAdapter<T> adapter, Class<T> cls) {
        super(refresh);
        this.adapter = adapter;
        this.cls = cls;
    }

    /**
     * Without a refresh layout, the parent's onFinished has nothing to finish.
     */
    public HttpResultArrayImpl(MyBaseAdapter<T> adapter, Class<T> cls) {
        this.adapter = adapter;
        this.cls = cls;
    }

    public HttpResultArrayImpl(MyBaseAdapter<T> adapter, String arrayKey, Class<T> cls) {
        this.adapter = adapter;
        this.arrayKey = arrayKey;
        this.cls = cls;
    }

    @Override
    public void handleSuccess(JSONObject result) {
        // Items are added to what the adapter already holds, so a reload that should show only new
        // rows must clear the adapter first.
        adapter.addAll(GsonUtil.parseJsonArrayWithGson(result, arrayKey, cls));
    }
}
