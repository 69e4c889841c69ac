/*
 * Builds the app's screens under Robolectric to check what BaseActivity gives them: the consent
 * form on start, each screen's banner size and whether its request is personalized, no banner
 * offline, the full-screen ad's loading and showing rules, and the cropped picture shared between
 * screens.
 */
package com.drarerix.face.snap.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.drarerix.face.snap.selfie.utils.Constants;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** Answers the consent form that the screen shows on its start. */
    private static void choose(int button) {
        // Takes the most recent dialog; asserting it is showing fails the test if the screen put
        // up no form.
        AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        form.getButton(button).performClick();
        // Runs the work the click posted to the main thread, so the banner is in place before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The README's start command: writes what the home screen shows to target/home-screen.png. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void launcherStartsHomeScreenWithItsBanner() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launch intent, so the test follows whatever screen
        // the manifest declares as launcher.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertSame(HomeScreenActivity.class, launcher);

        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Accepting consent is what puts an AdView first in the banner layout.
        choose(AlertDialog.BUTTON_POSITIVE);
        assertTrue(HomeScreenActivity.linearAdsBanner.getChildAt(0) instanceof AdView);

        View screen = home.getWindow().getDecorView();
        // Draws the whole window into a bitmap of its size; native graphics mode makes the PNG
        // hold real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void consentDecidesEachScreensBanner() {
        Robolectric.buildActivity(HomeScreenActivity.class).setup();
        // Declining still gives exactly one banner: on the home screen a medium rectangle whose
        // request carries npa = 1, the non-personalized flag.
        choose(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, HomeScreenActivity.linearAdsBanner.getChildCount());
        AdView homeAd = (AdView) HomeScreenActivity.linearAdsBanner.getChildAt(0);
        assertSame(AdSize.MEDIUM_RECTANGLE, homeAd.getAdSize());
        assertEquals(Constants.ADS_ADMOB_BANNER_ID, homeAd.getAdUnitId());
        assertEquals("1", homeAd.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // The choice is kept: the next screen asks no more and shows a non-personalized banner.
        Robolectric.buildActivity(MirrorImageActivity.class).setup();
        AdView mirrorAd = (AdView) MirrorImageActivity.linearAdsBanner.getChildAt(0);
        // Screens other than home get the smart banner size.
        assertSame(AdSize.SMART_BANNER, mirrorAd.getAdSize());
        assertEquals("1", mirrorAd.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));

        // Setting the stored status straight to personalized, with no form, makes the next request
        // carry no AdMob extras at all.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.PERSONALIZED);
        Robolectric.buildActivity(CreateCollageActivity.class).setup();
        AdView collageAd = (AdView) CreateCollageActivity.linearAdsBanner.getChildAt(0);
        assertSame(AdSize.SMART_BANNER, collageAd.getAdSize());
        assertEquals(Constants.ADS_ADMOB_BANNER_ID, collageAd.getAdUnitId());
        assertNull(collageAd.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
    }

    @Test
    public void offlineScreenGetsNoBanner() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network isOnline is false, and even after consent is accepted nothing is
        // added to the banner layout.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SaveShareImageActivity save = Robolectric.buildActivity(SaveShareImageActivity.class).setup().get();
        assertFalse(save.isOnline());
        choose(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, SaveShareImageActivity.linearAdsBanner.getChildCount());
    }

    @Test
    public void fullScreenAdLoadsOnResumeAndShowsOnlyWhenAllowed() {
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class).setup();
        HomeScreenActivity home = controller.get();
        InterstitialAd first = home.mInterstitialAd;
        // A pause and resume replaces the interstitial with a new object on the full-screen ad
        // unit.
        controller.pause().resume();
        assertNotSame(first, home.mInterstitialAd);
        assertEquals(Constants.ADS_ADMOB_FULLSCREEN_ID, home.mInterstitialAd.getAdUnitId());

        // One-element array so the anonymous listener can count openings.
        int[] shown = {0};
        AdListener counter = new AdListener() {
            @Override
            public void onAdOpened() {
                shown[0]++;
            }
        };
        home.mInterstitialAd.setAdListener(counter);
        // Three calls: ads off, another ad type, then AdMob with ads on; only the last opens the
        // ad, so the count is one.
        Constants.ADS_STATUS = false;
        home.showInterstitial();
        Constants.ADS_STATUS = true;
        Constants.ADS_TYPE = "facebook";
        home.showInterstitial();
        Constants.ADS_TYPE = "admob";
        home.showInterstitial();
        assertEquals(1, shown[0]);

        // A fresh interstitial that was never loaded is not shown, so the count stays at one.
        home.mInterstitialAd = new InterstitialAd(home);
        home.mInterstitialAd.setAdListener(counter);
        home.showInterstitial();
        assertEquals(1, shown[0]);
    }

    @Test
    public void croppedPictureIsSharedBetweenScreens() {
        Bitmap picture = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // Set through BaseActivity and read through a subclass: one statically held picture is
        // shared by every screen, and the same object comes back.
        BaseActivity.setFinalCropedImage(picture);
        assertSame(picture, SaveShareImageActivity.getFinalCropedImage());
    }
}
