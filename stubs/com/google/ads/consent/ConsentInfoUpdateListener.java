package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's update callback (ad services are not rebuilt here).
 */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
