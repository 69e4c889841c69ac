package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's status values (ad services are not rebuilt here).
 */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
