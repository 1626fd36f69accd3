// Stand-in for the Google Mobile Ads SDK's InitializationStatus (no registry serves it).
package app.ads.component;

import results.Result;

/**
 * The initialisation status as the setting manager stood when it was taken: complete or not.
 */
public final class rx0 implements Result {
    public final boolean complete;

    public rx0(qn settingManager) {
        complete = settingManager.e;
    }
}
