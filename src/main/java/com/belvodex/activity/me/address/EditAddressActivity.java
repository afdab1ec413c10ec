/*
 * Loads an existing shipping address by the id passed in the intent, fills the form with it, and
 * lets the user change the name, phone, region, street address, label and default flag before
 * sending an update. The region can come from a province/city/district picker, and the name and
 * phone from a picked contact once contact permissions are granted. The region strings and the
 * chosen label live in activity fields that both the load callback and the user's picks overwrite,
 * and the submit reads them as they stand at that moment. A successful update closes the screen
 * only after the user confirms the dialog.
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
import com.belvodex.entity.AddressData;
import com.belvodex.http.HttpRequest;
import com.belvodex.http.HttpResultImpl;
import com.belvodex.utils.AddressSelUtils;
import com.belvodex.utils.GsonUtil;
import com.belvodex.utils.ViewHolder;
import com.belvodex.utils.mutils.LogUtils;
import com.belvodex.utils.mutils.ToastUtils;
import com.smile.zqdialog.OnOkListener;
import com.smile.zqdialog.ZQShowView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class EditAddressActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private static final int REQUEST_PERMISSION_GRANTED = 1;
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
    private HttpRequest httpRequest = null;
    /**
     * Read from the "address_id" extra in initViews and passed unchanged to both the load request
     * and the update request.
     */
    private String addressId = null;
    private AddressData addressData = null;
    private GrideAdapter grideAdapter = null;
    /**
     * The region strings start empty, are filled by the loaded address or by the picker, and are
     * sent as they are on submit.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Label sent on submit: the saved one, or the one tapped.
     */
    private String currentItem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it sets the grid adapter and starts a load whose
        // callback writes to the bound views.
        initViews();
    }

    private void initViews() {
        httpRequest = new HttpRequest(this);
        addressId = getIntent().getStringExtra("address_id");
        LogUtils.e(addressId);
        grideAdapter = new GrideAdapter();
        gvLabel.setAdapter(grideAdapter);
        addressEditInfo();//加载初始地址
    }

    @OnClick({R.id.ibtn_add_contact, R.id.btn_address_sel, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_add_contact:  //选择联系人
                // Request code 0. onActivityResult does not check it and acts on any RESULT_OK
                // while contacts may be read.
                if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)) {
                    startActivityForResult(new Intent(
                            Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
                } else {
                    requestCodeQRCodePermissions();
                }
                break;
            case R.id.btn_address_sel:  //选择地址
                popAddressSel();
                break;
            case R.id.btn_submit:
                addAddress();
                break;
        }
    }

    /**
     * 地址编辑初始信息
     */
    private void addressEditInfo() {
        httpRequest.addressEditInfo(addressId, new HttpResultImpl() {
            @Override
            public void handleSuccess(JSONObject result) {
                // The address arrives as a JSON string under "result" and is parsed into
                // AddressData.
                addressData = GsonUtil.parseJsonWithGson(result.optString("result"), AddressData.class);
                etName.setText(addressData.getConsignee());
                etPhone.setText(addressData.getMobile());
                province = addressData.getProvince();
                city = addressData.getCity();
                district = addressData.getDistrict();
                // Tab-separated, the same format popAddressSel uses, so the button reads the same
                // after a load or a pick.
                btnAddressSel.setText(province + "\t" + city + "\t" + district);
                etAddress.setText(addressData.getAddress());
                // Only "1" opens the switch and any other value closes it; the submit maps the
                // switch back to "1" or "0".
                svDefault.setOpened(addressData.getIs_default().equals("1"));
                currentItem = addressData.getLabel();
                // indexOf returns -1 for a label outside the four built-in ones, and Math.max
                // turns that into 0. For example, a saved label "宿舍" highlights "家" while
                // currentItem keeps "宿舍" until a label is tapped.
                grideAdapter.setSelectedItem(Math.max(0, grideAdapter.mData.indexOf(currentItem)));
                grideAdapter.notifyDataSetChanged();
            }
        });
    }

    private void addAddress() {

        // Field texts are read at submit time and sent in this order: id, phone, province, city,
        // district, street address, label, default flag ("1"/"0") and name.
        httpRequest.addressUpdate(addressId, etPhone.getText().toString(), province, city, district, etAddress.getText().toString(),
                currentItem, svDefault.isOpened() ? "1" : "0", etName.getText().toString(), new HttpResultImpl() {
                    @Override
                    public void handleSuccess(JSONObject result) {
                        // On success the activity finishes only when the dialog's OK is pressed.
                        new ZQShowView(EditAddressActivity.this)
                                .setText("修改成功！")
                                .setOkListener(new OnOkListener() {
                                    @Override
                                    public void onOk() {
                                        finish();
                                    }
                                }).show();
                    }

                    @Override
                    public void handleFail(JSONObject result) {
                        // On failure the server's "msg" is shown, or empty text if it has none,
                        // and the form stays open for another try.
                        new ZQShowView(EditAddressActivity.this)
                                .setText(result.optString("msg", ""))
                                .show();
                    }
                });
    }

    private void popAddressSel() {
        // The picked areas are stored and shown on the button, but nothing is sent until submit.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only READ_CONTACTS is checked here; the request code is not.
        if (resultCode == RESULT_OK && EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Phone numbers live in a separate table keyed by CONTACT_ID, so they are queried with
            // the contact id as a bound argument.
            Cursor phone = reContentResolverol.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = ?",
                    new String[]{contactId},
                    null);

            // Each number row overwrites both fields, so the contact's last number wins; spaces
            // are removed, e.g. "138 0000 0000" becomes "13800000000".
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etName.setText(username);
                etPhone.setText(usernumber.replace(" ", ""));
            }
            phone.close();
        }
    }

    // 请求权限
    @AfterPermissionGranted(REQUEST_PERMISSION_GRANTED)
    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS};
        // A request is made only while at least one of the two permissions is missing; the string
        // is the rationale passed to EasyPermissions.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "读取联系人信息", REQUEST_PERMISSION_GRANTED, perms);
        }

    }

    // 权限允许
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once permissions are granted, the contact picker is opened with the same request code
        // 0.
        startActivityForResult(new Intent(
                Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only shows a toast; the contact picker is not opened.
        ToastUtils.showShortSafe("打开通讯录失败，请授权");
    }

    /**
     * A grid of four fixed labels with a single selected index; tapping a label also updates the
     * activity's currentItem, which is what submit sends.
     */
    private class GrideAdapter extends BaseAdapter {

        private ArrayList<String> mData = null;
        /**
         * Position in mData; it starts at 0, so the first label is highlighted until the address
         * loads or a label is tapped.
         */
        private int selectedItem = 0;

        public GrideAdapter() {
            mData = new ArrayList<>();
            mData.add("家");
            mData.add("公司");
            mData.add("学校");
            mData.add("其他");
        }

        public int getSelectedItem() {
            return selectedItem;
        }

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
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
            if (contentView == null) {
                // Recycled views are reused, and a new one is inflated only when none is given.
                contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_address_label, parent, false);
            }
            Button btnSelected = ViewHolder.get(contentView, R.id.btn_selected);
            btnSelected.setText(mData.get(position));
            // The listener is set on every bind so a recycled button acts on its current position.
            btnSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedItem = position;
                    currentItem = mData.get(position);
                    notifyDataSetChanged();
                }
            });
            // The selected state is set in both directions because a recycled button may still
            // carry the state from its previous position.
            if (position == selectedItem) {
                btnSelected.setSelected(true);
            } else {
                btnSelected.setSelected(false);
            }
            return contentView;
        }

    }


}
