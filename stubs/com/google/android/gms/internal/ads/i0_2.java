// Stand-in for the Google Mobile Ads SDK's OMID impression type (no registry serves it).
package com.google.android.gms.internal.ads;

public enum i0_2 {
    DEFINED_BY_JAVASCRIPT
}
