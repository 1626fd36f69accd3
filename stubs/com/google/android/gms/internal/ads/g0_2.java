// Stand-in for the Google Mobile Ads SDK's OMID creative type (no registry serves it).
package com.google.android.gms.internal.ads;

public enum g0_2 {
    DEFINED_BY_JAVASCRIPT
}
