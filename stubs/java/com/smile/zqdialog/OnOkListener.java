// Stand-in for the ZQDialog library (not served): callback for a dialog's OK button.
package com.smile.zqdialog;

public interface OnOkListener {
    void onOk();
}
