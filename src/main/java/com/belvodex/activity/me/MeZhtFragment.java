/*
 * Shows the user's profile page: the nickname and avatar come from SPUtils, and two requests fill
 * the membership buttons and the balance text views. Click handlers open the other screens, so the
 * class is mostly wiring from views to screens. The response callbacks store values in fields
 * (phone, hkye, fhqLj) and in SPUtils (SJTYPE), and the handlers read them when clicked. These
 * values stay null or empty until the replies arrive. onCreateView must run first, because every
 * other method reaches the views through the binding. refresh and getMyMoney run again whenever
 * the fragment is shown.
 */
package com.belvodex.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.dailishang.DLSChenterActivity;
import com.belvodex.activity.home.QRGetActivity;
import com.belvodex.activity.me.address.AddressActivity;
import com.belvodex.activity.me.coupons.CouponsActivity;
import com.belvodex.activity.me.friends.CircleOfFriendsActivity;
import com.belvodex.activity.me.game.GameActivity;
import com.belvodex.activity.me.order.OrderActivity;
import com.belvodex.activity.me.phonecost.DiDiActivity;
import com.belvodex.activity.shangjia.ApplyForBusinessActivity;
import com.belvodex.activity.shangjia.BusinessCenterActivity;
import com.belvodex.databinding.FragmentMeZhtBinding;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.http.HttpUtils;
import com.belvodex.utils.CheckDialog;
import com.belvodex.utils.IntentUtils;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.SPUtils;
import com.belvodex.utils.umutils.UMShareUtils;
import com.belvodex.utils.umutils.ZQUMShareListener;
import com.smile.zqdialog.ZQShowView;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

public class MeZhtFragment extends Fragment{

    /**
     * Set in onCreateView. Every later method dereferences it, so none of them may run before the
     * view is inflated.
     */
    FragmentMeZhtBinding bindingView = null;
    /**
     * Created on the first getMyMoney call and then reused. checkIn also calls it and depends on
     * getMyMoney having run before the click listeners were registered.
     */
    private HttpRequest httpRequest = null;
    /**
     * Balance strings copied from the getMyMoney reply. hkye becomes the "lj" extra for
     * WalletActivity and fhqLj the "fhq" extra for CouponsActivity, and both are null if those
     * screens are opened before the reply.
     */
    private String hkye;
    private String hdye;
    private String fhqLj;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        bindingView = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_me_zht, container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters here: initEvent comes after getMyMoney, so httpRequest already exists when
        // the tvHuzhaun click triggers checkIn.
        super.onActivityCreated(savedInstanceState);
        refresh();
        getMyMoney();
        initEvent();
    }

    /**
     * This is called when the fragment is shown or hidden with show/hide rather than replaced. It
     * reloads only on becoming visible, so changes made on other screens appear when the user
     * returns.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
            getMyMoney();
        }
    }

    private void refresh() {
        // When the "nickname" key is absent, the default text is shown.
        String nickName = SPUtils.share().getString("nickname", "暂无昵称");
        bindingView.tvNickname.setText(nickName);
        // The avatar URL comes from SPUtils; if Glide fails to load it, the default head drawable
        // is shown instead.
        Glide.with(getActivity()).load(SPUtils.share().getString("head_pic")).error(R.drawable.bg_head_pic_man).into(bindingView.civPhoto);
        HttpUtils.refreshIndentify();
    }
    /**
     * Filled by the grzxIndex reply. phone is later passed to SettingActivity and appended to the
     * agent dialog text, so clicks before the reply see null.
     */
    private String viptype;
    private String partnertype;
    private String phone;
    private void getMyMoney() {
        if (httpRequest == null) {
            httpRequest = new HttpRequest(this);
        }
        // Both requests are issued back to back without waiting for each other. Their callbacks
        // may complete in either order, and each one updates only its own views and fields.
        httpRequest.grzxIndex(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject res) {
                Log.e("获取商家状态返回值", res + "");
                // Persisting sjtype lets toBusinessCenterActivity read the latest value on click.
                // optString stores "" when the key is missing.
                SPUtils.share().put("SJTYPE",res.optString("sjtype"));
                viptype = res.optString("viptype");
                 partnertype = res.optString("partnertype");
                phone = res.optString("phone");
                LogUtils.e(phone);
                // Only the exact string "1" counts as a member. optString returns "" instead of
                // null for an absent key, so a missing viptype falls into the upgrade label
                // branch.
                if (viptype.equals("1")){
                    bindingView.btnOpenVip.setText("VIP");
                }else {
                    bindingView.btnOpenVip.setText("升级VIP");
                }
                if (partnertype.equals("1")){
                    bindingView.btnOpenHhr.setText("合伙人");
                }else {
                    bindingView.btnOpenHhr.setText("升级合伙人");
                }
            }
        });
        httpRequest.getMyMoney(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject res) {
                LogUtils.e(res+"");
                // Each optString below falls back to "0.00" when the key is absent. For example, a
                // reply whose result holds only kyye "12.50" shows tvJin as 12.50 and tvYin as
                // 0.00.
                JSONObject result = res.optJSONObject("result");
                String kyjf = result.optString("kyjf","0.00");
                String kyye = result.optString("kyye","0.00");
                String scxfye = result.optString("scxfye","0.00");
                String sjxfye = result.optString("sjxfye","0.00");
                String xfqfqkKy = result.optString("xfqfqk_ky","0.00");
                String xfqfqkBky = result.optString("xfqfqk_bky","0.00");
                fhqLj = result.optString("fhq_lj","0.00");
                hkye = result.optString("hkye","0.00");
                hdye = result.optString("hdye","0.00");

                // The views keep the raw server strings; no number parsing or formatting is done,
                // so whatever text the server sends is displayed as is.
                bindingView.tvYin.setText(kyjf);
                bindingView.tvJin.setText(kyye);
                bindingView.tvScq.setText(scxfye);
                bindingView.tvDyq.setText(sjxfye);
                bindingView.tvKeyong.setText(xfqfqkKy);
                bindingView.tvBukeyong.setText(xfqfqkBky);




            }
        });
    }



    /**
     * Registers every click handler on the page; most simply open another screen. tvInfo and
     * tyPengzheng open WalletActivity with identical extras except "type", which is "0" and "2"
     * respectively.
     */
    private void initEvent() {
        bindingView.btnOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOpenVipActivity("vip");
            }
        });

        bindingView.btnOpenHhr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOpenVipActivity("hhr");
            }
        });

        bindingView.rlMeInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getActivity(), MeInfoActivity.class);
            }
        });

        bindingView.tvShopCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBusinessCenterActivity();
            }
        });

        bindingView.tvDlsCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDLSActivity();
            }
        });

        bindingView.tvAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(0);
            }
        });

        bindingView.tvOrder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(1);
            }
        });

        bindingView.tvOrder2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(2);
            }
        });

        bindingView.tvOrder3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(3);
            }
        });

        bindingView.tvOrder4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toOrderActivity(4);
            }
        });
        bindingView.tvWdtg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                IntentUtils.toActivity(getContext(), FansActivity.class);
            }
        });
        bindingView.tvYqhy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                toEWMACtivity();
            }
        });
        bindingView.rbtnFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getContext(), CircleOfFriendsActivity.class);

            }

        });
        bindingView.tvGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvGame only shows a notice, while tvYouxi below opens GameActivity.
                new ZQShowView(getActivity()).setText("功能待开放").show();
            }
        });

        bindingView.didi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getContext(), DiDiActivity.class);
            }
        });

        bindingView.tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getActivity(), HelpCenterActivity.class);
            }
        });

        bindingView.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getActivity(), MessageActivity.class);
            }
        });

        bindingView.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // phone may still be null here if grzxIndex has not answered yet.
                Intent intent = new Intent(getActivity(),SettingActivity.class);
                intent.putExtra("phone",phone);
                startActivity(intent);
            }
        });
        bindingView.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // jin and yin are read back from the text views rather than from stored fields, so
                // they carry whatever is displayed: the "0.00" fallback, the server value, or the
                // layout's initial text before the reply.
                bundle.putCharSequence("jin", bindingView.tvJin.getText());
                bundle.putCharSequence("yin", bindingView.tvYin.getText());
                bundle.putCharSequence("lj", hkye);
                bundle.putCharSequence("type","0");
                IntentUtils.toActivity(getActivity(), WalletActivity.class, bundle);
            }
        });


        bindingView.ivSaoMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getActivity(), QRGetActivity.class);
            }
        });

        bindingView.tvYouxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getActivity(), GameActivity.class);
            }
        });

        bindingView.tvHuzhaun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkIn();
            }
        });

        bindingView.tyPengzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putCharSequence("jin", bindingView.tvJin.getText());
                bundle.putCharSequence("yin", bindingView.tvYin.getText());
                bundle.putCharSequence("lj", hkye);
                bundle.putCharSequence("type","2");
                IntentUtils.toActivity(getActivity(), WalletActivity.class, bundle);
            }
        });
        bindingView.tyWeiz.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                IntentUtils.toActivity(getActivity(), ViolationActivity.class);
            }
        });

        bindingView.tvAddBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(getContext(), BankcardsActivity.class);
            }
        });

        bindingView.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toActivity(getContext(), AddressActivity.class);
            }
        });

        // key and bkey come from the displayed text of tvKeyong and tvBukeyong, while fhq comes
        // from the fhqLj field set by getMyMoney.
        bindingView.tvInfoFenqi.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putCharSequence("key",bindingView.tvKeyong.getText());
                bundle.putCharSequence("bkey",bindingView.tvBukeyong.getText());
                bundle.putCharSequence("fhq",fhqLj);
                IntentUtils.toActivity(getActivity(), CouponsActivity.class,bundle);
            }
        });
        bindingView.tvZzq.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                IntentUtils.toActivity(getActivity(), ValueAddedAreaActivity.class);
            }
        });
    }
    /**
     * Fetches one goods item and shows it in a CheckDialog with its name, price and image. On
     * confirm, it shares a goods-page link built from goods_id and the stored user_id, using the
     * goods name as both title and text. If "result" is missing, getJSONObject throws, the
     * exception is printed, and no dialog appears.
     */
    private void checkIn() {
        httpRequest.shareGoods(new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject res) {
                try {
                    // The reply is re-parsed from its string form, giving a separate JSONObject to
                    // read from.
                    JSONObject object = new JSONObject(res + "");
                    final JSONObject object1 = object.getJSONObject("result");
                    new CheckDialog(getActivity(),R.style.dialogs,object1.optString("goods_name"),object1.optString("shop_price"),object1.optString("original_img"), new CheckDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Cancelling the dialog does nothing; only a confirm triggers the
                            // share.
                            if (confirm){
                                UMImage umImage = new UMImage(getActivity(),object1.optString("original_img"));
                                UMShareUtils.sharedLink(getActivity(),"http://www.shop.example//index.php/Mobile/Goods/goodsInfo?id="+object1.optString("goods_id")
                                        +"&user_id="+SPUtils.share().getString("user_id"),object1.optString("goods_name"),object1.optString("goods_name"),umImage,new ZQUMShareListener("1",getActivity()));
                            }
                        }
                    }).show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * type is "vip" or "hhr" depending on which button was pressed, and type1 is always "1" from
     * this screen.
     */
    private void toOpenVipActivity(String type) {
        Intent intent = new Intent(getActivity(), OpenVipActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("type1","1");
        startActivity(intent);
    }

    private void toEWMACtivity() {
        Intent intent = new Intent(getActivity(),EWMActivity.class);
        startActivity(intent);
    }

    /**
     * SJTYPE "3" shows the under-review message, "2" opens the application, and "1", "4" and "5"
     * open the business center. Any other value, including the empty default before the profile
     * reply, does nothing.
     */
    private void toBusinessCenterActivity() {
        LogUtils.e(SPUtils.share().getString("SJTYPE",""));
        if (SPUtils.share().getString("SJTYPE","").equals("3")){
            new ZQShowView(getActivity()).setText("资料审核中...").show();
        }else if (SPUtils.share().getString("SJTYPE","").equals("2")){
            IntentUtils.toActivity(getActivity(), ApplyForBusinessActivity.class);
        }else if (SPUtils.share().getString("SJTYPE","").matches("[145]")){
            IntentUtils.toActivity(getActivity(), BusinessCenterActivity.class);
        }

    }

    private void toDLSActivity() {
        // Non-agents see a dialog with the stored phone on a second line. If grzxIndex has not
        // answered yet, string concatenation prints the text "null".
        if (!HttpUtils.isDLS()) {
            new ZQShowView(getActivity()).setText("请致电总部洽谈申请\n"+phone).show();
        } else {
            IntentUtils.toActivity(getActivity(), DLSChenterActivity.class);
        }
    }

    /**
     * page is 0 for tvAllOrder and 1 to 4 for tvOrder1 to tvOrder4.
     */
    private void toOrderActivity(int page) {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("page", page);
        startActivity(intent);
    }
}
