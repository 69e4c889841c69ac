/*
 * Callback reporting a tapped menu item's view and its list position.
 */
package com.drarerix.face.snap.selfie.Interface;

import android.view.View;

public interface MenuItemClickListener {
    void onItemClick(View itemView, int position);
}
