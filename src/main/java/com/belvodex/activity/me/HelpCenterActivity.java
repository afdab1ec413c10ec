/*
 * Shows a list of help articles fetched from the server and opens MessageInfoActivity for the
 * article tapped. initData sets the title, attaches the adapter and starts the request, then
 * initEvent adds the tap handler, which reads the article id from the adapter's items.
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

public class HelpCenterActivity extends AppCompatActivity {
    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.list_content)
    ListView listContent;

    private MessageDataAdapter adapter = null;
    private HttpRequest httpRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_message layout; the title is changed in initData.
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initData();
        initEvent();
    }

    private void initData() {
        titleView.setTitleText("帮助中心");
        httpRequest = new HttpRequest(this);
        adapter = new MessageDataAdapter();
        listContent.setAdapter(adapter);

        loadMessageData();
    }

    private void initEvent() {
        listContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HelpCenterActivity.this, MessageInfoActivity.class);
                // Items in adapter.datas are cast to MessageData, matching the class passed to
                // HttpResultArrayImpl; the id is sent under the key "arrtical_id".
                intent.putExtra("arrtical_id", ((MessageData) adapter.datas.get(position)).getArticle_id());
                startActivity(intent);
            }
        });
    }

    private void loadMessageData() {
        // The adapter and item class are handed to HttpResultArrayImpl along with the request code
        // 1.
        httpRequest.helpCenter(1, new HttpResultArrayImpl(adapter, MessageData.class));
    }

}
