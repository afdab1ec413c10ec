/*
 * Builds the user's personal-center screen: it shows the nickname, avatar and VIP state from
 * locally stored preferences, then asks the server for the balance, order counts and membership
 * flags and writes them over the same views. Both steps run together each time the fragment
 * resumes or is unhidden, so the cached values appear at once and the server response, when it
 * arrives, replaces part of them. Most buttons open another activity; a few first check membership
 * flags through HttpUtils and show a popup message instead when the check fails. Logout wipes
 * stored preferences and restarts the main activity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.dailishang.DLSChenterActivity;
import com.belvodex.activity.dailishang.SQTXActivity;
import com.belvodex.activity.home.BalanceActivity;
import com.belvodex.activity.home.LJFXActivity;
import com.belvodex.activity.home.LJJLActivity;
import com.belvodex.activity.home.TXInfoActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.shangjia.BusinessCenterActivity;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONObject;

public class MeNewFragment extends Fragment {


    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder;
    @BindView(R.id.ly_open_vip)
    LinearLayout lyOpenVip;
    @BindView(R.id.tv_num_order1)
    TextView tvNumOrder1;
    @BindView(R.id.tv_num_order2)
    TextView tvNumOrder2;
    @BindView(R.id.tv_num_order3)
    TextView tvNumOrder3;
    @BindView(R.id.tv_num_order4)
    TextView tvNumOrder4;
    @BindView(R.id.btn_open_hhr)
    Button btnOpenHhr;
    @BindView(R.id.btn_zg)
    Button btnZg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me_new, container, false);
        // Binds every @BindView field and the @OnClick handler to this inflated view; the views
        // stay usable until unbind runs in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Clears the bound view references so they do not outlive the destroyed view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both local and server data each time the fragment comes back to the foreground.
        refresh();
        grzxIndex();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the host switches fragments by hiding and showing them, onResume is not called
        // again, so the same reload runs here whenever this fragment becomes visible.
        if (hidden == false)  //显示时
        {
            refresh();
            grzxIndex();
        }
    }

    @OnClick({R.id.btn_logout, R.id.btn_setting, R.id.btn_open_vip, R.id.rl_me_info,
            R.id.btn_sj_center, R.id.btn_dls_center,
            R.id.btn_order_all, R.id.btn_order1, R.id.btn_order2, R.id.btn_order3,
            R.id.btn_order4, R.id.btn_erweima, R.id.btn_open_hhr,

            R.id.btn_zg, R.id.btn_wfjf, R.id.btn_yfjf, R.id.btn_zhtx, R.id.btn_txjl,
            R.id.btn_tuandui, R.id.btn_wodeshangjia,
            R.id.btn_xiaofeifenhong, R.id.btn_xiaofeimingxi,
            R.id.btn_address, R.id.btn_fankui, R.id.btn_xiaoxi,
    })
    public void onViewClicked(View view) {
        // Dispatches on the clicked view id; every id listed in @OnClick has a case, and ids not
        // handled here do nothing.
        switch (view.getId()) {
            case R.id.btn_logout:
                logout();
                break;
            case R.id.btn_setting:
                IntentUtils.toActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.btn_open_vip:
                toOpenVipActivity("vip");
                break;
            case R.id.rl_me_info:
                IntentUtils.toActivity(getActivity(), MeInfoActivity.class);
                break;
            case R.id.btn_sj_center:
                toBusinessCenterActivity();
                break;
            case R.id.btn_dls_center:
                toDLSActivity();
                break;
            case R.id.btn_order_all:
                // The page extra is 0 for the all-orders button and 1 to 4 for the four
                // order-state buttons, matching the four count badges.
                toOrderActivity(0);
                break;
            case R.id.btn_order1:
                toOrderActivity(1);
                break;
            case R.id.btn_order2:
                toOrderActivity(2);
                break;
            case R.id.btn_order3:
                toOrderActivity(3);
                break;
            case R.id.btn_order4:
                toOrderActivity(4);
                break;
            case R.id.btn_erweima:
                toEWMACtivity();
                break;
            case R.id.btn_open_hhr:
                toOpenVipActivity("hhr");
                break;
            case R.id.btn_zg:
                IntentUtils.toActivity(getActivity(), BalanceActivity.class);
                break;
            case R.id.btn_wfjf:
                IntentUtils.toActivity(getContext(), LJJLActivity.class);
                break;
            case R.id.btn_yfjf:
                IntentUtils.toActivity(getContext(), LJFXActivity.class);
                break;
            case R.id.btn_zhtx:
                IntentUtils.toActivity(getContext(), SQTXActivity.class);
                break;
            case R.id.btn_txjl:
                IntentUtils.toActivity(getContext(), TXInfoActivity.class);
                break;
            case R.id.btn_tuandui:
                IntentUtils.toActivity(getContext(), FansActivity.class);
                break;
            case R.id.btn_wodeshangjia:
                IntentUtils.toActivity(getContext(), MyShopActivity.class);
                break;
            case R.id.btn_xiaofeifenhong:
                toFHQActivity();
                break;
            case R.id.btn_xiaofeimingxi:
                IntentUtils.toActivity(getActivity(), XFMXActivity.class);
                break;
            case R.id.btn_address:
                IntentUtils.toActivity(getContext(), AddressActivity.class);
                break;
            case R.id.btn_fankui:
                IntentUtils.toActivity(getActivity(), FanKuiActivity.class);
                break;
            case R.id.btn_xiaoxi:
                IntentUtils.toActivity(getActivity(), MessageActivity.class);
                break;
        }
    }

    private void refresh() {
        // Reads cached profile data only, so it needs no network; the second argument is the text
        // shown when no nickname is stored.
        String nickName = SPUtils.share().getString("nickname", "暂无昵称");
        tvNickname.setText(nickName);
        // The avatar URL is a fixed prefix joined with the stored head_pic path; if loading fails,
        // the default head drawable is shown instead.
        Glide.with(getActivity())
                .load("http://www.shop.example/" + SPUtils.share().getString("head_pic"))
                .error(R.drawable.bg_head_pic_man)
                .into(civPhoto);
        // The selected state of the VIP icon and the open-VIP button text follow the cached
        // viptype flag; the later server response in grzxIndex sets this button's text again from
        // user_type1.
        boolean isVip = SPUtils.share().getBoolean("viptype", false);
        if (isVip) {
            ivVip.setSelected(true);
            btnOpenVip.setText("VIP会员");
        } else {
            ivVip.setSelected(false);
            btnOpenVip.setText("开通VIP会员");
        }
    }

    /**
     * Sends the personal-center request tied to this fragment and fills the balance button, the
     * four order badges and the two membership buttons from the JSON result.
     */
    private void grzxIndex() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // optString returns an empty string for a missing key, and for a JSON null returns
                // the text "null", which the money check below depends on.
                String money = result.optString("money");
                String dfk = result.optString("dfk");
                String dfh = result.optString("dfh");
                String dsh = result.optString("dsh");
                String ywc = result.optString("ywc");
                String user_type1 = result.optString("user_type1");
                String user_type4 = result.optString("user_type4");

                // A JSON null balance is shown as 0.00; any other text, including an empty string,
                // is shown unchanged.
                btnZg.setText(money.equals("null") ? "0.00" : money);
                tvNumOrder1.setText(dfk);
                tvNumOrder2.setText(dfh);
                tvNumOrder3.setText(dsh);
                tvNumOrder4.setText(ywc);
                // Only the exact string "1" counts as a member; any other value, including a
                // missing key, shows the upgrade text.
                if (user_type1.equals("1")) {
                    btnOpenVip.setText("VIP");
                } else {
                    btnOpenVip.setText("升级VIP");
                }
                if (user_type4.equals("1")) {
                    btnOpenHhr.setText("合伙人");
                } else {
                    btnOpenHhr.setText("升级合伙人");
                }

                // Each badge is hidden only when its count is exactly "0"; any other text, such as
                // "3" or an empty string, leaves it visible with that text.
                if (!dfk.equals("0")) {
                    tvNumOrder1.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder1.setVisibility(View.GONE);
                }

                if (!dfh.equals("0")) {
                    tvNumOrder2.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder2.setVisibility(View.GONE);
                }

                if (!dsh.equals("0")) {
                    tvNumOrder3.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder3.setVisibility(View.GONE);
                }

                if (!ywc.equals("0")) {
                    tvNumOrder4.setVisibility(View.VISIBLE);
                } else {
                    tvNumOrder4.setVisibility(View.GONE);
                }

            }
        });
    }

    private void toOrderActivity(int page) {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        // OrderActivity receives the tab index under the key page.
        intent.putExtra("page", page);
        startActivity(intent);
    }

    /**
     * The type extra is "vip" for the VIP button and "hhr" for the partner button, so one activity
     * handles both upgrade flows.
     */
    private void toOpenVipActivity(String type) {
        LogUtils.e(type);
        Intent intent = new Intent(getActivity(), OpenVipActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void toFHQActivity() {
        Intent intent = new Intent(getActivity(), FHQActivity.class);
        // Opens the consumption dividend screen with utype fixed at 1.
        intent.putExtra("utype", 1);
        startActivity(intent);
    }

    private void toEWMACtivity() {
        // Only users that HttpUtils.isVip reports as VIP can open the QR-code screen; others only
        // get a popup telling them to apply for VIP.
        if (HttpUtils.isVip()) {
            IntentUtils.toActivity(getActivity(), EWMActivity.class);
        } else {
            new ZQShowView(getActivity()).setText("请申请VIP会员")
                    .show();
        }
    }

    private void logout() {
        // Clearing every stored preference removes the login data; firstin is written back
        // afterwards, so the order matters, since clearing after the put would also erase it.
        SPUtils.share().clear();
        SPUtils.share().put("firstin", true);
        IntentUtils.toActivity(getActivity(), MainActivity.class);
        // Finishing the hosting activity keeps the user from returning to this screen with the
        // back button after logging out.
        getActivity().finish();
    }

    /**
     * 商家中心
     */
    private void toBusinessCenterActivity() {
        // First gate: non-VIP users only see a popup and stop here.
        if (!HttpUtils.isVip()) {
            new ZQShowView(getActivity()).setText("请申请VIP会员")
                    .show();
            return;
        }
        // Second gate: VIP users who are already merchants go to the merchant center, all others
        // go to the merchant application screen.
        if (HttpUtils.isSj()) {
            IntentUtils.toActivity(getActivity(), BusinessCenterActivity.class);
        } else {
            IntentUtils.toActivity(getActivity(), ApplyForBusinessActivity.class);
        }
    }

    private void toDLSActivity() {
        // Only agents open the agent center; everyone else gets a popup telling them to call
        // headquarters to apply.
        if (HttpUtils.isDLS()) {
            IntentUtils.toActivity(getActivity(), DLSChenterActivity.class);
        } else {
            new ZQShowView(getActivity()).setText("请致电总部洽谈申请")
                    .show();
        }
    }

}
