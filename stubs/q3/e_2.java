// Stand-in for the Google Mobile Ads SDK's AdRequest and AdRequest.Builder (no registry serves it).
package q3;

import app.ads.component.nn;

public class e_2 {
    public final nn a;

    public e_2(a_2 builder) {
        // This ignores the builder, unlike the SDK's AdRequest, which keeps the builder's
        // settings.
        a = new nn();
    }

    public static class a_2 {
        public a_2() {
        }
    }
}
