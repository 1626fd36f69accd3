// Stand-in for the Play Billing library's table of ready-made results (no registry serves it); the
// results are those of app.billing.ResultCodes.
package z1;

import app.billing.ResultCode;
import app.billing.ResultCodes;

public final class j_2 {
    /** Extra params for the buy intent not supported (-2). */
    public static final ResultCode g = ResultCodes.NEGATIVE_TWO_D;
    /** Feature not supported (-2). */
    public static final ResultCode h = ResultCodes.NEGATIVE_TWO_A;
    /** OK (0). */
    public static final ResultCode k = ResultCodes.ZERO_CODE;
    /** Service disconnected (-1). */
    public static final ResultCode l = ResultCodes.MINUS_ONE_CODE;
    /** Service timeout (-3). */
    public static final ResultCode m = ResultCodes.MINUS_THREE_CODE;
    /** Subscriptions not supported (-2). */
    public static final ResultCode n = ResultCodes.NEGATIVE_TWO_B;
    /** Multi-item purchases not supported (-2). */
    public static final ResultCode o = ResultCodes.NEGATIVE_TWO_C;
}
