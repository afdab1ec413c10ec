/*
 * Shows one train-ticket order. It reads an order ID from the launching intent, queries the order
 * through HttpRequest, and fills the header views and the passenger list from the reply. It also
 * maps the reply's status code to a label and to whether the pay and refund buttons show. Querying
 * uses the intent's orderid, while paying and per-ticket refunds use orderid1 and the amount from
 * the latest reply, so both carry empty strings until a reply has arrived. The query button clears
 * the list and reloads it. Each row's delete callback builds a one-ticket JSON array, sends a
 * refund and shows the server's msg.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.CporderdetailsAdapter;
import com.belvodex.customeviews.LoadingDialog;
import com.belvodex.entity.TicketDetailData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.SPUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActiviyi extends AppCompatActivity {
    private CporderdetailsAdapter adapter;
    private int currentPage = 1;
    private HttpRequest httpRequest = null;
    private LoadingDialog loadingDialog = null;
    private ListView listContenta;
    TextView tuipiao, caxun, zhifu;
    /**
     * Status code and total amount from the latest reply; empty until the first successful query.
     */
    String zhuangta = "", zhongjia = "";
    TextView zhuangtai;
    TextView train_qi_name;//出发地
    String orderid = "";//获取intent传来的订单号 根据车次号id 获取车次信息
    /**
     * Order ID as returned by the server, used for payment and refunds, not for querying.
     */
    String orderid1 = "";
    TextView train_duration;//出发时间
    TextView train_numbering;//车次编号
    TextView train_zong_name;// 到达
    TextView train_price;//总价
    /**
     * Read once in onCreate; logging in elsewhere does not change it until this activity is
     * created again.
     */
    private boolean isLogin = false;
    /**
     * Rebuilt on every delete click, so each refund request holds exactly one ticket.
     */
    private JSONObject object;
    private JSONArray array;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detsails);
        // Read before initData so the pay handler sees the stored flag.
        isLogin = SPUtils.share().getBoolean("isLogin", false);
        initData();
        initEvent();
    }

    private void initData() {
        listContenta = (ListView) findViewById(R.id.list_contenta);
        train_qi_name = (TextView) findViewById(R.id.train_qi_name);
        train_duration = (TextView) findViewById(R.id.train_duration);
        train_numbering = (TextView) findViewById(R.id.train_numbering);
        train_zong_name = (TextView) findViewById(R.id.train_zong_name);
        train_price = (TextView) findViewById(R.id.train_price);
        train_price = (TextView) findViewById(R.id.train_price);
        zhuangtai = (TextView) findViewById(R.id.zhuangtai1);
        zhifu = (TextView) findViewById(R.id.zhifu);
        tuipiao = (TextView) findViewById(R.id.tuipiao);
        caxun = (TextView) findViewById(R.id.caxun);
        zhifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in: only a prompt is shown, and nothing is opened.
                if (!isLogin) {
                    new ZQShowView(OrderDetailsActiviyi.this).setText("请登陆您的会员账号").setOkListener(new OnOkListener() {
                        @Override
                        public void onOk() {

                        }
                    }).show();
                } else {
                    Intent intent = new Intent(OrderDetailsActiviyi.this, PayCpActivity.class);
                    // Passes the server's order ID and amount, so a tap before the first reply
                    // sends empty strings.
                    intent.putExtra("orderid", orderid1);
                    intent.putExtra("zhongjia", zhongjia);
                    startActivity(intent);
                }
            }
        });
        tuipiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        caxun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先把数组里面的数据清空,然后刷新一下再加载
                adapter.datas.clear();
                // The list stays empty while the new request runs. If the reply lacks
                // "passengers", it stays empty afterwards too.
                adapter.notifyDataSetChanged();
                loadMessageData();
            }
        });
        // Null if the caller gave no "orderid" extra; it is sent to the query as is.
        orderid = getIntent().getStringExtra("orderid");
        httpRequest = new HttpRequest(this);
        // The adapter is created before the first load, so the reply handler always has a list to
        // fill.
        adapter = new CporderdetailsAdapter();
        listContenta.setAdapter(adapter);
        loadMessageData();
        adapter.setOnItemDeleteClickListener(new CporderdetailsAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position, TextView sanchu) {
                // The request carries the row's ticket number, passenger name, ID type and ID
                // number. For example, row 0 gives [{"ticket_no":…, "passengername":…,
                // "passporttypeseid":…, "passportseno":…}].
                object = new JSONObject();
                array = new JSONArray();
                try {
                    object.put("ticket_no", adapter.datas.get(position).getTicket_no());
                    object.put("passengername", adapter.datas.get(position).getPassengersename());
                    object.put("passporttypeseid", adapter.datas.get(position).getPassporttypeseid());
                    object.put("passportseno", adapter.datas.get(position).getPassportseno());
                    array.put(object);
                    Log.e("打印拼接的json", "" + array);
                    // The JSON array is sent as a string, together with the row's TextView given
                    // by the adapter.
                    tuiPiao(array.toString(), sanchu);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void tuiPiao(String tickets, TextView v) {
        TextView view = (TextView) v.findViewById(R.id.tuipiao);
        // Refunds go against orderid1, the ID from the last query reply.
        httpRequest.Refund(orderid1, tickets, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Log.e("退票的返回值", "返回值" + result);
                // Whatever the server returns, its "msg" is shown; the list is not reloaded
                // afterwards.
                new ZQShowView(OrderDetailsActiviyi.this).setText(result.opt("msg").toString()).setOkListener(new OnOkListener() {
                    @Override
                    public void onOk() {
                    }
                }).show();
            }
        });
    }

    private void initEvent() {

    }

    public void loadMessageData() {
        // Always asks for page 1 of the given order.
        httpRequest.TicketInquiriess(1, orderid, new HttpResultImpl() {

            @Override
            public void handleSuccess(JSONObject result) {
                Log.e("订单详情返回值", "返回值：" + result);
                try {
                    // Throws if "result" is absent; the catch below then logs it, and no view
                    // changes.
                    JSONObject jsonObject = result.getJSONObject("result");
                    train_qi_name.setText(jsonObject.optString("from_station_name"));
                    train_duration.setText(jsonObject.optString("train_date"));
                    train_numbering.setText(jsonObject.optString("checi"));
                    train_zong_name.setText(jsonObject.optString("to_station_name"));
                    train_price.setText(jsonObject.optString("orderamount"));
                    // Status is kept as a string, and each branch below matches it exactly.
                    zhuangta = jsonObject.optString("status");
                    zhongjia = jsonObject.optString("orderamount");
                    orderid1 = jsonObject.optString("orderid");
                    // Header fields are set before passengers are parsed. A response without
                    // "passengers" still updates the header and the stored order ID and amount,
                    // and leaves the list as it was; otherwise the list is replaced.
                    String passengers = result.getString("passengers");
                    adapter.datas.clear();
                    // Parses the passengers string as a JSON array of TicketDetailData and appends
                    // it to the just-cleared list.
                    adapter.addAll(GsonUtil.parseJsonArrayWithGson(passengers, TicketDetailData.class));
                    adapter.notifyDataSetChanged();
                    Log.e("订单状态查询", zhuangta);
                    // Only "2" (seat held, awaiting payment) shows the pay button, and only "3"
                    // and "4" show the refund button. For example, "4" shows "出票成功", hides pay and
                    // shows refund. A code outside 0–8 leaves the label and both buttons as they
                    // were before this reply.
                    if (zhuangta.equals("1")) {
                        zhuangtai.setText("订单失败");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.GONE);
                    } else if (zhuangta.equals("2")) {
                        zhuangtai.setText("占座成功，等待支付");
                        zhifu.setVisibility(View.VISIBLE);
                        tuipiao.setVisibility(View.GONE);
                    } else if (zhuangta.equals("3")) {
                        zhuangtai.setText("等待出票");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.VISIBLE);
                    } else if (zhuangta.equals("4")) {
                        zhuangtai.setText("出票成功");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.VISIBLE);
                    } else if (zhuangta.equals("5")) {
                        zhuangtai.setText("出票失败");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.GONE);
                    } else if (zhuangta.equals("6")) {
                        zhuangtai.setText("正在退票");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.GONE);
                    } else if (zhuangta.equals("7")) {
                        zhuangtai.setText("有退票成功");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.GONE);
                    } else if (zhuangta.equals("8")) {
                        zhuangtai.setText("有退票失败");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.GONE);
                    } else if (zhuangta.equals("0")) {
                        zhuangtai.setText("待处理");
                        zhifu.setVisibility(View.GONE);
                        tuipiao.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
