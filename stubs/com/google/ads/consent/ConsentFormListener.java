package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's form callbacks (ad services are not rebuilt here).
 */
public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String errorDescription);
}
