/*
 * Shows uploaded shop images in a RecyclerView, followed by one extra add slot. Each image row
 * loads its picture with Glide from a URL built on image_url, and shows a delete icon when that
 * url is present. Tapping the icon sends a delete request by the image id and, on success, removes
 * the row from the shared list and rebinds every row. A tap on a whole item goes to
 * OnItemClickListener with the position kept in the view's tag.
 */
package com.belvodex.activity.shangjia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belvodex.R;
import com.belvodex.entity.OpenShopImageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.PerfectClickListener;
import com.belvodex.utils.mutils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class UploadImgAdapter2 extends RecyclerView.Adapter<UploadImgAdapter2.MyViewHolder> implements View.OnClickListener {
    /**
     * The list is held by reference, so rows removed after a delete also disappear from the
     * caller's list.
     */
    private ArrayList<OpenShopImageData> imgDatas = null;
    private onItemDeleteListener mOnItemDeleteListener;


    public UploadImgAdapter2(ArrayList<OpenShopImageData> imgDatas) {
        this.imgDatas = imgDatas;
    }

    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_upload_img, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        // One click handler serves every item view, and the tag set in onBindViewHolder tells it
        // which position was tapped.
        view.setOnClickListener(this);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemView.setTag(position);//将position保存在itemView的Tag中，以便点击时进行获取
        if (position == imgDatas.size()) {//最后一个显示加号图片
            holder.shanchu.setVisibility(View.GONE);
            holder.ibtnUploadimg.setImageResource(R.drawable.ic_upload_img_2);
        } else {
            Glide.with(holder.context)
                    .load("http://www.imgserver.example/" + imgDatas.get(position).getImage_url())
                    .centerCrop()
                    .crossFade()
                    .override(250, 250)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ibtnUploadimg);
            // The delete icon follows the bound row's own image_url.
            if(TextUtils.isEmpty(imgDatas.get(position).getImage_url())){
                holder.shanchu.setVisibility(View.GONE);
            }else{
                holder.shanchu.setVisibility(View.VISIBLE);
            }
            // The listener keeps this bind's position. It stays in step with the list because a
            // delete calls notifyDataSetChanged, which rebinds every row with fresh positions.
            holder.shanchu.setOnClickListener(new PerfectClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    shanchuimg(position, holder.context);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count is one more than the number of images, so an empty list still shows the add
        // slot: 3 images give 4 items, at positions 0 to 3.
        return imgDatas.size() + 1;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when no listener is set. For the add slot the reported position equals
        // imgDatas.size().
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageButton ibtnUploadimg;
        ImageView shanchu;
        Context context;

        public MyViewHolder(View itemView) {
            super(itemView);
            ibtnUploadimg = (ImageButton) itemView.findViewById(R.id.ibtn_upload_img);
            shanchu = (ImageView) itemView.findViewById(R.id.img_shanchu);
            context = itemView.getContext();
        }
    }


    /**
     * Asks the server to delete the image by its id. The local row is removed and the list rebound
     * only inside handleSuccess, so the list changes only after the server confirms.
     */
    private void shanchuimg(final int position, final Context context) {
        HttpRequest httpRequest = new HttpRequest(context);
        httpRequest.uploadShops3(imgDatas.get(position).getId(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                ToastUtils.showShortSafe("删除成功！");
                imgDatas.remove(position);
                notifyDataSetChanged();

            }
        });
    }

    //删除条目接口
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }


}
