/*
 * Tests BelvetixUtils against Robolectric's connectivity and configuration. The network check
 * follows the active network the shadow manager reports, and the tablet check follows the
 * screen-size qualifier.
 */
package com.belvetix.boostUrBrainPower.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class BelvetixUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void networkConnectionNeedsAConnectedActiveNetwork() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // Robolectric's default active network counts as connected.
        assertTrue(BelvetixUtils.isNetworkConnection(context));

        // An active network reporting DISCONNECTED is not enough, and with no active network the
        // check also returns false instead of failing.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        assertFalse(BelvetixUtils.isNetworkConnection(context));

        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(BelvetixUtils.isNetworkConnection(context));
    }

    @Test
    public void tabletMeansALargeOrXlargeScreen() {
        BelvetixUtils utils = new BelvetixUtils();
        // The default qualifiers are not large; switching to large or xlarge makes the check true.
        assertFalse(utils.isTablet(context));
        RuntimeEnvironment.setQualifiers("large");
        assertTrue(utils.isTablet(context));
        RuntimeEnvironment.setQualifiers("xlarge");
        assertTrue(utils.isTablet(context));
    }
}
