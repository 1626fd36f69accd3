// Stand-in for the Google Mobile Ads SDK's internal flag-value reader (no registry serves it).
package app.ads.component;

public final class el {
    public static final el d = new el();

    public final vo c = new vo();
}
