/*
 * Callback pair for reacting to a dialog's positive or negative button.
 */
package com.drarerix.face.snap.selfie.Interface;

public interface OnDialogButtonClickListener {
    void onPositiveButtonClicked();

    void onNegativeButtonClicked();
}
