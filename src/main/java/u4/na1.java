package u4;

import android.os.IBinder;
import android.os.Parcel;

public final class na1 extends ux1 {

    public na1(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.gass.internal.clearcut.IGassClearcut", 0);
    }

    /**
     * Sends wrapper and data as transaction code 8 to the bound interface.
     */
    public final void y2(com.google.android.gms.dynamic.IObjectWrapper wrapper, String data, String extra) {
        Parcel parcel = o1();
        wx1.d(parcel, wrapper);
        parcel.writeString(data);
        // The third argument is not sent; a null string is written in its place.
        parcel.writeString(null);
        a2(8, parcel);
    }
}
