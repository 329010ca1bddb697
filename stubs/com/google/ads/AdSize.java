/* Stand-in for the AdMob SDK's banner sizes: only the standard banner. */
package com.google.ads;

public final class AdSize {
    /**
     * Carries no width or height, unlike the SDK's AdSize.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
