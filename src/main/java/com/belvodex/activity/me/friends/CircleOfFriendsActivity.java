/*
 * Shows a feed of posts under the user's saved nickname and avatar, loaded through Foneinfo with
 * type "1" while showAll is true and "2" otherwise. Tapping cf_xiangguan flips between the two
 * feeds and reloads, and cf_dongtai opens MadeDynamicActivity. A row tap and onDeleteClick2 both
 * open DynamicDetailsActivity with the post id, while onDeleteClick1 sends a like. Every reload
 * clears the adapter first, and loadSeq discards replies from requests that a newer load has
 * replaced. onRestart reloads, so returning from another page refreshes the feed.
 */
package com.belvodex.activity.me.friends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.adapter.CircleOfFriendsAdapters;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.CircleOfFriendsData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.mutils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈页面的应用
 */
public class CircleOfFriendsActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout cf_dongtai;
    private LinearLayout cf_xiangguan;
    private ListView dongtai;
    private int currentPage=1;
    private HttpRequest httpRequest = null;
    private CircleOfFriendsAdapters adapter;
    private String id = "";
    private TextView cf_name;
    private CircleImageView cf_photo;
    private TextView dongtaitext;
    /**
     * Selects the feed type in loadMessageData: true sends "1", false sends "2".
     */
    private boolean showAll=true;//查看所有消息
    private TextView cf_dianhua;
    /**
     * Counts loads; each reply compares its captured number with this and is dropped if a newer
     * load has started.
     */
    private int loadSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_friends);
        initData();
        initEvent();
    }

    private void initData() {
        cf_photo = (CircleImageView) findViewById(R.id.cf_photo);
        cf_dongtai = (LinearLayout) findViewById(R.id.cf_dongtai);
        cf_xiangguan = (LinearLayout) findViewById(R.id.cf_xiangguan);
        cf_name = (TextView) findViewById(R.id.cf_name);
        dongtaitext = (TextView) findViewById(R.id.dongtaitext);
        cf_dianhua = (TextView) findViewById(R.id.cf_dianhua);
        dongtai = (ListView) findViewById(R.id.dongtai);
        // Falls back to the default text when no nickname is saved.
        String nickName = SPUtils.share().getString("nickname", "暂无昵称");
        cf_name.setText(nickName);
        // Shows the default head picture when the saved URL fails to load.
        Glide.with(this)
                .load(SPUtils.share().getString("head_pic"))
                .error(R.drawable.bg_head_pic_man)
                .into(cf_photo);

        cf_dongtai.setOnClickListener(this);
        cf_xiangguan.setOnClickListener(this);
    }

    private void initEvent() {
        httpRequest = new HttpRequest(this);
        adapter = new CircleOfFriendsAdapters();
        dongtai.setAdapter(adapter);
        // The first load starts before the row listeners are set; they are only needed once the
        // user taps.
        loadMessageData(showAll);
        //跳转到详情页面
        adapter.setOnItemDeleteClickListener(new CircleOfFriendsAdapters.onItemDeleteListener2() {

            @Override
            public void onDeleteClick2(int position) {
                Intent intent = new Intent(CircleOfFriendsActivity.this, DynamicDetailsActivity.class);
                intent.putExtra("id", adapter.datas.get(position).getId());
                startActivity(intent);

            }
        });
        // This is an overload taking a different listener interface from the call above, so it
        // registers the like handler.
        adapter.setOnItemDeleteClickListener(new CircleOfFriendsAdapters.onItemDeleteListener1() {
            @Override
            public void onDeleteClick1(int position, ImageView item_cf_dianzantu) {
                // findViewById on the passed view returns that view or a child with the id, which
                // the reply then updates.
                final ImageView zan = (ImageView) (item_cf_dianzantu).findViewById(R.id.item_cf_dianzantu);
                // The item object is kept rather than its position, because the list may be
                // cleared and reloaded before the reply comes back.
                final CircleOfFriendsData liked = adapter.datas.get(position);
                String user_id = adapter.datas.get(position).getUser_id();
                String rid = adapter.datas.get(position).getId();
                String islike = "1";
                // islike is fixed at "1", so this only ever sends a like.
                httpRequest.Likefinfo(user_id, rid, islike, new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        Log.e("点赞返回值", "返回值：" + result);
                        // The icon is changed only while its row still shows the liked post.
                        if (adapter.datas.indexOf(liked) == dongtai.getPositionForView(zan)) {
                            zan.setImageResource(R.drawable.yizhan_img);
                        }
                    }
                });
            }
        });
        dongtai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CircleOfFriendsActivity.this, DynamicDetailsActivity.class);
                intent.putExtra("id", adapter.datas.get(position).getId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.cf_dongtai:
                //制作动态页面
                intent=new Intent(this, MadeDynamicActivity.class);
                break;
            case R.id.cf_xiangguan:
                // Rows are cleared before toggling so that the old feed is not shown under the new
                // label.
                adapter.datas.clear();
                adapter.notifyDataSetChanged();
                // Example: while showAll is true, a tap sets the label to "我的动态", makes showAll
                // false and loads type "2".
                if(showAll){
                    dongtaitext.setText("我的动态");
                    showAll=false;
                    loadMessageData(showAll);
                }else {
                    showAll =true;
                    dongtaitext.setText("全部动态");
                    loadMessageData(showAll);
                }
                break;
        }
        if (intent!=null){
            startActivity(intent);
        }
    }

    public void loadMessageData(boolean showAll) {
        String type="";
        if(showAll){
             type="1";
        }else {
             type="2";
        }
        // Captured by the callback to recognise stale replies.
        final int seq = ++loadSeq;
        httpRequest.Foneinfo(currentPage,id,type,new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                Log.e("朋友圈返回值", "返回值：" + result);
                if (seq != loadSeq) {
                    return;
                }
                try {
                    // Parses the "result" field as a JSON array string. If the key is missing,
                    // getString throws JSONException, which is only printed, and the list stays
                    // empty.
                    adapter.addAll(GsonUtil.parseJsonArrayWithGson(result.getString("result"), CircleOfFriendsData.class));
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        adapter.datas.clear();
        adapter.notifyDataSetChanged();
        loadMessageData(showAll);
    }
}
