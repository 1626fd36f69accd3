package app.billing;

public final class ResultCodes {

    /**
     * Each constant below is its own new instance. Several hold the same code, so compare
     * responseCode values, not references.
     */
    public static final ResultCode OK_PRIMARY;

    public static final ResultCode OK_SECONDARY;
    public static final ResultCode OK_TERTIARY;

    public static final ResultCode ERROR_FIVE_A;
    public static final ResultCode ERROR_FIVE_B;
    public static final ResultCode ERROR_FIVE_C;
    public static final ResultCode NEGATIVE_TWO_A;
    public static final ResultCode NEGATIVE_TWO_B;

    public static final ResultCode ERROR_FIVE_D;

    public static final ResultCode SIX_CODE;

    public static final ResultCode ZERO_CODE;
    public static final ResultCode MINUS_ONE_CODE;

    public static final ResultCode MINUS_THREE_CODE;

    public static final ResultCode NEGATIVE_TWO_C;
    public static final ResultCode NEGATIVE_TWO_D;

    public static final ResultCode ERROR_FIVE_E;

    static {
        // Codes used here: 3, 5, -2, 6, 0, -1 and -3. The constant names give the code each one
        // holds.
        ResultCode goodResult = new ResultCode();
        goodResult.responseCode = 3;
        ResultCode okPrimary = goodResult;

        OK_PRIMARY = okPrimary;
        ResultCode goodResult1 = new ResultCode();
        goodResult1.responseCode = 3;
        ResultCode okSecondary = goodResult1;

        OK_SECONDARY = okSecondary;
        ResultCode goodResult2 = new ResultCode();
        goodResult2.responseCode = 3;
        ResultCode okTertiary = goodResult2;

        OK_TERTIARY = okTertiary;
        ResultCode errorResult = new ResultCode();
        errorResult.responseCode = 5;
        ResultCode errorFive1 = errorResult;

        ERROR_FIVE_A = errorFive1;
        // This result, and the others assigned only to a local, are created but never published.
        ResultCode errResult1 = new ResultCode();
        errResult1.responseCode = 3;
        ResultCode undefinedCase1 = errResult1;

        ResultCode errorResult1 = new ResultCode();
        errorResult1.responseCode = 5;
        ResultCode errorFive2 = errorResult1;

        ERROR_FIVE_B = errorFive2;
        ResultCode errorResult2 = new ResultCode();
        errorResult2.responseCode = 5;
        ResultCode errorFive3 = errorResult2;

        ERROR_FIVE_C = errorFive3;
        ResultCode cancelledResult = new ResultCode();
        cancelledResult.responseCode = -2;
        ResultCode cancelled = cancelledResult;

        NEGATIVE_TWO_A = cancelled;
        ResultCode cancelledResult1 = new ResultCode();
        cancelledResult1.responseCode = -2;
        ResultCode cancelledIsh1 = cancelledResult1;

        NEGATIVE_TWO_B = cancelledIsh1;
        ResultCode cancelledResult2 = new ResultCode();
        cancelledResult2.responseCode = -2;
        ResultCode undefinedCase2 = cancelledResult2;

        ResultCode errorResult3 = new ResultCode();
        errorResult3.responseCode = 5;
        ResultCode errorFive4 = errorResult3;

        ERROR_FIVE_D = errorFive4;
        ResultCode errorResult4 = new ResultCode();
        errorResult4.responseCode = 6;
        ResultCode errorSix1 = errorResult4;

        SIX_CODE = errorSix1;
        ResultCode errorResult5 = new ResultCode();
        errorResult5.responseCode = 4;
        ResultCode undefinedCase3 = errorResult5;

        ResultCode errorResult6 = new ResultCode();
        errorResult6.responseCode = 5;
        ResultCode undefinedCase4 = errorResult6;

        ResultCode errorResult7 = new ResultCode();
        errorResult7.responseCode = 5;
        ResultCode undefinedCase5 = errorResult7;

        ResultCode zeroResult = new ResultCode();
        zeroResult.responseCode = 0;
        ResultCode zero = zeroResult;

        ZERO_CODE = zero;
        ResultCode minCodeResult = new ResultCode();
        minCodeResult.responseCode = -1;
        ResultCode minOne = minCodeResult;

        MINUS_ONE_CODE = minOne;
        ResultCode minSrv1Result = new ResultCode();
        minSrv1Result.responseCode = -3;
        ResultCode minSrv = minSrv1Result;

        // MINUS_THREE_CODE holds -3. TaskRunner passes it to every billing callback it runs.
        MINUS_THREE_CODE = minSrv;
        ResultCode minCancelled1 = new ResultCode();
        minCancelled1.responseCode = -2;
        ResultCode cancelledIsh2 = minCancelled1;

        NEGATIVE_TWO_C = cancelledIsh2;
        ResultCode minCancelled2 = new ResultCode();
        minCancelled2.responseCode = -2;
        ResultCode undefinedCase6 = minCancelled2;

        ResultCode minCancelled3 = new ResultCode();
        minCancelled3.responseCode = -2;
        ResultCode cancelledIsh3 = minCancelled3;

        NEGATIVE_TWO_D = cancelledIsh3;
        ResultCode minSix1Result = new ResultCode();
        // Despite its local name, this result holds code 5.
        minSix1Result.responseCode = 5;
        ResultCode errFive5 = minSix1Result;

        ERROR_FIVE_E = errFive5;
    }
}
