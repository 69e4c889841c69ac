/*
 * Shared base for screens that show ads. It asks for ad consent, places a banner into the calling
 * screen's static banner layout, and starts loading an interstitial on every resume.
 * checkForConsent sends the consent status to personalized or non-personalized banners, and uses
 * requestConsent's form when the status is unknown and the location is in the EEA or unknown. It
 * also holds a static bitmap handed between screens and the texts for permission dialogs.
 */
package com.drarerix.face.snap.selfie.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.drarerix.face.snap.selfie.R;
import com.drarerix.face.snap.selfie.utils.Constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

public class BaseActivity extends AppCompatActivity {
    AdView mAdView;
    InterstitialAd mInterstitialAd;
    static int mDialogType;
    /**
     * Static hand-off slot for a bitmap between screens; it outlives any single activity until it
     * is replaced.
     */
    static Bitmap globalBitmap;
    private ConsentForm consentForm;

    /**
     * Source-retained constants naming the two permission-denial dialog kinds.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;
    }

    static String mRequestPermissions = "We are requesting the face and Gallery permission as it is absolutely necessary for the app to perform it's functionality.\nPlease select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";
    static String mRequsetSettings = "You have rejected the face and Gallery permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device.\nPlease select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";
    static String mGrantPermissions = "Grant Permissions";
    static String mGoToSettings = "Go To Settings";
    static String mCancel = "Cancel";
    static String mPermissionRejectWarning = "Cannot Proceed Without Permissions";
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;

    String CAMERA_PERMISSION = android.Manifest.permission.CAMERA;
    String READ_EXTERNAL_STORAGE_PERMISSION = android.Manifest.permission.READ_EXTERNAL_STORAGE;
    String WRITE_EXTERNAL_STORAGE_PERMISSION = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;


    /**
     * Asks the consent SDK for this publisher's status asynchronously, and the listener picks the
     * banner kind. A failed update only logs, so no banner is placed in that case.
     */
    public void checkForConsent(final Context context) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        String[] publisherIds = {getResources().getString(R.string.publisherIds)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                switch (consentStatus) {
                    case PERSONALIZED:
                        showPersonalizedAds(context);
                        Log.e("tagConsent", "PERSONALIZED");
                        break;
                    case NON_PERSONALIZED:
                        Log.e("tagConsent", "NON_PERSONALIZED");
                        showNonPersonalizedAds(context);
                        break;
                    case UNKNOWN:
                        Log.e("tagConsent", "UNKNOWN");
                        // An unknown status opens the form only for EEA or unknown locations;
                        // elsewhere personalized ads are shown without asking.
                        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                            requestConsent(context);
                        } else {
                            showPersonalizedAds(context);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {

                Log.e("tagConsent", "Failed to update consent information ");
            }
        });

        // Makes the consent SDK treat this device as located in the EEA for debugging.
        consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    }


    /**
     * Builds a new interstitial with the fixed fullscreen unit id and starts loading it;
     * showInterstitial can display it only after loading finishes. The listener is attached after
     * loadAd, and its callbacks add nothing beyond the defaults.
     */
    void loadFullScreenAds() throws Exception {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.ADS_ADMOB_FULLSCREEN_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

    }

    /**
     * Builds a consent form offering personalized and non-personalized choices and shows it as
     * soon as it loads; the user's choice then picks the banner kind. A malformed privacy address
     * leaves the URL null and only prints the stack trace.
     */
    public void requestConsent(final Context context) {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy-policy.example");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(context, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        showForm();
                        Log.d("TAG", "form is loaded");
                    }

                    @Override
                    public void onConsentFormOpened() {

                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        switch (consentStatus) {
                            case UNKNOWN:


                                // Closing without a choice reopens the form for EEA or unknown
                                // locations, which can repeat until a choice is made; elsewhere
                                // non-personalized ads are shown.
                                if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                                    requestConsent(context);
                                } else {
                                    showNonPersonalizedAds(context);
                                }

                                break;
                            case NON_PERSONALIZED:

                                showNonPersonalizedAds(context);
                                break;
                            case PERSONALIZED:

                                showPersonalizedAds(context);
                                break;
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {

                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // Loading is asynchronous, and showForm runs from onConsentFormLoaded, so consentForm is
        // assigned before it is read.
        consentForm.load();


    }

    /**
     * Shows the stored consent form if one has been built; otherwise it only logs.
     */
    private void showForm() {
        if (consentForm == null) {
            Log.d("TAG", "form is null");
        } else if (consentForm != null) {


            Log.d("TAG", "form ~show ");


            consentForm.show();

        } else {
            Log.d("TAG", "Form isnt't showing");
        }
    }

    /**
     * Places a non-personalized banner. The context must be one of the four screens checked below,
     * because their static banner layout is where the ad goes.
     */
    private void showNonPersonalizedAds(Context context) {

        mAdView = new AdView(context);
        LinearLayout linearAdsBanner = null;

        boolean isHomeScreen = context instanceof HomeScreenActivity;

        if (isHomeScreen)
            linearAdsBanner = HomeScreenActivity.linearAdsBanner;
        else if (context instanceof SaveShareImageActivity)
            linearAdsBanner = SaveShareImageActivity.linearAdsBanner;
        else if (context instanceof MirrorImageActivity)
            linearAdsBanner = MirrorImageActivity.linearAdsBanner;
        else if (context instanceof CreateCollageActivity)
            linearAdsBanner = CreateCollageActivity.linearAdsBanner;


        // Clearing first makes the child-count check below always pass, so any earlier banner is
        // replaced rather than kept.
        linearAdsBanner.removeAllViews();

        if (isOnline() && linearAdsBanner.getChildCount() <= 0) {
            mAdView = new AdView(context);

            // The home screen gets a medium rectangle; every other screen gets a smart banner.
            if (!isHomeScreen)
                mAdView.setAdSize(AdSize.SMART_BANNER);
            else
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

            mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();

            linearAdsBanner.addView(mAdView);
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Stores the bitmap by reference in the shared static slot, for another screen to read with
     * getFinalCropedImage.
     */
    public static void setFinalCropedImage(Bitmap bitmap) {
        globalBitmap = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return globalBitmap;
    }

    /**
     * Returns true while the active network is connected or connecting. No active network, or any
     * exception while asking, gives false.
     */
    public boolean isOnline() {
        boolean returnValue;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo info = conMgr.getActiveNetworkInfo();

            returnValue = !(info == null || !info.isConnectedOrConnecting());

        } catch (Exception e) {
            returnValue = false;
        }

        return returnValue;
    }

    /**
     * Same placement as the non-personalized path, but the request carries no npa extra, so ads
     * may be personalized.
     */
    private void showPersonalizedAds(Context context) {
        LinearLayout linearAdsBanner = null;

        boolean isHomeScreen = context instanceof HomeScreenActivity;

        if (isHomeScreen)
            linearAdsBanner = HomeScreenActivity.linearAdsBanner;
        else if (context instanceof SaveShareImageActivity)
            linearAdsBanner = SaveShareImageActivity.linearAdsBanner;
        else if (context instanceof MirrorImageActivity)
            linearAdsBanner = MirrorImageActivity.linearAdsBanner;
        else if (context instanceof CreateCollageActivity)
            linearAdsBanner = CreateCollageActivity.linearAdsBanner;


        linearAdsBanner.removeAllViews();

        if (isOnline() && linearAdsBanner.getChildCount() <= 0) {
            mAdView = new AdView(context);

            if (!isHomeScreen)
                mAdView.setAdSize(AdSize.SMART_BANNER);
            else
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

            mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            linearAdsBanner.addView(mAdView);
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * The npa key set to "1" is the AdMob flag asking for non-personalized ads, and each call
     * builds a new bundle.
     */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");

        return extras;
    }

    /**
     * Each resume initializes the ads SDK with the app id and replaces the interstitial with a
     * newly loading one, so any ad loaded earlier is dropped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        try {
            loadFullScreenAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing if the interstitial has not finished loading, for example right after onResume
     * has started a new load.
     */
    public void showInterstitial(){

        if (Constants.ADS_STATUS) {
            if (Constants.ADS_TYPE.equals("admob")) {
                // Show only when ads are enabled and the ad type is admob
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                }
            }
        }
    }
}
