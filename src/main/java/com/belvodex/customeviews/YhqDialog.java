/*
 * Bottom dialog that lists coupons for one goods id. onCreate sets the prebuilt binding as
 * content, sizes the window and creates the list adapter. It then requests coupons with
 * HttpRequest.goodScoupon, handing the adapter to an HttpResultArrayImpl with YhqData as the item
 * class. The submit button dismisses the dialog and then notifies the optional finish listener.
 */
package com.belvodex.customeviews;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belvodex.R;
import com.belvodex.activity.store.adapter.YhqAdapter;
import com.belvodex.databinding.DialogYhjListBinding;
import com.belvodex.entity.YhqData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.belvodex.utils.PerfectClickListener;

public class YhqDialog extends Dialog {


    private DialogYhjListBinding bindingView = null;
    private String goodsId = null;

    private YhqAdapter adapter = null;


    private OnFinishClickListener onFinishClickListener = null;

    public YhqDialog(@NonNull Context context, String goodsId) {
        super(context, R.style.BottomDialog);
        this.goodsId = goodsId;
        // Inflated in the constructor, before onCreate, so the binding already exists when
        // setContentView and initViews use it.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_yhj_list, null, false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindingView.getRoot());
        initViews();
        // initData must run before goodsYhq, because the request is given the adapter field, which
        // stays null until initData assigns it.
        initData();
        goodsYhq();
        initEvent();
    }

    private void initEvent() {
        bindingView.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
                if (onFinishClickListener != null)
                    onFinishClickListener.onClick();
            }
        });
    }

    private void initData() {
        adapter = new YhqAdapter();
        bindingView.list.setAdapter(adapter);
    }

    private void initViews() {
        Window dialogWindow = getWindow();
        assert dialogWindow != null;
        dialogWindow.setGravity(Gravity.BOTTOM); // dialog显示在底部
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();  //获取dialog窗体的参数
        lp.x = 0;  // 新位置X坐标
        lp.y = 0;  // 新位置Y坐标
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes an UNSPECIFIED spec of size 0, so the measured height is the
        // content's natural height, which becomes the window height; the width is forced to the
        // full screen width.
        bindingView.getRoot().measure(0, 0);
        lp.height = bindingView.getRoot().getMeasuredHeight();     //测量高度
        lp.alpha = 9f;    // 透明度
        dialogWindow.setAttributes(lp);
    }


    private void goodsYhq() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.goodScoupon(goodsId, new HttpResultArrayImpl(adapter, YhqData.class));
    }


    public void setOnFinishClickListener(OnFinishClickListener onFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener;
    }

    /**
     * Declared without an access modifier, so it is package-private and only code in this package
     * can implement it.
     */
    interface OnFinishClickListener {
        void onClick();
    }

}
