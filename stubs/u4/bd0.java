// Stand-in for the Google Mobile Ads SDK's graph singleton bd0 (no registry serves it).
package u4;

public final class bd0
{
    public static final bd0 a = new bd0();
}
