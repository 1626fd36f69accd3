// Stand-in for the Google Mobile Ads SDK's binder proxy base (no registry serves it).
package u4;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ux1 implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    /** Flags of each transaction (0 waits for the reply). */
    public final int flags;

    public ux1(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * A request parcel that starts with the interface token.
     */
    public final Parcel o1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the request as transaction code and waits for the reply; a remote failure is thrown
     * unchecked.
     */
    public final void a2(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, flags);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
