// Stand-in for the AdMob mediation adapter class: only its Class is used, as the key for the
// extras of an ad request.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
