// Stand-in for the ZQDialog library (not served): callback for a dialog's cancel button.
package com.smile.zqdialog;

public interface OnCancelBtnListener {
    void onCancel();
}
