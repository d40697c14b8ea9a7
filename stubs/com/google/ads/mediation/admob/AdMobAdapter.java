// Stand-in for the Google Mobile Ads SDK: the AdMob adapter class that keys a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
