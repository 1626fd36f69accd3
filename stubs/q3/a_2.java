// Stand-in for the Google Mobile Ads SDK's AdError (no registry serves it).
package q3;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
