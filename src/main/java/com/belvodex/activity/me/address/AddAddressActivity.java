/*
 * Collects a new delivery address and posts it to the server. The user can type a name and phone
 * or fill them from a system contact pick, which needs camera and contacts permission first. A
 * picker sets province, city and district, and a grid of four fixed labels sets the tag. A switch
 * sets the default flag. On success a dialog closes the screen when confirmed. On failure the
 * server's message is shown.
 */
package com.belvodex.activity.me.address;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

import com.belvodex.R;
import com.belvodex.customeviews.SwitchView;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.ViewHolder;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.titlebar.ZQTitleView;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddAddressActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.titleView)
    ZQTitleView titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_address_sel)
    Button btnAddressSel;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.gv_label)
    GridView gvLabel;
    @BindView(R.id.sv_default)
    SwitchView svDefault;

    /**
     * Each stays empty until the region picker returns, so a submit before picking sends empty
     * strings for all three.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Label sent with the address: the highlighted one, the first until another is tapped.
     */
    private String currentItem = "家";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        gvLabel.setAdapter(new GrideAdapter());
    }


    @OnClick({R.id.ibtn_add_contact, R.id.btn_address_sel, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The picker starts here only when permissions are already held. Otherwise the
            // request runs, and onPermissionsGranted starts the picker after the grant.
            case R.id.ibtn_add_contact:
                // Both CAMERA and READ_CONTACTS must already be held; holding only one still leads
                // to the request.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)) {
                    //激活系统通讯录选择界面
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                    startActivityForResult(intent, 0);
                } else {
                    requestCodeQRCodePermissions();
                }
                break;
            case R.id.btn_address_sel:
                popAddressSel();
                break;
            case R.id.btn_submit:
                addAddress();
                break;
        }
    }

    /**
     * EasyPermissions runs this method again once every permission is granted. By then
     * hasPermissions is true, so that run does nothing, and the picker is opened from
     * onPermissionsGranted.
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_GRANTED)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "读取联系人信息", REQUEST_PERMISSION_GRANTED, perms);
        }
    }

    /**
     * Submits the current field values as they are, with no check on the client. The default
     * switch is sent as "1" when on and "0" when off.
     */
    private void addAddress() {
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.addressAdd(etPhone.getText().toString(), province, city, district, etAddress.getText().toString(), currentItem, svDefault.isOpened() ? "1" : "0", etName.getText().toString(), new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                new ZQShowView(AddAddressActivity.this).setText("添加成功！")
                        .setOkListener(new OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        })
                        .show();
            }

            @Override
            public void handleFail(JSONObject result) {
                // Shows the server's msg, or the fixed failure text when the reply has no msg.
                new ZQShowView(AddAddressActivity.this).setText(result.optString("msg", "添加失败")).show();
            }
        });
    }

    private void popAddressSel() {
        // The callback writes all three region names together and shows them on the button
        // separated by tabs.
        AddressSelUtils.selPcc(this, new AddressSelUtils.OnAddressSelListener() {
            @Override
            public void onAddressSel(Province p, City c, County ct) {
                province = p.getAreaName();
                city = c.getAreaName();
                district = ct.getAreaName();
                btnAddressSel.setText(province + "\t" + city + "\t" + district);
            }
        });
    }

    private static final int REQUEST_PERMISSION_GRANTED = 1;

    /**
     * Every RESULT_OK result is treated as a contact pick, because requestCode is not checked.
     * Both picker launches use request code 0. Without contacts access the pick is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //返回成功
        if (resultCode == RESULT_OK && EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            // Resolver for the second query, which reads phone numbers from the data table by
            // contact id.
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            //查询获得联系人查询结果
            @SuppressWarnings("deprecation")
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
            // Only the first row of the picked contact's cursor is read for the name and id.
            cursor.moveToFirst();

            //获得联系人的名字
            String username = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            //条件为联系人ID
            String contactId = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));

            //获得DATA表中的电话号码，条件为联系人ID
            Cursor phone = reContentResolverol.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = ?",
                    new String[]{contactId},
                    null);
            // Each phone row overwrites the fields, so a contact with several numbers ends with
            // the last one. Spaces are removed, so "12 34 56" becomes "123456".
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etName.setText(username);
                etPhone.setText(usernumber.replace(" ", ""));
            }
            // Only the phone cursor is closed here; the first cursor came from managedQuery.
            phone.close();
        }
    }

    /**
     * Shows the fixed labels as buttons and keeps one selected index. A tap updates both
     * selectedItem and the activity's currentItem, then redraws so only the tapped button looks
     * selected.
     */
    private class GrideAdapter extends BaseAdapter {

        private ArrayList<String> mData = null;
        /**
         * Index 0 matches the starting currentItem, so the first label is highlighted and sent
         * until another is tapped.
         */
        private int selectedItem = 0;

        public int getSelectedItem() {
            return selectedItem;
        }

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }

        public GrideAdapter() {
            mData = new ArrayList<>();
            mData.add("家");
            mData.add("公司");
            mData.add("学校");
            mData.add("其他");
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View contentView, ViewGroup parent) {
            // A new row is inflated only when there is no recycled view to reuse.
            if (contentView == null) {
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_address_label, parent, false);
            }
            Button btnSelected = ViewHolder.get(contentView, R.id.btn_selected);
            btnSelected.setText(mData.get(position));
            // The listener is set again on every getView so a recycled button captures its current
            // position.
            btnSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItem = position;
                    currentItem=mData.get(position);
                    notifyDataSetChanged();
                }
            });
            // Both branches are needed because a recycled button may still carry the selected
            // state of another position.
            if (position == selectedItem) {
                btnSelected.setSelected(true);
            } else {
                btnSelected.setSelected(false);
            }
            return contentView;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Opens the contact picker with request code 0, the same as the direct launch in
     * onViewClicked.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //激活系统通讯录选择界面
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Runs when the user refuses the request, so no picker is opened.
        ToastUtils.showShortSafe("打开通讯录失败，请授权");
    }
}
