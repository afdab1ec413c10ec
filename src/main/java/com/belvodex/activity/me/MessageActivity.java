/*
 * Message centre list, filled by a single request into MessageDataAdapter, with MessageData as the
 * row type. Tapping a row sends that message's title and article id to MessageInfoActivity.
 */
package com.belvodex.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvodex.R;
import com.belvodex.activity.me.adapter.MessageDataAdapter;
import com.belvodex.entity.MessageData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultArrayImpl;
import com.smile.titlebar.ZQTitleView;

/**
 * Message centre: the list of messages; a row opens it in MessageInfoActivity.
 */
public class MessageActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    private MessageDataAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        titleView.setTitleText("消息中心");
        adapter = new MessageDataAdapter();
        listContent.setAdapter(adapter);
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes the adapter's datas directly. No header is added to
                // this list, so positions line up with the data.
                MessageData data = adapter.datas.get(position);
                Intent intent = new Intent(MessageActivity.this, MessageInfoActivity.class);
                intent.putExtra("title", data.getTitle());
                // The receiving screen must read this exact key.
                intent.putExtra("arrtical_id", data.getArticle_id());
                startActivity(intent);
            }
        });
        // There is one request on creation and no refresh or load-more, so the list holds whatever
        // this one response gives.
        new HttpRequest(this).xiaoxi(1, new HttpResultArrayImpl<>(adapter, MessageData.class));
    }
}
