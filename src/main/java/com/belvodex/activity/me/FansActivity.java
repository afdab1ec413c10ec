/*
 * Shows the user's nickname, photo, VIP and partner badges, four counts, and three fan lists
 * switched by radio buttons. onCreate binds the views and clicks the first radio button so the
 * first list appears. refresh then sends the fansNum and grzxIndex requests and fills the nickname
 * and photo from SPUtils. Each checked handler hides every list fragment already created, then
 * adds its own fragment on first use or shows it afterwards, all in one transaction. That way only
 * one list is visible at a time, and each fragment is created once.
 */
package com.belvodex.activity.me;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.titlebar.ZQTitleView;

import org.json.JSONException;
import org.json.JSONObject;

public class FansActivity extends AppCompatActivity {

    @BindView(R.id.titleView)
    ZQTitleView titleView;

    @BindView( R.id.civ_photo )
    CircleImageView civPhoto;

    @BindView( R.id.tv_vip )
    TextView tvVip;

    @BindView( R.id.tv_hhr )
    TextView tvHhr;

    @BindView( R.id.tv_nickname )
    TextView tvNickname;

    @BindView( R.id.tv_1 )
    TextView tv1;

    @BindView( R.id.tv_2 )
    TextView tv2;

    @BindView( R.id.tv_3 )
    TextView tv3;

    @BindView( R.id.tv_4 )
    TextView tv4;

    @BindView( R.id.fy_content )
    FrameLayout   fyContent;

    @BindView( R.id.ly_1 )
    LinearLayout  ly1;

    @BindView( R.id.radioGroup )
    RadioGroup    radioGroup;

    /**
     * Each fragment is created lazily on the first selection of its button. null means it has not
     * been added yet.
     */
    private FansListFragment fansListFragment1 = null;
    private FansListFragment fansListFragment2 = null;
    private FansListFragment fansListFragment3 = null;

    private HttpRequest  httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_fans);
        ButterKnife.bind(this);
        init();
        refresh();
    }

    private void init() {
        httpRequest = new HttpRequest(this);
        // Clicking the radio button checks it, which fires showFams1 and adds the first list. This
        // must follow ButterKnife.bind, which attaches that listener.
        findViewById( R.id.rbtn_1).performClick();
    }

    private void refresh() {
        //粉丝统计
        httpRequest.fansNum(1, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                try {
                    // Builds a copy of result from its string form. getJSONObject throws
                    // JSONException when "amt" is missing or is not an object; that is caught
                    // below, and the four counts are left unchanged.
                    JSONObject jsonObject = new JSONObject("" + result);

                    JSONObject jsonObject2 = jsonObject.getJSONObject("amt");
                    // optString returns "" for a missing key, so a missing count shows as blank.
                    tv1.setText(jsonObject2.optString("ztrs"));
                    tv2.setText(jsonObject2.optString("jtrs"));
                    tv3.setText(jsonObject2.optString("ztyj"));
                    tv4.setText(jsonObject2.optString("tdyj"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //设置昵称和头像
        String nickName = SPUtils.share().getString("nickname", "暂无昵称");
        tvNickname.setText(nickName);
        // head_pic is loaded exactly as stored, without the host prefix that EWMActivity adds.
        Glide.with( this )
                .load( SPUtils.share().getString("head_pic") )
                .error(R.drawable.bg_head_pic_man)
                .into( civPhoto );

        //判断vip
        httpRequest.grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                Log.e( "获取商家状态返回值", result + "" );
                String viptype = result.optString( "viptype" );
                String partnertype = result.optString( "partnertype" );

                // Only the exact string "1" shows a badge. Any other value, including "" for a
                // missing key, hides it.
                if(viptype.equals("1")){
                    tvVip.setVisibility( View.VISIBLE );
                }else{
                    tvVip.setVisibility( View.GONE );
                }
                if(partnertype.equals("1")){
                    tvHhr.setVisibility( View.VISIBLE );
                }else{
                    tvHhr.setVisibility( View.GONE );
                }
            }
        });

    }

    @OnCheckedChanged( R.id.rbtn_1 )
    public void showFams1( boolean isCheck ){
        // isCheck is false on the button that loses the check. That case does nothing, because the
        // newly checked button's handler does the hiding.
        if(isCheck){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Hiding comes before add or show inside the same commit, so the old list and the new
            // one never appear together.
            hideAllFragment(ft);
            if(fansListFragment1 == null){
                fansListFragment1 = FansListFragment.newInstance("1");
                ft.add( R.id.fy_content , fansListFragment1 );
            }else{
                ft.show(fansListFragment1);
            }
            ft.commit();
        }
    }

    @OnCheckedChanged( R.id.rbtn_2 )
    public void showFams2( boolean isCheck ){
        if(isCheck){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideAllFragment(ft);
            if(fansListFragment2 == null){
                fansListFragment2 = FansListFragment.newInstance("2");
                ft.add( R.id.fy_content , fansListFragment2 );
            }else{
                ft.show(fansListFragment2);
            }
            ft.commit();
        }
    }

    @OnCheckedChanged( R.id.rbtn_3 )
    public void showFams3( boolean isCheck ){
        if(isCheck){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            hideAllFragment(ft);
            if(fansListFragment3 == null){
                fansListFragment3 = FansListFragment.newInstance("3");
                ft.add( R.id.fy_content , fansListFragment3 );
            }else{
                ft.show(fansListFragment3);
            }
            ft.commit();
        }
    }

    /**
     * Only fragments already created are hidden. Ones never selected are still null and are
     * skipped.
     */
    private void hideAllFragment( FragmentTransaction ft ){
        if(fansListFragment1 != null) ft.hide(fansListFragment1);
        if(fansListFragment2 != null) ft.hide(fansListFragment2);
        if(fansListFragment3 != null) ft.hide(fansListFragment3);
    }

}
