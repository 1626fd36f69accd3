// Stand-in for the Google Mobile Ads SDK's OMID impression owner (no registry serves it).
package com.google.android.gms.internal.ads;

public enum j0_2 {
    NONE, NATIVE
}
