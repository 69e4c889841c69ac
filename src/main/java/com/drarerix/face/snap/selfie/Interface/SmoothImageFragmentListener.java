/*
 * Callback for smoothing edits: start, white and smooth value changes, and completion.
 */
package com.drarerix.face.snap.selfie.Interface;

public interface SmoothImageFragmentListener {
    void onEditStarted();
    void onWhiteChanged(float white);
    void onSmoothChanged(float smooth);
    void OnEditCompleted();
}
