/*
 * Runs a prize wheel made of eight image views that are highlighted one at a time. On open it
 * shows the nickname and an animated border, calls Luckstatus to get the draw serial number and
 * prize images and to check payment, and calls Lucknote for the rules text. Tapping start calls
 * Isluck, chooses the stopping index from the prize level and spins a ValueAnimator for 5 s; after
 * the same delay it shows the result, and a prize of kind "1" leads to the address picker, whose
 * choice is sent with Luckaddress. The payment path goes from the Userlucksta prompt to a bottom
 * sheet that sets type to "1" or "2" before Lucksinto. gameSerialNum, set by Luckstatus, is passed
 * to every later draw call.
 */
package com.belvodex.activity.me.game;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.me.address.ChooseAddressActivity;
import com.belvodex.databinding.ActivityGameBinding;
import com.belvodex.entity.AddressData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResult;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQAlertView;
import com.smile.zqdialog.ZQShowView;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 游戏的页面
 */
public class GameActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Request code for the address picker, checked in onActivityResult.
     */
    private static final int REQ = 265;
    private ActivityGameBinding bindingView = null;
    /**
     * Filled by initImageViewList; its order is the path the highlight travels.
     */
    private List<ImageView> imageViewList = new ArrayList<>(8);//抽奖的八个界面
    /**
     * setItemSelected skips an index equal to this, so it starts at 0 and the first change clears
     * item 0.
     */
    private int selectedItemIndex = 0; // 被选中的索引
    /**
     * Overwritten by the prize level in Isluck; a spin with any other outcome stops at whatever
     * value this still holds.
     */
    private int endIndex = 2; // 最终选中的索引
    /**
     * Full laps before the stop; with 8 items this adds 64 steps.
     */
    private int rotateNum = 8; // 动画的效果要转多少圈
    private HttpRequest httpRequest=null;
    private Dialog dialog;
    /**
     * Set to "1" or "2" by the sheet buttons just before fukuan sends it.
     */
    private String type="";
    private AddressData address;
    /**
     * Null until Luckstatus replies with status 1; Isluck, Lucksinto and Luckaddress all send it.
     */
    private String gameSerialNum;//抽奖序列号
    private ValueAnimator gameAnimitor=null;
    /**
     * Carries the 5 s result messages; onDestroy clears it.
     */
    private Handler handler = new Handler();//抽奖结果的延时提示，页面销毁时移除
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_game);
        // initViews creates httpRequest, which initEvent uses, and initData fills the wheel list
        // before any spin can run.
        initViews();
        initData();
        initEvent();

    }

    private void initViews() {
        String nickName = SPUtils.share().getString("nickname", "暂无昵称");
        bindingView.tvUserName.setText(nickName);
        httpRequest= new HttpRequest(this);
        Glide.with(this).
                load(R.drawable.game_border_animi)
                .asGif()
                .into(bindingView.ivBorderAnimi);
        httpRequest.Luckstatus(new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                // Status 1 fills the prizes and checks payment, -1 shows a toast, and any other
                // status does nothing.
                if(result.optInt("status")==1){
                    Log.e("",""+result.optInt("status"));
                    // String concatenation turns a missing value into the text "null".
                    gameSerialNum = ""+result.opt("game_serialnum");
                    sffukuan(""+result.opt("game_serialnum"));
                    JSONArray array2= null;
                    try {
                        // Reparses the reply to read the "result" array; getJSONArray throws
                        // JSONException when it is missing or is not an array, which is caught
                        // below.
                        JSONObject object2=new JSONObject(""+result);
                        array2 = object2.getJSONArray("result");
                        // Only the first three entries are used. They go to ivItem1, ivItem6 and
                        // ivItem7, which are list positions 0, 4 and 7, the stops for levels 1 to
                        // 3.
                        for (int i=0;i<array2.length();i++){
                            JSONObject jsonObject=array2.getJSONObject(i);
                            if(i==0){
                                Glide.with(GameActivity.this)
                                        .load("http://www.shop.example/"+jsonObject.optString("prize_img"))
                                        .error(R.drawable.picloaderr)
                                        .into(bindingView.ivItem1);
                            }else if(i==1){
                                Glide.with(GameActivity.this)
                                        .load("http://www.shop.example/"+jsonObject.optString("prize_img"))
                                        .error(R.drawable.picloaderr)
                                        .into(bindingView.ivItem6);
                            }else if(i==2){
                                Glide.with(GameActivity.this)
                                        .load("http://www.shop.example/"+jsonObject.optString("prize_img"))
                                        .error(R.drawable.picloaderr)
                                        .into(bindingView.ivItem7);
                            }


                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else if(result.optInt("status")==-1){
                    Toast.makeText(GameActivity.this,"抽奖活动未开启",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(int requestCode, Callback.CancelledException cex) {

            }

            @Override
            public void onFinished(int requestCode) {

            }
        });
    }

    /**
     * Asks whether this draw still needs payment; a result of "1" prompts the user and OK opens
     * the payment sheet.
     */
    private void sffukuan(String serialnum) {
        httpRequest.Userlucksta(serialnum, new HttpResult() {


            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                if(result.opt("result").equals("1")){
                    new ZQAlertView(GameActivity.this)
                    .setText("您还没有付款，确定付款抽奖吗？")
                    .setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {
                            show();
                        }
                    }).show();
                }
            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(int requestCode, Callback.CancelledException cex) {

            }

            @Override
            public void onFinished(int requestCode) {

            }
        });
    }

    /**
     * The dialog is kept in a field so that onClick can dismiss it after any button.
     */
    private void show() {
        dialog = new Dialog(GameActivity.this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(GameActivity.this).inflate(R.layout.dialog_layout2, null);
        //初始化控件
        inflate.findViewById(R.id.choosePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.takePhoto).setOnClickListener(this);
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(this);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            //获得窗体的属性
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // With bottom gravity, y is an offset upward from the bottom edge, in pixels.
            lp.y = 20;//设置Dialog距离底部的距离
            //   将属性设置给窗体
            dialogWindow.setAttributes(lp);
            dialog.show();//显示对话框
        }
    }


    private void fukuan() {
        // Sends the serial number together with the type chosen in the sheet.
        httpRequest.Lucksinto(gameSerialNum, type, new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                android.util.Log.e("付款成功","返回值："+result);
                // Shows the server message with a fixed suffix; the OK handler does nothing more.
                new ZQShowView(GameActivity.this)
                        .setText(result.opt("msg") + "快去抽奖吧")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                            }
                        })
                        .show();

            }
            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(int requestCode, Callback.CancelledException cex) {

            }

            @Override
            public void onFinished(int requestCode) {

            }
        });
    }

    private void initData() {
        // 默认全都是没被选中的
        initImageViewList();
    }

    private void initEvent() {

        bindingView.ivStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Ignores taps while a spin runs; the animator is null before the first spin.
                    if (gameAnimitor != null && gameAnimitor.isRunning()) {
                        return;
                    }
                    httpRequest.Isluck(gameSerialNum, new HttpResult() {
                        @Override
                        public void onSuccess(int requestCode, JSONObject result) {
                            // Levels 1, 2 and 3 map to endIndex 0, 4 and 7. With status 1 and any
                            // other level, no spin plays, but the message still shows after 5 s.
                            if(result.optInt("status")==1){
                                 if (result.optInt("level") == 1) {
                                    endIndex = 0;
                                    playAnimitor();
                                } else if (result.optInt("level") == 2) {
                                    endIndex = 4;
                                    playAnimitor();
                                } else if (result.optInt("level") == 3) {
                                    endIndex = 7;
                                    playAnimitor();
                                }
                                // The 5 s delay equals the animator duration, so the message
                                // appears as the wheel stops.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Kind "1" asks for an address; any other kind only shows
                                        // the message as a toast.
                                        if (result.opt("kind").equals("1")) {
                                            new ZQShowView(GameActivity.this)
                                                    .setText(result.opt("msg") + "请选择地址")
                                                    .setOkListener(new OnOkListener() {
                                                        @Override
                                                        public void onOk() {
                                                            Intent intent = new Intent(GameActivity.this, ChooseAddressActivity.class);
                                                            startActivityForResult(intent, REQ);
                                                        }
                                                    })
                                                    .show();

                                        } else {
                                            Toast.makeText(GameActivity.this, "" + result.opt("msg"), Toast.LENGTH_LONG).show();
                                        }

                                    }
                                },1000 * 5);

                            }else{
                                // The spin stops at endIndex as last set, which is 2 before any
                                // winning draw.
                                playAnimitor();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(GameActivity.this, "" + result.opt("msg"), Toast.LENGTH_LONG).show();
                                    }
                                },1000 * 5);

                            }
                        }

                        @Override
                        public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onCancelled(int requestCode, Callback.CancelledException cex) {

                        }

                        @Override
                        public void onFinished(int requestCode) {

                        }
                    });
            }
        });
        // Loads the rules text once when the page opens.
        httpRequest.Lucknote(new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
                android.util.Log.e("抽奖说明返回值","返回值："+result);
                if(result.optInt("status")==1){
                    bindingView.tvRuler.setText(result.optString("result"));
                }else{
                    Toast.makeText(GameActivity.this, "" + result.opt("msg"), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(int requestCode, Callback.CancelledException cex) {

            }

            @Override
            public void onFinished(int requestCode) {

            }
        });
    }

    /**
     * 初始化imageViewList
     */
    private void initImageViewList() {
        // Insertion order sets the order the highlight moves through. endIndex counts in this
        // order: 0 is ivItem1, 4 is ivItem6 and 7 is ivItem7.
        imageViewList.add(bindingView.ivItem1);
        imageViewList.add(bindingView.ivItem2);
        imageViewList.add(bindingView.ivItem3);
        imageViewList.add(bindingView.ivItem4);
        imageViewList.add(bindingView.ivItem6);
        imageViewList.add(bindingView.ivItem9);
        imageViewList.add(bindingView.ivItem8);
        imageViewList.add(bindingView.ivItem7);


    }

    /**
     * 播放动画逻辑
     */
    private void playAnimitor() {
        // With a single value the animator counts from 0 to that value. Example: with endIndex 4
        // it counts to 8 * 8 + 4 = 68.
        gameAnimitor =  ValueAnimator.ofInt(imageViewList.size() * rotateNum + endIndex);
        gameAnimitor.setDuration(5 * 1000);
        gameAnimitor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The modulo maps the count to a list position: 68 % 8 = 4, so the wheel stops on
                // ivItem6.
                int value = (int) animation.getAnimatedValue();
                value = value % (imageViewList.size());
                setItemSelected(value);
            }
        });
        if (!gameAnimitor.isRunning()){
            gameAnimitor.start();
        }
    }

    /**
     * 设置指定的索引为Selected true
     *
     * @param index
     */
    private void setItemSelected(int index) {
        // Consecutive frames can repeat the same value, so the selection changes only when the
        // position moves.
        if (index != selectedItemIndex) {
            imageViewList.get(index).setSelected(true);
            imageViewList.get(selectedItemIndex).setSelected(false);
            selectedItemIndex = index;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and a result code of 65537 must match; data is then read without a
        // null check.
        if(requestCode == REQ
                && resultCode == 65537){
            AddressData addressData = (AddressData) data.getSerializableExtra("choosed_address");
            setAddress(addressData);
        }
    }

    /**
     * Sends the chosen address id with the draw serial number; either reply status shows the
     * server message.
     */
    public void setAddress(AddressData address){
        String addid = address.getAddress_id();
        httpRequest.Luckaddress(gameSerialNum, addid, new HttpResult() {
            @Override
            public void onSuccess(int requestCode, JSONObject result) {
               if(result.optInt("status")==1){
                   Toast.makeText(GameActivity.this, "" + result.opt("msg"), Toast.LENGTH_LONG).show();
               }else{
                   Toast.makeText(GameActivity.this, "" + result.opt("msg"), Toast.LENGTH_LONG).show();
               }
            }

            @Override
            public void onError(int requestCode, Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(int requestCode, Callback.CancelledException cex) {

            }

            @Override
            public void onFinished(int requestCode) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Drops pending result messages so that they cannot open toasts or dialogs after the page
        // is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Handles the sheet buttons: every button closes the sheet, takePhoto pays with type "1"
        // and choosePhoto with type "2".
        switch (v.getId()) {
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.takePhoto:
                dialog.dismiss();
                type="1";
                fukuan();
                break;
            case R.id.choosePhoto:
                dialog.dismiss();
                type="2";
                fukuan();
                break;
        }
    }
}
