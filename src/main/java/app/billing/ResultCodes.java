/*
 * Builds sixteen shared ResultCode instances once, during class initialization, each with a fixed
 * responseCode. Codes repeat across constants, but every constant is its own object, so == tells
 * apart constants that share a code; compare responseCode to test the code itself.
 */
package app.billing;

public final class ResultCodes {

    public static final ResultCode OK_PRIMARY;

    public static final ResultCode OK_SECONDARY;
    public static final ResultCode OK_TERTIARY;

    /**
     * ERROR_FIVE_A to E are five distinct objects that all hold 5, and NEGATIVE_TWO_A to D are
     * four that hold -2.
     */
    public static final ResultCode ERROR_FIVE_A;
    public static final ResultCode ERROR_FIVE_B;
    public static final ResultCode ERROR_FIVE_C;
    public static final ResultCode NEGATIVE_TWO_A;
    public static final ResultCode NEGATIVE_TWO_B;

    public static final ResultCode ERROR_FIVE_D;

    public static final ResultCode SIX_CODE;

    public static final ResultCode ZERO_CODE;
    public static final ResultCode MINUS_ONE_CODE;

    /**
     * TaskRunner's billing kinds 0 to 3 report this instance to their callbacks.
     */
    public static final ResultCode MINUS_THREE_CODE;

    public static final ResultCode NEGATIVE_TWO_C;
    public static final ResultCode NEGATIVE_TWO_D;

    public static final ResultCode ERROR_FIVE_E;

    static {
        // Codes used here: 3, 5, -2, 6, 0, -1 and -3. The constant names give the code each one
        // holds, except the three OK_ ones, which hold 3.
        OK_PRIMARY = new ResultCode();
        // responseCode is assigned after construction, so it is writable; changing it on a
        // constant changes it for every holder of that object.
        OK_PRIMARY.responseCode = 3;
        OK_SECONDARY = new ResultCode();
        OK_SECONDARY.responseCode = 3;
        OK_TERTIARY = new ResultCode();
        OK_TERTIARY.responseCode = 3;
        ERROR_FIVE_A = new ResultCode();
        ERROR_FIVE_A.responseCode = 5;
        ERROR_FIVE_B = new ResultCode();
        ERROR_FIVE_B.responseCode = 5;
        ERROR_FIVE_C = new ResultCode();
        ERROR_FIVE_C.responseCode = 5;
        NEGATIVE_TWO_A = new ResultCode();
        NEGATIVE_TWO_A.responseCode = -2;
        NEGATIVE_TWO_B = new ResultCode();
        NEGATIVE_TWO_B.responseCode = -2;
        ERROR_FIVE_D = new ResultCode();
        ERROR_FIVE_D.responseCode = 5;
        SIX_CODE = new ResultCode();
        SIX_CODE.responseCode = 6;
        ZERO_CODE = new ResultCode();
        ZERO_CODE.responseCode = 0;
        MINUS_ONE_CODE = new ResultCode();
        MINUS_ONE_CODE.responseCode = -1;
        MINUS_THREE_CODE = new ResultCode();
        MINUS_THREE_CODE.responseCode = -3;
        NEGATIVE_TWO_C = new ResultCode();
        NEGATIVE_TWO_C.responseCode = -2;
        NEGATIVE_TWO_D = new ResultCode();
        NEGATIVE_TWO_D.responseCode = -2;
        ERROR_FIVE_E = new ResultCode();
        ERROR_FIVE_E.responseCode = 5;
    }
}
