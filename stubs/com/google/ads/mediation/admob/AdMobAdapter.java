package com.google.ads.mediation.admob;

/**
 * Stand-in for AdMob's adapter class (ad services are not rebuilt here): it only names whose
 * network extras an AdRequest carries.
 */
public class AdMobAdapter {
}
