/*
 * Binds each ticket passenger in a shared data list to a row of name, ticket type and numbering
 * fields, and writes typed text straight back into that list. MyBaseAdapter supplies the data
 * list, the row layout from getItemResource and a holder that finds views by id. Type "1" rows
 * edit the numbering inline and show a document row, while type "2" rows show the numbering as
 * tappable text. Three separate listeners receive the row position for delete, numbering and
 * document taps, and each must be set before its view can be tapped.
 */
package com.belvodex.activity.me.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvodex.R;
import com.belvodex.entity.AddTicketData;
import com.belvodex.utils.base.MyBaseAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 提交订单联系联系人
 */

public class FillOrderAdapter extends MyBaseAdapter<AddTicketData> {
    /**
     * Receives the row position when a row's delete icon is tapped.
     */
    private onItemDeleteListener   mOnItemDeleteListener;
    /**
     * Receives the row position when a type "2" row's read-only numbering text is tapped.
     */
    private onItemDeleteListener2   mOnItemDeleteListener2;
    /**
     * Receives the row position when a row's document text is tapped.
     */
    private onItemDeleteListener3   mOnItemDeleteListener3;

    private HashMap<String, AddTicketData> selMap = new HashMap<String, AddTicketData>();
    public FillOrderAdapter() {
    }

    public FillOrderAdapter(List<AddTicketData> datas) {
        super(datas);
    }


    @Override
    public int getItemResource() {
        return R.layout.item_rder;
    }

    /**
     * Position of the row whose name field was last touched, or -1; the next bind of that position
     * gives the field focus again and resets this to -1, so focus comes back once after a list
     * refresh.
     */
    private int index=-1;
    /**
     * Same as index, but for the editable numbering field.
     */
    private int index1=-1;
    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        final TextView item_rder_typesOf = (TextView) holder.getView(R.id.item_rder_typesOf);
        final EditText item_rder_name= (EditText) holder.getView(R.id.item_rder_name);
        final TextView et_rder_ocument= (TextView) holder.getView(R.id.et_rder_ocument);
        final TextView rder_numbering_bianhao_tv= (TextView) holder.getView(R.id.rder_numbering_bianhao_tv);
        final TextView rder_ocument= (TextView) holder.getView(R.id.rder_ocument);
        final  EditText rder_numbering_bianhao= (EditText) holder.getView(R.id.rder_numbering_bianhao);
        ImageView shanchu= (ImageView) holder.getView(R.id.shanchu);
        LinearLayout zhengjian= (LinearLayout) holder.getView(R.id.zhengjian);
        final   AddTicketData messageData = datas.get(position);
        // A reused row first drops the watchers of the row it was drawn for before.
        item_rder_name.removeTextChangedListener((TextWatcher) item_rder_name.getTag());
        rder_numbering_bianhao.removeTextChangedListener((TextWatcher) rder_numbering_bianhao.getTag());
        // The fields are filled only after the old watchers are gone, so this setText cannot write
        // its text into the item the row showed before.
        item_rder_name.setText(messageData.getName());
        // Adult rows let the user type the numbering and show the document row, whose text comes
        // from getDocument2(); the read-only numbering text is hidden.
        if(messageData.getTypesOf().equals("1")){
           item_rder_typesOf.setText("成人票"); //1是成人票 2是儿童票
            et_rder_ocument.setVisibility(View.GONE);
            zhengjian.setVisibility(View.VISIBLE);
            rder_numbering_bianhao.setText(messageData.getNumbering());
            rder_numbering_bianhao.setVisibility(View.VISIBLE);
            rder_numbering_bianhao_tv.setVisibility(View.GONE);
            rder_ocument.setText(messageData.getDocument2());
        }else if(messageData.getTypesOf().equals("2")){
            rder_numbering_bianhao_tv.setText(messageData.getNumbering());
            item_rder_typesOf.setText("儿童票");
            et_rder_ocument.setVisibility(View.VISIBLE);
            zhengjian.setVisibility(View.GONE);
            rder_numbering_bianhao.setVisibility(View.GONE);
            rder_numbering_bianhao_tv.setVisibility(View.VISIBLE);
        }
        // Each listener captures the position of this bind, so a reused row always reports the
        // item it shows now.
        rder_numbering_bianhao_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemDeleteListener2.onDeleteClick(position);
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemDeleteListener.onDeleteClick(position);
            }
        });

        // Typed text is written back to the item at this position, so the data list keeps edits
        // after the row scrolls away. Each field keeps its watcher in its tag.
        item_rder_name.setTag(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.get(position).setName(s.toString());
            }
        });
        item_rder_name.addTextChangedListener((TextWatcher) item_rder_name.getTag());
        rder_numbering_bianhao.setTag(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                datas.get(position).setNumbering(s.toString());
                Log.e("11111111",""+datas.get(position).getNumbering());
            }
        });
        rder_numbering_bianhao.addTextChangedListener((TextWatcher) rder_numbering_bianhao.getTag());
        rder_ocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               mOnItemDeleteListener3.onDeleteClick(position);
            }
        });

        item_rder_name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Recording only on ACTION_UP marks the field the user tapped; returning false
                // leaves the touch to the EditText, so its cursor and keyboard still work.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    index=position;
                }
                return false;

            }
        });
        rder_numbering_bianhao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    index1=position;
                }
                return false;
            }
        });

        // Focus is cleared first so a recycled row does not keep focus meant for another item; for
        // example, with index 3 only the bind of position 3 refocuses the name field and puts the
        // cursor after its last character.
        item_rder_name.clearFocus();
        if (index != -1 && index == position) {
            item_rder_name.requestFocus();
            item_rder_name.setSelection(item_rder_name.getText().length());
            index = -1;
        }
        rder_numbering_bianhao.clearFocus();
        if (index1 != -1 && index1 == position) {
            rder_numbering_bianhao.requestFocus();
            rder_numbering_bianhao.setSelection(rder_numbering_bianhao.getText().length());
            index1 = -1;
        }

        return convertView;
    }
    /**
     * The three setters share one name, and Java picks one by the interface type of the listener
     * passed in.
     */
    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener){
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }
    public void setOnItemDeleteClickListener(onItemDeleteListener2 mOnItemDeleteListener){
        this.mOnItemDeleteListener2 = mOnItemDeleteListener;
    }
    public void setOnItemDeleteClickListener(onItemDeleteListener3 mOnItemDeleteListener){
        this.mOnItemDeleteListener3 = mOnItemDeleteListener;
    }
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }
    public interface onItemDeleteListener2 {
        void onDeleteClick(int i);
    }

    public interface onItemDeleteListener3 {
        void onDeleteClick(int i);
    }
    /**
     * Returns the adapter's own map, not a copy, so changes made by callers change the adapter's
     * state.
     */
    public   HashMap<String, AddTicketData> getSelMap() {
        return selMap;
    }

}
