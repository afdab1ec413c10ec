/*
 * Shows one dynamic, picked by the "id" intent extra, with its author, time, text, like count,
 * image grid and comment list, and lets the user comment, reply to a comment and like the dynamic.
 * onCreate binds the views in initData, then initEvent creates the HttpRequest and adapter before
 * it calls loadMessageData, so the fetch callback can fill both. That callback fills the header
 * views and the shared fields pid, puid, rid and user_id, which the send and like listeners read
 * later. Tapping a level "1" comment puts the send button into reply mode through isPostComment
 * and selectedComment; a successful send reloads the whole dynamic.
 */
package com.belvodex.activity.me.friends;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.activity.me.adapter.DynamicDetailsAdapter;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.customeviews.NoScrollListView;
import com.belvodex.entity.DynamicDetailsData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.GsonUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态详情Activity
 */
public class DynamicDetailsActivity extends AppCompatActivity {
    /**
     * Created in initEvent and null until then, so loadMessageData and the click listeners only
     * work once initEvent has run.
     */
    private HttpRequest httpRequest = null;
    /**
     * 当前页码
     */
    private int currentPage = 1;
    /**
     * Backs the comment list. Each load replaces its datas, and the item click listener reads
     * datas by list position.
     */
    private DynamicDetailsAdapter adapter;
    /**
     * 是否为一级评论（否则为回复选中的评论）
     */
    private boolean isPostComment = true;
    /**
     * 被选中的评论
     */
    private DynamicDetailsData selectedComment;
    /**
     * Header avatar. It is bound but never filled by this class.
     */
    private CircleImageView item_details_photo;
    private TextView details_name;
    private TextView details_shijian;
    private TextView details_text;
    private TextView details_zanguo;
    /**
     * Slot used only when the dynamic has exactly one image.
     */
    private ImageView item_cf_image1;
    /**
     * Slots 2 and 3 form the two-image row inside jiu0. Slots 4 to 12 hold three to nine images in
     * order, starting at slot 4.
     */
    private ImageView item_cf_image2;
    private ImageView item_cf_image3;
    private ImageView item_cf_image4;
    private ImageView item_cf_image5;
    private ImageView item_cf_image6;
    private ImageView item_cf_image7;
    private ImageView item_cf_image8;
    private ImageView item_cf_image9;
    private ImageView item_cf_image10;
    private ImageView item_cf_image11;
    private ImageView item_cf_image12;
    /**
     * Comment list whose rows come from the adapter. A level "1" row can be tapped to reply to it.
     */
    private NoScrollListView details_pinglunl;
    /**
     * Shared input for both top-level comments and replies. Its text is cleared only after a send
     * succeeds.
     */
    private EditText details_pinglune;
    /**
     * Send button. Whether it posts a comment or a reply depends on isPostComment.
     */
    private TextView details_huif;
    /**
     * Dynamic id from the launching intent, sent with every load.
     */
    private String id;

    /**
     * Like icon, switched to the liked drawable by the load callback when islike is 1 and by a
     * successful like request.
     */
    private ImageView zan;
    /**
     * Image paths parsed from the dynamic's "imgs" field. It is a field so that code after the try
     * block can read it, and it is null until a parse succeeds.
     */
    private JSONArray array;
    /**
     * Image rows by count: jiu0 is shown only for exactly two images, jiu1 for three or more, jiu2
     * for four or more, and jiu3 for seven or more.
     */
    private LinearLayout jiu1;
    private LinearLayout jiu2;
    private LinearLayout jiu3;
    /**
     * Tap target for liking the dynamic.
     */
    private LinearLayout details_zan;
    private LinearLayout jiu0;


    /**
     * These fields are shared between the load callback and the send and like listeners.
     * loadMessageData fills them. A reply is sent with the selected comment's ids, which are not
     * stored here.
     */
    String user_id,pid, puid, level, rid, imgs, content;
    /**
     * The order of steps matters: the layout must be set before views are looked up, and id must
     * be read before initEvent triggers the first load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_details);
        // If the extra is absent, id is null and is passed to Foneinfo as it is.
        id=getIntent().getStringExtra("id");
        initData();
        initEvent();
    }

    /**
     * Only looks up views and assigns the fields. It must run before initEvent, because the
     * adapter and listeners attach to these views.
     */
    private void initData() {
        item_details_photo = (CircleImageView) findViewById(R.id.details_photo);
        details_name = (TextView) findViewById(R.id.details_name);
        details_shijian = (TextView) findViewById(R.id.details_shijian);
        details_text = (TextView) findViewById(R.id.details_text);
        details_zanguo = (TextView) findViewById(R.id.details_zanguo);
        details_pinglunl = (NoScrollListView) findViewById(R.id.details_pinglunl);
        details_pinglune = (EditText) findViewById(R.id.details_pinglune);
        details_huif = (TextView) findViewById(R.id.details_huif);
        item_cf_image1 = (ImageView) findViewById(R.id.item_cf_image1);
        item_cf_image2 = (ImageView) findViewById(R.id.item_cf_image2);
        item_cf_image3 = (ImageView) findViewById(R.id.item_cf_image3);
        item_cf_image4 = (ImageView) findViewById(R.id.item_cf_image4);
        item_cf_image5 = (ImageView) findViewById(R.id.item_cf_image5);
        item_cf_image6 = (ImageView) findViewById(R.id.item_cf_image6);
        item_cf_image7 = (ImageView) findViewById(R.id.item_cf_image7);
        item_cf_image8 = (ImageView) findViewById(R.id.item_cf_image8);
        item_cf_image9 = (ImageView) findViewById(R.id.item_cf_image9);
        item_cf_image10 = (ImageView) findViewById(R.id.item_cf_image10);
        item_cf_image11 = (ImageView) findViewById(R.id.item_cf_image11);
        item_cf_image12 = (ImageView) findViewById(R.id.item_cf_image12);
        zan = (ImageView) findViewById(R.id.zan);
        jiu1 = (LinearLayout) findViewById(R.id.jiu1);
        jiu2 = (LinearLayout) findViewById(R.id.jiu2);
        jiu3 = (LinearLayout) findViewById(R.id.jiu3);
        jiu0 = (LinearLayout) findViewById(R.id.jiu0);
        details_zan = (LinearLayout) findViewById(R.id.details_zan);

    }

    /**
     * Builds the request helper and adapter, starts the first load, and wires the send,
     * comment-tap and like listeners.
     */
    private void initEvent() {
        httpRequest = new HttpRequest(DynamicDetailsActivity.this);
        adapter = new DynamicDetailsAdapter();
        details_pinglunl.setAdapter(adapter);
        // Runs after setAdapter, so the callback's adapter update reaches the visible list.
        loadMessageData();

        details_huif.setOnClickListener(new View.OnClickListener() {
            // Sends the input text as a level "1" comment on the dynamic, or as a level "2" reply
            // to selectedComment when reply mode is on.
            @Override
            public void onClick(View v) {
                // A top-level comment sets only content, imgs and level. pid, puid and rid keep
                // the dynamic's own id and author from loadMessageData.
                String sendPid = pid, sendPuid = puid, sendRid = rid;
                // Both branches read the text and send no images. Only level and the three ids
                // differ between them.
                if (isPostComment) {
                    content = details_pinglune.getText().toString();
                    imgs = "";
                    level = "1";
                } else {
                    content = details_pinglune.getText().toString();
                    imgs = "";
                    level = "2";
                    // selectedComment is the comment that was tapped, so a reload in between
                    // does not change which comment is replied to.
                    sendPid = selectedComment.getId();
                    sendPuid = selectedComment.getUser_id();
                    sendRid = selectedComment.getRid();
                }
                // Empty input sends nothing and also leaves isPostComment as it is, so reply mode
                // survives an empty tap.
                if (content == "" || content.equals("") || content.length() == 0) {
                } else {
                    // Arguments go in the order content, imgs, pid, puid, level, rid. For a
                    // top-level comment on dynamic 42 by user 7, that is content, "", "42", "7",
                    // "1", "42".
                    httpRequest.Addfinfo(content, imgs, sendPid, sendPuid, level, sendRid, new HttpResultImpl() {
                        @Override
                        public void handleSuccess(JSONObject result) {
                            // Reloads the dynamic, so the new comment appears through a full list
                            // replacement and not a local insert.
                            loadMessageData();
                            // Cleared only on success, so the text stays in the box if the request
                            // fails.
                            details_pinglune.setText("");
                        }
                    });
                    // Reply mode ends as soon as the request is issued, not when it succeeds. The
                    // ids of a reply are not kept in pid, puid and rid.
                    isPostComment = true;
                }

            }
        });
        // Only rows whose level is "1" enter reply mode. Tapping any other row changes nothing, so
        // a reply cannot itself be replied to.
        details_pinglunl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes adapter.datas directly, so the list must show exactly the
                // adapter's rows in the same order.
                if (adapter.datas.get(position).getLevel().equals("1")) {
                    isPostComment = false;
                    selectedComment = adapter.datas.get(position);
                    // Opens the soft keyboard for the shared input so the reply can be typed right
                    // away. Flags 0 means no extra show behavior.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(details_pinglune, 0);


                }
            }
        });
        // Likes the dynamic using user_id and rid from the last successful load. Before any load
        // succeeds both are null.
        details_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 动态点赞
                httpRequest.Likefinfo(user_id, rid, "1", new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        // Logs the raw response under the tag "点赞返回值".
                        Log.e("点赞返回值",   "返回值："+result);
                        // The icon changes only after the server answers with success.
                        zan.setImageResource(R.drawable.yizhan_img);
                    }

                    });
            }
        });
    }

    /**
     * Fetches page currentPage of the dynamic with an empty type, then fills the header, the
     * shared ids, the comment list and the image grid from the first "result" entry.
     */
    private void loadMessageData() {
        String type = "";
        httpRequest.Foneinfo(currentPage, id,  type, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {

                try {
                    // The response is turned into text and parsed again. Only element 0 of
                    // "result" is used, and a missing or empty array throws JSONException, which
                    // is caught below.
                    JSONObject object = new JSONObject(result + "").getJSONArray("result").getJSONObject(0);
                    // "imgs" holds JSON array text with escaped slashes. Removing the backslashes
                    // turns ["a\/b.jpg"] into ["a/b.jpg"] before it is parsed.
                    String new_url = object.optString("imgs").replace("\\", "");
                    // If this parse throws, the rest of the header is skipped and array keeps its
                    // previous value, which is null on the first load.
                    array = new JSONArray(new_url);
                    details_name.setText(object.optString("user_name"));
                    details_shijian.setText(object.optString("cre_time"));
                    details_text.setText(object.optString("content"));
                    details_zanguo.setText("有" + object.optString("likecount") + "赞过我");
                    // pid and rid both take the dynamic's own id, and puid and user_id both take
                    // its author's id. These are the targets for top-level comments and likes.
                    pid = object.optString("id");
                    puid = object.optString("user_id");
                    rid = object.optString("id");
                    user_id = object.optString("user_id");
                    // The icon is set only when islike is 1, and is not reset when it is anything
                    // else.
                    if (object.optInt("islike")==1){
                        zan.setImageResource(R.drawable.yizhan_img);
                    }

                    // The list is cleared before new rows are added, so each load replaces the
                    // comments instead of appending to them.
                    adapter.datas.clear();
                    // The "child" field holds the comments as JSON text. GsonUtil maps it to
                    // DynamicDetailsData rows, each carrying the level, id, user_id and rid that
                    // reply mode uses.
                    adapter.addAll(GsonUtil.parseJsonArrayWithGson(object.optString("child"), DynamicDetailsData.class));
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Skips the grid when no image list has ever been parsed.
                if (array == null) {
                    return;
                }

                // The image count picks the slots. One image goes to slot 1, two go to slots 2 and
                // 3, and three to nine fill slots from 4 onward. Any other count shows no images.
                if (array.length() == 1) {
                    item_cf_image1.setVisibility(View.VISIBLE);
                    // Each path is joined to the server base path. Glide shows picloaderr if a
                    // load fails.
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image1);
                } else if (array.length() == 2) {
                    jiu0.setVisibility(View.VISIBLE);
                    item_cf_image2.setVisibility(View.VISIBLE);
                    item_cf_image3.setVisibility(View.VISIBLE);

                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image2);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image3);
                } else if (array.length() == 3) {
                    jiu1.setVisibility(View.VISIBLE);
                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                } else if (array.length() == 4) {
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);

                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);

                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                } else if (array.length() == 5) {
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);

                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);

                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                } else if (array.length() == 6) {
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);

                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);

                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(5)).error(R.drawable.picloaderr).into(item_cf_image9);
                } else if (array.length() == 7) {
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    jiu3.setVisibility(View.VISIBLE);

                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);
                    item_cf_image10.setVisibility(View.VISIBLE);

                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(5)).error(R.drawable.picloaderr).into(item_cf_image9);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(6)).error(R.drawable.picloaderr).into(item_cf_image10);
                } else if (array.length() == 8) {
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    jiu3.setVisibility(View.VISIBLE);

                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);
                    item_cf_image10.setVisibility(View.VISIBLE);
                    item_cf_image11.setVisibility(View.VISIBLE);

                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(5)).error(R.drawable.picloaderr).into(item_cf_image9);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(6)).error(R.drawable.picloaderr).into(item_cf_image10);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(7)).error(R.drawable.picloaderr).into(item_cf_image11);
                } else if (array.length() == 9) {
                    jiu1.setVisibility(View.VISIBLE);
                    jiu2.setVisibility(View.VISIBLE);
                    jiu3.setVisibility(View.VISIBLE);

                    item_cf_image4.setVisibility(View.VISIBLE);
                    item_cf_image5.setVisibility(View.VISIBLE);
                    item_cf_image6.setVisibility(View.VISIBLE);
                    item_cf_image7.setVisibility(View.VISIBLE);
                    item_cf_image8.setVisibility(View.VISIBLE);
                    item_cf_image9.setVisibility(View.VISIBLE);
                    item_cf_image10.setVisibility(View.VISIBLE);
                    item_cf_image11.setVisibility(View.VISIBLE);
                    item_cf_image12.setVisibility(View.VISIBLE);

                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(5)).error(R.drawable.picloaderr).into(item_cf_image9);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(6)).error(R.drawable.picloaderr).into(item_cf_image10);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(7)).error(R.drawable.picloaderr).into(item_cf_image11);
                    Glide.with(DynamicDetailsActivity.this).load("http://www.app-server.example/" + array.opt(8)).error(R.drawable.picloaderr).into(item_cf_image12);
                }


            }
        });

    }

}
