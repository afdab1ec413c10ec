/*
 * Gives each intent it receives to the WeChat SDK's handleIntent, which calls back onReq or onResp
 * on this activity. Only pay responses are acted on: one chained assignment copies the result code
 * into the static ERRCODE of every listed pay screen. The activity then finishes itself, whatever
 * the response. Every screen sees the same code, whichever of them sent the request.
 */
package com.belvodex.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belvodex.activity.home.FuKuanActivity;
import com.belvodex.activity.me.FuelCardActivity;
import com.belvodex.activity.me.OpenVipActivity;
import com.belvodex.activity.me.PayCpActivity;
import com.belvodex.activity.me.PayShopCart2Activity;
import com.belvodex.activity.me.PayShopCartActivity;
import com.belvodex.activity.me.PayXsActivity;
import com.belvodex.activity.me.PayZzActivity;
import com.belvodex.activity.me.PayZzqActivity;
import com.belvodex.activity.me.ShellChainRechargeActivity;
import com.belvodex.activity.me.ViolationPayActivity;
import com.belvodex.activity.near.NearPayActivity;
import com.belvodex.activity.shangjia.BaodanActivity;
import com.belvodex.activity.shangjia.OpenLevelActivity;
import com.belvodex.constant.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay's callback: WeChat starts this class by its name after a payment. The result code goes
 * to the pay screens' ERRCODE (0 paid, -1 and -2 cancelled, -3 failed), which the screen that sent
 * the request reads when it resumes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery when a running instance is
        // reused, and the new intent is handled too.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The chain is evaluated right to left: resp.errCode goes into FuelCardActivity first,
            // and each field to its left takes the same int, so a cancelled payment sets all
            // fourteen to -2. A new pay screen must be added to this chain to see results.
            NearPayActivity.ERRCODE = FuKuanActivity.ERRCODE = PayXsActivity.ERRCODE = PayZzActivity.ERRCODE
                    = PayZzqActivity.ERRCODE = PayShopCartActivity.ERRCODE = PayShopCart2Activity.ERRCODE
                    = OpenVipActivity.ERRCODE = PayCpActivity.ERRCODE = ViolationPayActivity.ERRCODE
                    = ShellChainRechargeActivity.ERRCODE = BaodanActivity.ERRCODE = OpenLevelActivity.ERRCODE
                    = FuelCardActivity.ERRCODE = resp.errCode;
        }
        // Runs for every response type, so no screen of this activity stays open.
        finish();
    }
}
