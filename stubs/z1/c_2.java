// Stand-in for the Play Billing library's BillingFlowParams (no registry serves it).
package z1;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class c_2 {
    /** Whether the first product names its package. */
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;
}
