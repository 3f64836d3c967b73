/*
 * Stand-in for the AppLovin SDK: why an ad failed to load or show.
 */
package com.applovin.mediation;

public interface MaxError {
}
