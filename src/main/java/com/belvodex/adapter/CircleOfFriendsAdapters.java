/*
 * Binds one feed entry to each list row. It fills the avatar, name, time, text and like count from
 * a CircleOfFriendsData item, then parses the entry's imgs and child strings as JSON arrays to lay
 * out up to nine pictures and up to three replies. Each bind first hides the reply and picture
 * views and then reveals only the slots the counts call for, because row views are reused across
 * positions. The like and comment buttons pass the row position to listeners that the host
 * registers through the overloaded setOnItemDeleteClickListener setters.
 */
package com.belvodex.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.customeviews.CircleImageView;
import com.belvodex.entity.CircleOfFriendsData;
import com.belvodex.utils.base.MyBaseAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The datas list is inherited from MyBaseAdapter and the ViewHolder arrives as a parameter; this
 * class only names the row layout and fills each row from the entry at the given position.
 */
public class CircleOfFriendsAdapters extends MyBaseAdapter<CircleOfFriendsData> {
    /**
     * Receives like-button taps with the row position and the row's like icon; called from the
     * item_cf_dianzan click handler.
     */
    private onItemDeleteListener1 mOnItemDeleteListener1;
    /**
     * Receives comment-button taps with the row position only; called from the item_cf_pinglun
     * click handler.
     */
    private onItemDeleteListener2 mOnItemDeleteListener2;
    /**
     * Third callback slot, filled through the overload that takes an onItemDeleteListener3.
     */
    private onItemDeleteListener3 mOnItemDeleteListener3;


    /**
     * Layout used for every row; every id looked up in getItemView must exist in it.
     */
    @Override
    public int getItemResource() {
        return R.layout.item_circle_friends;
    }


    /**
     * Resolves child views by id through holder, binds text, icon, replies and pictures in that
     * order, then attaches click handlers. convertView must be the inflated row and not null,
     * because Glide.with(convertView.getContext()) and the return value both use it.
     */
    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {


        //头像
        CircleImageView item_cf_photo = holder.getView(R.id.item_cf_photo);
        //用户名
        TextView item_cf_name = holder.getView(R.id.item_cf_name);
        //时间
        TextView item_cf_shijian = holder.getView(R.id.item_cf_shijian);
        LinearLayout item_cf_shanchu = holder.getView(R.id.item_cf_shanchu);
        // The avatar URL is the fixed host prefix plus the entry's head_pic path; if Glide cannot
        // load it, the picloaderr drawable is shown instead.
        Glide.with(convertView.getContext()).load("http://www.images.example/" + datas.get(position).getHead_pic()).error(R.drawable.picloaderr).into(item_cf_photo);
        //内容
        TextView item_cf_text = holder.getView(R.id.item_cf_text);
        //全文
        TextView item_cf_qtext = holder.getView(R.id.item_cf_qtext);
        //九宫格
        ImageView item_cf_image1 = holder.getView(R.id.item_cf_image1);
        // The like icon; on a like tap it is also passed to onDeleteClick1, giving the listener
        // the view whose drawable shows the like state.
        ImageView item_cf_dianzantu = holder.getView(R.id.item_cf_dianzantu);
        ImageView item_cf_image2 = holder.getView(R.id.item_cf_image2);
        ImageView item_cf_image3 = holder.getView(R.id.item_cf_image3);
        ImageView item_cf_image4 = holder.getView(R.id.item_cf_image4);
        ImageView item_cf_image5 = holder.getView(R.id.item_cf_image5);
        ImageView item_cf_image6 = holder.getView(R.id.item_cf_image6);
        ImageView item_cf_image7 = holder.getView(R.id.item_cf_image7);
        ImageView item_cf_image8 = holder.getView(R.id.item_cf_image8);
        ImageView item_cf_image9 = holder.getView(R.id.item_cf_image9);
        ImageView item_cf_image10 = holder.getView(R.id.item_cf_image10);
        ImageView item_cf_image11 = holder.getView(R.id.item_cf_image11);
        ImageView item_cf_image12 = holder.getView(R.id.item_cf_image12);
        //有多少人赞过
        TextView item_cf_zanshuliang = holder.getView(R.id.item_cf_zanshuliang);
        //点赞按钮
        LinearLayout item_cf_dianzan = holder.getView(R.id.item_cf_dianzan);
        //评论按钮
        LinearLayout item_cf_pinglun = holder.getView(R.id.item_cf_pinglun);
        //九宫格布局
        LinearLayout jiu1 = holder.getView(R.id.jiu1);
        LinearLayout jiu2 = holder.getView(R.id.jiu2);
        LinearLayout jiu3 = holder.getView(R.id.jiu3);
        // jiu0 is made visible only for exactly two pictures, and jiu1 to jiu3 only for three or
        // more.
        LinearLayout jiu0 = holder.getView(R.id.jiu0);


        // These text fields are overwritten on every bind, so a reused row never shows the
        // previous position's text and needs no reset.
        item_cf_name.setText(datas.get(position).getUser_name());
        item_cf_shijian.setText(datas.get(position).getCre_time());
        item_cf_text.setText(datas.get(position).getContent());
         // The like count is wrapped in a fixed sentence; for likecount 12 the view reads 有12人赞过.
         item_cf_zanshuliang.setText("有" + datas.get(position).getLikecount() + "人赞过");
        //二级评论的
        LinearLayout pl_1 = holder.getView(R.id.pl_1);
        // Slot n shows reply n-1: name1_n gets user_name, name2_n gets to_name, text_n gets
        // content, and huifu_n is a label toggled together with name2_n.
        TextView item_details_name1_1 = holder.getView(R.id.item_details_name1_1);
        TextView item_details_huifu_1 = holder.getView(R.id.item_details_huifu_1);
        TextView item_details_name2_1 = holder.getView(R.id.item_details_name2_1);
        TextView item_details_text_1 = holder.getView(R.id.item_details_text_1);
        LinearLayout pl_2 = holder.getView(R.id.pl_2);
        TextView item_details_name1_2 = holder.getView(R.id.item_details_name1_2);
        TextView item_details_huifu_2 = holder.getView(R.id.item_details_huifu_2);
        TextView item_details_name2_2 = holder.getView(R.id.item_details_name2_2);
        TextView item_details_text_2 = holder.getView(R.id.item_details_text_2);
        LinearLayout pl_3 = holder.getView(R.id.pl_3);
        TextView item_details_name1_3 = holder.getView(R.id.item_details_name1_3);
        TextView item_details_huifu_3 = holder.getView(R.id.item_details_huifu_3);
        TextView item_details_name2_3 = holder.getView(R.id.item_details_name2_3);
        TextView item_details_text_3 = holder.getView(R.id.item_details_text_3);
        //点赞图片
        if (datas.get(position).getIslike() == 0) {
            // islike 0 selects zanguo_img and 1 selects yizhan_img; any other value leaves
            // whatever drawable the reused view already held.
            item_cf_dianzantu.setImageResource(R.drawable.zanguo_img);
        } else if (datas.get(position).getIslike() == 1) {
            item_cf_dianzantu.setImageResource(R.drawable.yizhan_img);
        }
        // Both arrays are parsed before any visibility reset. If either string is not a JSON
        // array, the JSONException skips every reply and picture step, and the row keeps the
        // visibility it had for its previous position.
        try {
            // imgs holds image paths; each one is appended to the same host prefix as the avatar.
            JSONArray jsonArray = new JSONArray(datas.get(position).getImgs());
            // child holds the replies; each element is read for user_name, to_name, content and
            // level.
            JSONArray json = new JSONArray(datas.get(position).getChild());
            // Logs the parsed replies at error level on every bind.
            Log.e("评论的数据", "" + json);
            // Hiding slots 2 and 3 and every reply-target view first lets each branch turn on only
            // what it uses. Without it, a row reused from a post with three replies would keep
            // stale slots. pl_1 is not reset here because every length sets it explicitly in a
            // branch below.
            pl_2.setVisibility(View.GONE);
            pl_3.setVisibility(View.GONE);
            item_details_huifu_1.setVisibility(View.GONE);
            item_details_name2_1.setVisibility(View.GONE);
            item_details_huifu_2.setVisibility(View.GONE);
            item_details_name2_2.setVisibility(View.GONE);
            item_details_huifu_3.setVisibility(View.GONE);
            item_details_name2_3.setVisibility(View.GONE);
            // One reply fills only slot pl_1. The other slots stay hidden from the reset
            // above.
            if (json.length() == 1) {
                // pl_1 is set visible explicitly because a row reused from a post with no replies
                // had it hidden.
                pl_1.setVisibility(View.VISIBLE);
                JSONObject json1 = json.getJSONObject(0);
                item_details_name1_1.setText(json1.optString("user_name"));
                item_details_name2_1.setText(json1.optString("to_name"));
                item_details_text_1.setText(json1.optString("content"));
                // Only level "2" reveals the 回复 label and the to_name view for this slot. Any
                // other level leaves them hidden. optString gives "" when a key is
                // absent, so a missing field shows as empty text rather than throwing.
                if ("2".equals(json1.optString("level"))) {
                    item_details_huifu_1.setVisibility(View.VISIBLE);
                    item_details_name2_1.setVisibility(View.VISIBLE);
                }
            } else if (json.length() == 2) {
                // Two replies fill pl_1 and pl_2 from indices 0 and 1; pl_3 stays hidden from the
                // reset.
                pl_1.setVisibility(View.VISIBLE);
                pl_2.setVisibility(View.VISIBLE);
                JSONObject json1 = json.getJSONObject(0);
                JSONObject json2 = json.getJSONObject(1);
                item_details_name1_1.setText(json1.optString("user_name"));
                item_details_name2_1.setText(json1.optString("to_name"));
                item_details_text_1.setText(json1.optString("content"));
                if ("2".equals(json1.optString("level"))) {
                    item_details_huifu_1.setVisibility(View.VISIBLE);
                    item_details_name2_1.setVisibility(View.VISIBLE);
                }
                item_details_name1_2.setText(json2.optString("user_name"));
                item_details_name2_2.setText(json2.optString("to_name"));
                item_details_text_2.setText(json2.optString("content"));
                if ("2".equals(json2.optString("level"))) {
                    item_details_huifu_2.setVisibility(View.VISIBLE);
                    item_details_name2_2.setVisibility(View.VISIBLE);
                }
            } else if (json.length() >= 3) {
                // Three or more replies fill the three slots from indices 0 to 2 only, so a list
                // of twelve replies still shows just the first three.
                pl_1.setVisibility(View.VISIBLE);
                pl_2.setVisibility(View.VISIBLE);
                pl_3.setVisibility(View.VISIBLE);
                JSONObject json1 = json.getJSONObject(0);
                JSONObject json2 = json.getJSONObject(1);
                JSONObject json3 = json.getJSONObject(2);
                item_details_name1_1.setText(json1.optString("user_name"));
                item_details_name2_1.setText(json1.optString("to_name"));
                item_details_text_1.setText(json1.optString("content"));
                if ("2".equals(json1.optString("level"))) {
                    item_details_huifu_1.setVisibility(View.VISIBLE);
                    item_details_name2_1.setVisibility(View.VISIBLE);
                }
                item_details_name1_2.setText(json2.optString("user_name"));
                item_details_name2_2.setText(json2.optString("to_name"));
                item_details_text_2.setText(json2.optString("content"));
                if ("2".equals(json2.optString("level"))) {
                    item_details_huifu_2.setVisibility(View.VISIBLE);
                    item_details_name2_2.setVisibility(View.VISIBLE);
                }
                item_details_name1_3.setText(json3.optString("user_name"));
                item_details_name2_3.setText(json3.optString("to_name"));
                item_details_text_3.setText(json3.optString("content"));
                if ("2".equals(json3.optString("level"))) {
                    item_details_huifu_3.setVisibility(View.VISIBLE);
                    item_details_name2_3.setVisibility(View.VISIBLE);
                }
            } else if (json.length() == 0) {
                // With no replies all three slots are hidden; pl_2 and pl_3 already were, so the
                // only real change is pl_1.
                pl_1.setVisibility(View.GONE);
                pl_2.setVisibility(View.GONE);
                pl_3.setVisibility(View.GONE);
            }
            //处理好九宫格
            // All three grid rows and all twelve image slots are hidden first; each branch below
            // then shows only what its count needs.
            jiu1.setVisibility(View.GONE);
            jiu2.setVisibility(View.GONE);
            jiu3.setVisibility(View.GONE);
            item_cf_image1.setVisibility(View.GONE);
            item_cf_image2.setVisibility(View.GONE);
            item_cf_image3.setVisibility(View.GONE);
            item_cf_image4.setVisibility(View.GONE);
            item_cf_image5.setVisibility(View.GONE);
            item_cf_image6.setVisibility(View.GONE);
            item_cf_image7.setVisibility(View.GONE);
            item_cf_image8.setVisibility(View.GONE);
            item_cf_image9.setVisibility(View.GONE);
            item_cf_image10.setVisibility(View.GONE);
            item_cf_image11.setVisibility(View.GONE);
            item_cf_image12.setVisibility(View.GONE);
            // One picture goes to image1 alone and no grid row is made visible. Zero pictures
            // match no branch and leave every slot hidden.
            if (jsonArray.length() == 1) {
                item_cf_image1.setVisibility(View.VISIBLE);
                // jsonArray.get returns the raw element, and string concatenation appends its text
                // form to the host prefix.
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image1);

            } else if (jsonArray.length() == 2) {
                // Two pictures use jiu0 with image2 and image3, filled from indices 0 and 1.
                jiu0.setVisibility(View.VISIBLE);
                item_cf_image2.setVisibility(View.VISIBLE);
                item_cf_image3.setVisibility(View.VISIBLE);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image2);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image3);

            } else if (jsonArray.length() == 3) {
                // From three pictures on, picture i goes into image(i+4) in array order, so three
                // pictures fill image4 to image6 inside jiu1.
                jiu1.setVisibility(View.VISIBLE);
                item_cf_image4.setVisibility(View.VISIBLE);
                item_cf_image5.setVisibility(View.VISIBLE);
                item_cf_image6.setVisibility(View.VISIBLE);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(2)).error(R.drawable.picloaderr).into(item_cf_image6);

            } else if (jsonArray.length() == 4) {
                // Four to six pictures also open jiu2. For five, indices 0 to 4 go to image4 to
                // image8, and image9 stays hidden from the reset.
                jiu1.setVisibility(View.VISIBLE);
                jiu2.setVisibility(View.VISIBLE);
                item_cf_image4.setVisibility(View.VISIBLE);
                item_cf_image5.setVisibility(View.VISIBLE);
                item_cf_image6.setVisibility(View.VISIBLE);
                item_cf_image7.setVisibility(View.VISIBLE);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(3)).error(R.drawable.picloaderr).into(item_cf_image7);

            } else if (jsonArray.length() == 5) {
                jiu1.setVisibility(View.VISIBLE);
                jiu2.setVisibility(View.VISIBLE);
                item_cf_image4.setVisibility(View.VISIBLE);
                item_cf_image5.setVisibility(View.VISIBLE);
                item_cf_image6.setVisibility(View.VISIBLE);
                item_cf_image7.setVisibility(View.VISIBLE);
                item_cf_image8.setVisibility(View.VISIBLE);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(4)).error(R.drawable.picloaderr).into(item_cf_image8);

            } else if (jsonArray.length() == 6) {
                jiu1.setVisibility(View.VISIBLE);
                jiu2.setVisibility(View.VISIBLE);
                item_cf_image4.setVisibility(View.VISIBLE);
                item_cf_image5.setVisibility(View.VISIBLE);
                item_cf_image6.setVisibility(View.VISIBLE);
                item_cf_image7.setVisibility(View.VISIBLE);
                item_cf_image8.setVisibility(View.VISIBLE);
                item_cf_image9.setVisibility(View.VISIBLE);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(5)).error(R.drawable.picloaderr).into(item_cf_image9);

            } else if (jsonArray.length() == 7) {
                // Seven or eight pictures open all three rows jiu1 to jiu3. Seven fill image4 to
                // image10, leaving image11 and image12 hidden.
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
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(5)).error(R.drawable.picloaderr).into(item_cf_image9);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(6)).error(R.drawable.picloaderr).into(item_cf_image10);

            } else if (jsonArray.length() == 8) {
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
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(5)).error(R.drawable.picloaderr).into(item_cf_image9);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(6)).error(R.drawable.picloaderr).into(item_cf_image10);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(7)).error(R.drawable.picloaderr).into(item_cf_image11);

            } else if (jsonArray.length() >= 9) {
                // Nine or more pictures fill all nine slots, image4 to image12, from indices 0 to
                // 8. Later entries are not shown, so a post with eleven paths displays its first
                // nine.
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
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(0)).error(R.drawable.picloaderr).into(item_cf_image4);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(1)).error(R.drawable.picloaderr).into(item_cf_image5);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(2)).error(R.drawable.picloaderr).into(item_cf_image6);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(3)).error(R.drawable.picloaderr).into(item_cf_image7);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(4)).error(R.drawable.picloaderr).into(item_cf_image8);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(5)).error(R.drawable.picloaderr).into(item_cf_image9);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(6)).error(R.drawable.picloaderr).into(item_cf_image10);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(7)).error(R.drawable.picloaderr).into(item_cf_image11);
                Glide.with(convertView.getContext()).load("http://www.images.example/" + jsonArray.get(8)).error(R.drawable.picloaderr).into(item_cf_image12);

            }
        } catch (JSONException e) {
            // A parse failure is only printed; the text and avatar bound earlier stay, and the
            // click handlers below are still attached.
            e.printStackTrace();
        }

        // Handlers are reattached on every bind, so a reused row reports its current position; the
        // final position parameter is captured by each anonymous class.
        item_cf_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // A comment tap passes only the position. mOnItemDeleteListener2 must be registered
               // before the row is clicked, because the call is made without a null check.
               mOnItemDeleteListener2.onDeleteClick2(position);
            }
        });
        item_cf_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A like tap passes the position and item_cf_dianzantu, the icon whose drawable
                // the islike branch above chose; mOnItemDeleteListener1 must already be set.
                mOnItemDeleteListener1.onDeleteClick1(position, item_cf_dianzantu);
            }
        });
        // Returns the same row view it filled; the views fetched through holder are its children.
        return convertView;
    }

    /**
     * Three overloads share one name and are told apart only by the listener's declared type. A
     * lambda with a single int parameter fits both onItemDeleteListener2 and
     * onItemDeleteListener3, so such a call needs a cast or a typed variable to compile.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener1 mOnItemDeleteListener1) {
        this.mOnItemDeleteListener1 = mOnItemDeleteListener1;
    }

    /**
     * Registers the comment-button callback, replacing any earlier one.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener2 mOnItemDeleteListener2) {
        this.mOnItemDeleteListener2 = mOnItemDeleteListener2;
    }

    /**
     * Stores the third callback in mOnItemDeleteListener3, replacing any earlier one.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener3 mOnItemDeleteListener3) {
        this.mOnItemDeleteListener3 = mOnItemDeleteListener3;
    }

    /**
     * Callback for like taps; imag is the tapped row's like icon view.
     */
    public interface onItemDeleteListener1 {
        void onDeleteClick1(int position, ImageView imag);
    }

    /**
     * Callback for comment taps; position indexes the datas list of the tapped row.
     */
    public interface onItemDeleteListener2 {
        void onDeleteClick2(int position);
    }
    /**
     * Same shape as onItemDeleteListener2, so only the declared type decides which setter overload
     * receives an implementation.
     */
    public interface onItemDeleteListener3 {
        void onDeleteClick3(int position);
    }
}
