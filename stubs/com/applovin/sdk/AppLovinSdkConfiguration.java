/*
 * Stand-in for the AppLovin SDK: the configuration that the start-up callback hands over.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
