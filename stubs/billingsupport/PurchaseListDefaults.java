// Stand-in for the Play Billing library's empty purchase list (no registry serves it).
package billingsupport;

import java.util.Collections;
import java.util.List;

public final class PurchaseListDefaults {
    public static final List DEFAULT = Collections.emptyList();

    private PurchaseListDefaults() {
    }
}
