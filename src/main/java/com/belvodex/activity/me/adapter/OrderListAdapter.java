/*
 * Renders one row per order, showing the order number, a nested goods list, a status label, an
 * amount line and up to four action buttons chosen by the order's status code. Button taps either
 * open another screen with this order as an extra, or send a cancel or confirm-receipt request
 * through the shared HttpRequest. After such a request succeeds, the optional NeedRefrenshListener
 * is asked to reload. The row data comes from datas in MyBaseAdapter, and the context given to the
 * constructor is used to start activities and to reach the clipboard.
 */
package com.belvodex.activity.me.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.PayXsActivity;
import com.belvodex.activity.me.PayZzActivity;
import com.belvodex.activity.me.PayZzqActivity;
import com.belvodex.activity.me.order.PingJiaGoodsActivity;
import com.belvodex.activity.me.order.TuiHuanActivity;
import com.belvodex.activity.me.order.WuLiuActivity;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.entity.OrderData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.base.MyBaseAdapter;
import com.belvodex.utils.mutils.ToastUtils;

import org.json.JSONObject;

public class OrderListAdapter extends MyBaseAdapter<OrderData> {

    /**
     * Used to start every follow-up screen and to get the clipboard service in the logistics
     * handler.
     */
    private Context context = null;

    /**
     * A single request object shared by the cancel and confirm-receipt calls of all rows.
     */
    private HttpRequest httpRequest = new HttpRequest();

    /**
     * The owner implements this to reload orders after a cancel or confirm-receipt succeeds; if it
     * is left unset, those successes only show a toast.
     */
    public interface NeedRefrenshListener {
        void refresh();
    }

    private NeedRefrenshListener needRefrenshListener = null;

    public void setNeedRefrenshListener(NeedRefrenshListener needRefrenshListener) {
        this.needRefrenshListener = needRefrenshListener;
    }

    public OrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemResource() {
        return R.layout.item_list_order;
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        Button btn_b_btn1 = (Button) holder.getView(R.id.btn_b_btn1);
        Button btn_b_btn2 = (Button) holder.getView(R.id.btn_b_btn2);
        Button btn_b_btn3 = (Button) holder.getView(R.id.btn_b_btn3);
        Button btn_b_btn4 = (Button) holder.getView(R.id.btn_b_btn4);
        RelativeLayout rl_bottom = (RelativeLayout) holder.getView(R.id.rl_bottom);
        NoScrollListView list_goods = (NoScrollListView) holder.getView(R.id.list_goods);
        TextView tv_tr = (TextView) holder.getView(R.id.tv_tr);
        TextView tv_sfk = (TextView) holder.getView(R.id.tv_sfk);
        TextView tv_sn = (TextView) holder.getView(R.id.tv_sn);
        // The buttons are hidden and the bottom bar is shown before the switch because rows are
        // recycled: without this, buttons that were made visible for one status would still show
        // on a row now bound to an order in a different status.
        btn_b_btn1.setVisibility(View.INVISIBLE);
        btn_b_btn2.setVisibility(View.INVISIBLE);
        btn_b_btn3.setVisibility(View.INVISIBLE);
        btn_b_btn4.setVisibility(View.INVISIBLE);
        rl_bottom.setVisibility(View.VISIBLE);
        // Declared final so that every click listener below captures this row's order.
        final OrderData orderData = datas.get(position);
        tv_sn.setText("订单编号：" + orderData.getOrder_sn());
        // A new nested adapter over this order's goods is set on every bind.
        list_goods.setAdapter(new OrderGoodsListAdapter(orderData.getGoods()));
        // The status codes map to these labels: 1 awaiting payment, 2 awaiting shipment, 3
        // awaiting receipt, 4 awaiting review, 5 completed, 6 after-sales. Any other value, such
        // as 0, takes the voided branch.
        switch (orderData.getStatus()) {
            case 1:
                tv_tr.setText("待付款");
                btn_b_btn1.setText("取消订单");
                btn_b_btn1.setVisibility(View.VISIBLE);
                btn_b_btn4.setText("去付款");
                btn_b_btn4.setVisibility(View.VISIBLE);
                tv_sfk.setText("待支付：￥" + orderData.getOrder_amount());
                // Cancelling calls the server directly, with no confirmation step.
                btn_b_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelOrder(orderData.getOrder_id());
                    }
                });
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // prom_type picks the payment screen: 1 opens PayZzActivity, 3 opens
                        // PayZzqActivity, and any other value, for example 2, opens PayXsActivity.
                        // All three receive the order under the key "order_data".
                        if (orderData.getProm_type() == 1) {
                            Intent intent = new Intent(context, PayZzActivity.class);
                            intent.putExtra("order_data", orderData);
                            context.startActivity(intent);
                        } else if (orderData.getProm_type() == 3) {
                            Intent intent = new Intent(context, PayZzqActivity.class);
                            intent.putExtra("order_data", orderData);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, PayXsActivity.class);
                            intent.putExtra("order_data", orderData);
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 2:
                tv_tr.setText("待发货");
                tv_sfk.setText("已支付：￥" + orderData.getOrder_amount());
                btn_b_btn4.setText("退货");
                btn_b_btn4.setVisibility(View.VISIBLE);
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TuiHuanActivity.class);
                        // The return screen reads the order under the key "OrderData", which
                        // differs from the "order_data" key used by the payment and review
                        // screens.
                        intent.putExtra("OrderData", orderData);
                        context.startActivity(intent);
                    }
                });
                break;
            case 3:
                tv_tr.setText("待收货");
                tv_sfk.setText("已支付：￥" + orderData.getOrder_amount());
                btn_b_btn1.setText("退货");
                btn_b_btn1.setVisibility(View.VISIBLE);
                btn_b_btn3.setText("查看物流");
                btn_b_btn3.setVisibility(View.VISIBLE);
                btn_b_btn4.setText("确认收货");
                btn_b_btn4.setVisibility(View.VISIBLE);
                //确认收货
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        qrsh(orderData.getOrder_id());
                    }
                });
                //查看物流
                btn_b_btn3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking number is copied to the clipboard first, so the user can
                        // paste it on the logistics screen that opens afterwards.
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", orderData.getInvoice_no());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);

                        ToastUtils.showLongSafe("快递单号已复制，两秒后跳转");

                        // The click runs on the UI thread, so this Handler posts back to it; the
                        // 2000 ms delay matches the two seconds announced in the toast before
                        // WuLiuActivity opens with the order id.
                        Handler handler = new Handler();
                        //延迟执行
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(context, WuLiuActivity.class);
                                intent.putExtra("order_id", orderData.getOrder_id());
                                context.startActivity(intent);
                            }
                        }, 2000);
                    }
                });
                //退货
                btn_b_btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, TuiHuanActivity.class);
                        intent.putExtra("OrderData", orderData);
                        context.startActivity(intent);
                    }
                });
                break;
            case 4:
                tv_tr.setText("待评价");
                tv_sfk.setText("已支付：￥" + orderData.getOrder_amount());
                btn_b_btn4.setText("去评价");
                btn_b_btn4.setVisibility(View.VISIBLE);
                btn_b_btn4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PingJiaGoodsActivity.class);
                        intent.putExtra("order_data", orderData);
                        context.startActivity(intent);
                    }
                });
                break;
            case 5:
                // Statuses 5 and 6 and the default case set the bottom bar to GONE, so the row
                // shows no action buttons and collapses that space.
                rl_bottom.setVisibility(View.GONE);
                tv_tr.setText("已完成");
                tv_sfk.setText("已支付：￥" + orderData.getOrder_amount());
                break;
            case 6:
                rl_bottom.setVisibility(View.GONE);
                tv_tr.setText("售后中");
                tv_sfk.setText("已支付：￥" + orderData.getOrder_amount());
                break;
            default:
                rl_bottom.setVisibility(View.GONE);
                tv_tr.setText("已作废");
                break;
        }
        return convertView;
    }

    /**
     * Sends a confirm-receipt request for the order. Only success is handled here: the owner is
     * asked to reload and a toast shows the server's "msg" field, or a built-in notice when that
     * field is absent.
     */
    private void qrsh(String order_id) {
        httpRequest.confirmShouHuo(order_id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                if (needRefrenshListener != null) {
                    needRefrenshListener.refresh();
                }
                ToastUtils.showShortSafe(result.optString("msg", "确认收货成功,评价后开启分红,请尽快评价!"));
            }
        });
    }

    /**
     * Sends a cancel request for the order; on success the owner is asked to reload and a fixed
     * success toast is shown.
     */
    private void cancelOrder(String order_id) {
        httpRequest.cancelOrder(order_id, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                if (needRefrenshListener != null) {
                    needRefrenshListener.refresh();
                }
                ToastUtils.showShortSafe("取消订单成功");
            }
        });
    }
}
