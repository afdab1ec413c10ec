/*
 * Shows the signed-in user's profile tab. Nickname, avatar and VIP state come from SPUtils
 * preferences, and four order-status counts are fetched from the server by grzxIndex. Both refresh
 * and grzxIndex run on every onResume and every time the fragment is unhidden, so values that
 * other screens change appear when the tab comes back. All bound clicks go through onViewClicked.
 * It opens screens directly, or through helpers that gate on the VIP, dealer and merchant checks
 * in HttpUtils. ButterKnife binds the views in onCreateView and unbinds them in onDestroyView, so
 * the view fields are only usable between those two calls.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.dailishang.DLSChenterActivity;
import com.belvodex.activity.main.MainActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.shangjia.BusinessCenterActivity;
import com.belvodex.customeviews.BasePopupWindow;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.umutils.UMShareUtils;
import com.belvodex.utils.umutils.ZQUMShareListener;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.ZQShowView;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

public class MeFragment extends Fragment {

    @BindView(R.id.civ_photo)
    CircleImageView civPhoto;
    /**
     * Holds the binding made in onCreateView. onDestroyView releases it, and ButterKnife then sets
     * the bound view fields to null, which the grzxIndex callback checks for.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_num_order1)
    TextView tvNumOrder1;
    @BindView(R.id.tv_num_order2)
    TextView tvNumOrder2;
    @BindView(R.id.tv_num_order3)
    TextView tvNumOrder3;
    @BindView(R.id.tv_num_order4)
    TextView tvNumOrder4;
    @BindView(R.id.btn_open_vip)
    Button btnOpenVip;
    @BindView(R.id.ly_open_vip)
    LinearLayout lyOpenVip;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.ly_me_info)
    LinearLayout lyMeInfo;
    @BindView(R.id.rl_me_info)
    RelativeLayout rlMeInfo;

    /**
     * Both popups are created on first use and then reused. Each show call inflates a fresh
     * content view and sets it on the popup.
     */
    private BasePopupWindow shareView = null, alertView = null;

    /**
     * Set only by init. refresh reads the same preference into a local variable, so this field
     * keeps the value read when the activity was created.
     */
    private String nickName = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the activity exists, on views already bound in onCreateView.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads preferences that other screens may have rewritten, for example the head_pic
        // value that MeInfoActivity stores after an upload.
        refresh();
        grzxIndex();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding a fragment through a transaction does not call onResume, so the same
        // reload is repeated here when it becomes visible.
        if (!hidden) {
            refresh();
            grzxIndex();
        }
    }

    private void init() {

        // Falls back to the default text when no nickname has been stored.
        nickName = SPUtils.share().getString("nickname", "暂无昵称");
        tvNickname.setText(nickName);
    }

    public void refresh() {
        HttpUtils.refreshIndentify();

        String nickName = SPUtils.share().getString("nickname", "暂无昵称");
        tvNickname.setText(nickName);
        // The stored head_pic is treated as a path relative to the host and prefixed before
        // loading; if loading fails, the default head drawable is shown.
        Glide.with(getActivity()).load("http://www.mall.example/" + SPUtils.share().getString("head_pic")).error(R.drawable.bg_head_pic_man).into(civPhoto);

        // The VIP flag sets the selected state of ivVip, and toOpenVipActivity later reads that
        // state as its VIP check.
        boolean isVip = SPUtils.share().getBoolean("viptype", false);
        if (isVip) {
            ivVip.setSelected(true);
            btnOpenVip.setText("VIP会员");
        } else {
            ivVip.setSelected(false);
            btnOpenVip.setText("开通VIP会员");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    /**
     * One handler serves every listed id. The avatar and the info row share a case, as do the VIP
     * layout and the VIP button.
     */
    @OnClick({R.id.civ_photo, R.id.btn_logout, R.id.btn_bank_card, R.id.btn_setting, R.id.btn_open_vip, R.id.btn_fenhongquan, R.id.btn_sj_center, R.id.btn_dls_center, R.id.btn_order_all, R.id.btn_order1,
            R.id.btn_order2, R.id.btn_order3, R.id.btn_order4, R.id.btn_wodefensi, R.id.btn_wodeshoucang, R.id.btn_erweima, R.id.btn_wodefenxiang, R.id.ly_open_vip, R.id.btn_wodedingdan, R.id.btn_wodedizhi, R.id.btn_yonghubangzhu, R.id.btn_xiaoxizhongxin, R.id.rl_me_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_photo:
            case R.id.rl_me_info:
                IntentUtils.toActivity(getActivity(), MeInfoActivity.class);
                break;
            case R.id.btn_logout:
                logout();
                break;
            case R.id.btn_bank_card:
                IntentUtils.toActivity(getActivity(), BankcardsActivity.class);
                break;
            case R.id.btn_setting:
                IntentUtils.toActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.ly_open_vip:
            case R.id.btn_open_vip:
                toOpenVipActivity();
                break;
            case R.id.btn_fenhongquan:
                toFHQActivity();
                break;
            case R.id.btn_sj_center:
                toBusinessCenterActivity();
                break;
            case R.id.btn_dls_center:
                toDLSActivity();
                break;
            // Order tabs pass a page index: 0 for all orders and 1 to 4 for the four status
            // buttons. btn_wodedingdan opens OrderActivity with no page extra.
            case R.id.btn_order_all:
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
            case R.id.btn_wodefensi:
                toFansActivity();
                break;
            case R.id.btn_wodeshoucang:
                IntentUtils.toActivity(getActivity(), MyShopActivity.class);
                break;
            case R.id.btn_erweima:
                toEWMACtivity();
                break;
            case R.id.btn_wodefenxiang:
                showShare();
                break;
            case R.id.btn_wodedingdan:
                IntentUtils.toActivity(getActivity(), OrderActivity.class);
                break;
            case R.id.btn_wodedizhi:
                IntentUtils.toActivity(getActivity(), AddressActivity.class);
                break;
            case R.id.btn_yonghubangzhu:
                IntentUtils.toActivity(getActivity(), HelpCenterActivity.class);
                break;
            case R.id.btn_xiaoxizhongxin:
                IntentUtils.toActivity(getActivity(), MessageActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the tab index under the "page" extra for OrderActivity.
     */
    private void toOrderActivity(int page) {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("page", page);
        startActivity(intent);
    }


    /**
     * Shares a fixed download link, using the app name as the title, the app name plus a suffix as
     * the description and the launcher icon as the thumbnail.
     */
    private void showShare() {
        UMShareUtils.sharedLink(getActivity(), "http://www.mall.example/index.php/Api/index/app_load1", String.valueOf(getResources().getText(R.string.app_name)), getResources().getText(R.string.app_name)+"下载链接", new UMImage(getActivity(), R.mipmap.ic_launcher), new ZQUMShareListener());
    }


    /**
     * onRequestPermissionsResult matches on this code to know that a share-permission request has
     * returned.
     */
    public static final int SHARE_PERMISSION_REQUEST_CODE = 260;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (SHARE_PERMISSION_REQUEST_CODE == requestCode) {
            // If grantResults is empty, the loop below does not run, the flag stays true and the
            // share is sent.
            boolean isAllGranted = true;

            // 判断是否所有的权限都已经授予了
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (isAllGranted) {
                // 如果所有的权限都授予了, 则执行分享
                UMShareUtils.sharedText(getActivity(), new ZQUMShareListener(), "分享内容");
            } else {
                // 提示用户无法获取权限
                ToastUtils.showShortSafe("无法获取分享相关权限");
            }
        }
    }


    private void toFHQActivity() {
        Intent intent = new Intent(getActivity(), FHQActivity.class);
        // Opens FHQActivity with utype set to 1.
        intent.putExtra("utype", 1);
        startActivity(intent);
    }


    /**
     * Requests the four order counts. The result arrives asynchronously, possibly after the view
     * has been destroyed.
     */
    private void grzxIndex() {
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // Checks one bound field as a proxy for all four. If it is null, the views were
                // unbound after the request began, and touching them would throw.
                if (tvNumOrder1 == null) {
                    return;
                }
                String dfk = result.optString("dfk");
                String dfh = result.optString("dfh");
                String dsh = result.optString("dsh");
                String ywc = result.optString("ywc");

                tvNumOrder1.setText(dfk);
                tvNumOrder2.setText(dfh);
                tvNumOrder3.setText(dsh);
                tvNumOrder4.setText(ywc);

                // A badge is hidden only when its count is exactly "0". Any other string,
                // including the empty string that optString returns for a missing key, keeps it
                // visible. For example, dfk "3" shows "3", and dfk "0" hides the badge.
                if (!"0".equals(dfk))
                    tvNumOrder1.setVisibility(View.VISIBLE);
                else {
                    tvNumOrder1.setVisibility(View.GONE);
                }

                if (!"0".equals(dfh))
                    tvNumOrder2.setVisibility(View.VISIBLE);
                else {
                    tvNumOrder2.setVisibility(View.GONE);
                }

                if (!"0".equals(dsh))
                    tvNumOrder3.setVisibility(View.VISIBLE);
                else {
                    tvNumOrder3.setVisibility(View.GONE);
                }

                if (!"0".equals(ywc))
                    tvNumOrder4.setVisibility(View.VISIBLE);
                else {
                    tvNumOrder4.setVisibility(View.GONE);
                }

            }
        });
    }


    private void toDLSActivity() {
        // Users for whom isDLS is false get a dialog instead of the dealer center.
        if (!HttpUtils.isDLS()) {
            new ZQShowView(getActivity()).setText("请致电总部洽谈申请").show();
        } else {
            IntentUtils.toActivity(getActivity(), DLSChenterActivity.class);
        }
    }

    private void toOpenVipActivity() {
        // Trusts the selected state that refresh set rather than re-reading preferences. For a
        // VIP, the click does nothing.
        if (!ivVip.isSelected()) {
            IntentUtils.toActivity(getActivity(), OpenVipActivity.class);
        }

    }

    private void toBusinessCenterActivity() {
        // Non-VIPs get a dialog. A VIP for whom both isSj and isSJSH are false goes to the
        // application screen, and any other VIP goes to the business center.
        if (!HttpUtils.isVip()) {
            new ZQShowView(getActivity()).setText("请申请VIP会员").show();
        } else {
            if (!HttpUtils.isSj() && !HttpUtils.isSJSH()) {
                IntentUtils.toActivity(getActivity(), ApplyForBusinessActivity.class);
            } else {
                IntentUtils.toActivity(getActivity(), BusinessCenterActivity.class);

            }
        }
    }

    private void toFansActivity() {
        // Fans are only open to VIPs; others get the same VIP dialog as the business center.
        if (HttpUtils.isVip()) {
            IntentUtils.toActivity(getActivity(), FansActivity.class);
        } else {
            new ZQShowView(getActivity()).setText("请申请VIP会员").show();
        }
    }

    private void toEWMACtivity() {
        // The QR-code screen follows the same VIP gate as the fans screen.
        if (HttpUtils.isVip()) {
            IntentUtils.toActivity(getActivity(), EWMActivity.class);
        } else {
            new ZQShowView(getActivity()).setText("请申请VIP会员").show();
        }
    }


    /**
     * Clears every stored preference, then writes firstin back as true so that this one flag
     * survives the clear. It then starts MainActivity and finishes the host activity.
     */
    private void logout() {
        SPUtils.share().clear();
        SPUtils.share().put("firstin", true);
        IntentUtils.toActivity(getActivity(), MainActivity.class);
        getActivity().finish();
    }

    /**
     * Shows a full-width popup anchored to the bottom of the window, using civPhoto only as a
     * window token. Its cancel button dismisses it.
     */
    private void popFenxiangView() {
        if (shareView == null)
            shareView = new BasePopupWindow(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_share, null);
        Button btnOk = (Button) view.findViewById(R.id.btn_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareView.dismiss();
            }
        });

        shareView.setContentView(view);
        shareView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        shareView.showAtLocation(civPhoto, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows contentText in a centered popup whose OK button dismisses it. The method shares its
     * name with the field it fills.
     */
    private void alertView(String contentText) {
        if (alertView == null) {
            alertView = new BasePopupWindow(getActivity());
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_dialog_about_us, null);
        Button btnOk = (Button) view.findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertView.dismiss();
            }
        });

        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(contentText);

        //设置内容

        alertView.setContentView(view);
        alertView.showAtLocation(civPhoto, Gravity.CENTER, 0, 0);
    }
}
