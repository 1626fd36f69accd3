// Stand-in for the Google Mobile Ads SDK's AdSize (no registry serves it).
package q3;

public class f_2 {
    // AdSize.INVALID
    public static final f_2 q = new f_2(0, 0);

    public final int width;
    public final int height;
    // Set for an anchored adaptive banner size.
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
