/*
 * Lists required documents as rows with a type label, a picture loaded by Glide, and an upload
 * button. Each ViewHolder binds one IllegalDocumentsDate through a generated data binding. A tap
 * on a row's button passes that row's position to the single listener given to
 * setOnItemDeleteClickListener, which must be set before any button is tapped.
 */
package com.belvodex.activity.me.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.belvodex.R;
import com.belvodex.databinding.ItemIllegalDocumentsBinding;
import com.belvodex.entity.IllegalDocumentsDate;
import com.belvodex.utils.baseadapter.BaseRecyclerViewAdapter;
import com.belvodex.utils.baseadapter.BaseRecyclerViewHolder;

public class IllegalDocumentsAdapter extends BaseRecyclerViewAdapter<IllegalDocumentsDate> {
    /**
     * One listener shared by all rows; a later call to the setter replaces it for every row.
     */
    private onItemDeleteListener mOnItemDeleteListener;
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base holder inflates item_illegal_documents and exposes the generated binding that
        // onBindViewHolder fills.
        return new IllegalDocumentsAdapter.ViewHolder(parent, R.layout.item_illegal_documents);
    }

    private class ViewHolder extends BaseRecyclerViewHolder <IllegalDocumentsDate,ItemIllegalDocumentsBinding >{
        ViewHolder(ViewGroup viewGroup, int layoutId) {
            super(viewGroup, layoutId);
        }
        public void onBindViewHolder(IllegalDocumentsDate messageData, final int position) {
            // Each type code from "A" to "Q" picks one fixed label naming the document to supply,
            // such as a licence scan, an original, or an ID copy; matching is exact and
            // case-sensitive, so "a" matches none of them.
            if(messageData.getType().equals("A")){
            binding.tvDocumentTypes.setText("行驶证正副本扫描件或照片");
            }else if(messageData.getType().equals("B")){
                binding.tvDocumentTypes.setText("行驶证原件");
            }else if(messageData.getType().equals("C")){
                binding.tvDocumentTypes.setText("行驶证四面扫描件");
            }else if(messageData.getType().equals("D")){
                binding.tvDocumentTypes.setText("车主身份证复印件");
            }else if(messageData.getType().equals("E")){
                binding.tvDocumentTypes.setText("身份证扫描件或照片");
            }else if(messageData.getType().equals("F")){
                binding.tvDocumentTypes.setText("交强险扫描件或照片");
            }else if(messageData.getType().equals("G")){
                binding.tvDocumentTypes.setText("交强险保单原件");
            }else if(messageData.getType().equals("H")){
                binding.tvDocumentTypes.setText("驾驶证扫描件或照片");
            }else if(messageData.getType().equals("I")){
                binding.tvDocumentTypes.setText("机动车登记证原件");
            }else if(messageData.getType().equals("J")){
                binding.tvDocumentTypes.setText("委托书扫描件");
            }else if(messageData.getType().equals("K")){
                binding.tvDocumentTypes.setText("组织机构代码证");
            }else if(messageData.getType().equals("L")){
                binding.tvDocumentTypes.setText("机动车登记证扫描件");
            }else if(messageData.getType().equals("M")){
                binding.tvDocumentTypes.setText("驾驶证正本正面");
            }else if(messageData.getType().equals("N")){
                binding.tvDocumentTypes.setText("驾驶证正本背面");
            }else if(messageData.getType().equals("O")){
                binding.tvDocumentTypes.setText("驾驶证副本正面");
            }else if(messageData.getType().equals("P")){
                binding.tvDocumentTypes.setText("行驶证正本正面");
            }else if(messageData.getType().equals("Q")){
                binding.tvDocumentTypes.setText("行驶证副本正面");
            }
            // The stored path is appended to a fixed base address to build the picture's location.
            Glide.with(binding.getRoot().getContext()).load("http://www.mall.example/" +messageData.getPath()).into(binding.ivDocumentImg);
            binding.btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from this bind, so the listener learns which row's button
                    // was tapped.
                    mOnItemDeleteListener.onDeleteClick(position);
                }
            });
        }
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    /**
     * Called with the adapter position of the row whose upload button was tapped.
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
}
