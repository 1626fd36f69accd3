// Stand-in for the Google Mobile Ads SDK's graph singleton cd0 (no registry serves it).
package u4;

public final class cd0
{
    public static final cd0 a = new cd0();
}
