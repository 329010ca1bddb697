/* Stand-in for the TapForTap ad SDK: initialize reaches no ad network and does nothing. */
package com.tapfortap;

import android.content.Context;

public final class TapForTap {

    private TapForTap() {
    }

    public static void initialize(Context context, String apiKey) {
    }
}
