/*
 * Stand-in for the AppLovin SDK: an ad that the listeners are told about.
 */
package com.applovin.mediation;

public interface MaxAd {
}
