/*
 * Stand-in for the AppLovin SDK: the callbacks of a banner, beside those of every ad.
 */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
