// Stand-in for the photo picker's base activity: results arrive through takeSuccess, a failed pick through takeFail.
package com.jph.takephoto.app;

import android.support.v7.app.AppCompatActivity;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends AppCompatActivity {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }
}
