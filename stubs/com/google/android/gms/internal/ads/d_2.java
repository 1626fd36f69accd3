// Stand-in for the Google Mobile Ads SDK's overlay manager (no registry serves it).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

import app.ads.component.AdOverlay;
import app.ads.component.ReleaseCallback;
import app.ads.component.ResourceHolder;

public class d_2 implements ReleaseCallback {
    /** The overlays it manages. */
    public final List<AdOverlay> D = new ArrayList<>();
    public final ResourceHolder w = new ResourceHolder();
}
