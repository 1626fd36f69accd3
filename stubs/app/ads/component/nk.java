// Stand-in for the Google Mobile Ads SDK's internal ad request parcel factory (no registry serves it).
package app.ads.component;

import android.content.Context;
import android.os.Bundle;

public final class nk {
    public static final nk a = new nk();

    // The request as sent to the ad service: the requesting app's package (the request data holds
    // nothing the app set).
    public Bundle a(Context context, nn requestData) {
        Bundle request = new Bundle();
        request.putString("package", context.getPackageName());
        return request;
    }
}
