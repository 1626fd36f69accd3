// Stand-in for the Google Mobile Ads SDK's graph singleton g61 (no registry serves it).
package u4;

public final class g61
{
    public static final g61 a = new g61();
}
