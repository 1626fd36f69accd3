// Stand-in for the Google Mobile Ads SDK's parcel helper (no registry serves it).
package u4;

import android.os.IInterface;
import android.os.Parcel;

public final class wx1 {
    private wx1() {
    }

    /**
     * Writes the binder of the interface, or null.
     */
    public static void d(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
