package com.google.ads.consent;

/**
 * Stand-in for the consent SDK's debug geography (ad services are not rebuilt here).
 */
public enum DebugGeography {
    /**
     * Only EEA here; the SDK also has DISABLED and NOT_EEA.
     */
    DEBUG_GEOGRAPHY_EEA
}
