package com.drarerix.face.snap.selfie.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.drarerix.face.snap.selfie.R;

/**
 * The app's first screen, started by the launcher. BaseActivity fills its banner layout.
 */
public class HomeScreenActivity extends BaseActivity {
    /**
     * Static: it keeps the banner layout of the newest home screen, and tests read it from the
     * class.
     */
    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        linearAdsBanner = (LinearLayout) findViewById(R.id.linearAdsBanner);
        // Comes after the lookup above, so BaseActivity has a layout to fill with the banner.
        checkForConsent(this);
    }
}
