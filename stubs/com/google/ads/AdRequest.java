/* Stand-in for the AdMob SDK's ad request: default settings, nothing to hold. */
package com.google.ads;

/**
 * Lacks the SDK's request setters such as addKeyword and addTestDevice.
 */
public class AdRequest {
}
