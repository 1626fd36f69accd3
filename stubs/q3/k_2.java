// Stand-in for the Google Mobile Ads SDK's LoadAdError (no registry serves it).
package q3;

public class k_2 extends a_2 {
    // Code 3 is the SDK's "no fill": there is no ad network here, so no request is ever filled.
    public static final int NO_FILL = 3;

    public k_2(int code, String message) {
        super(code, message);
    }
}
