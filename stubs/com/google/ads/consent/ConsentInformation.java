package com.google.ads.consent;

import android.content.Context;

/**
 * Stand-in for the consent SDK's ConsentInformation (ad services are not rebuilt here): one per
 * app, it keeps the consent status, UNKNOWN until a choice is made, and answers every update
 * request with it. There is no location service here, so the location always counts as unknown.
 */
public class ConsentInformation {
    private static ConsentInformation instance;
    private final Context context;
    private ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation(Context context) {
        this.context = context;
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        listener.onConsentInfoUpdated(consentStatus);
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }

    /**
     * Ignored here; the SDK uses it to treat test devices as in that region.
     */
    public void setDebugGeography(DebugGeography debugGeography) {
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        this.consentStatus = consentStatus;
    }
}
