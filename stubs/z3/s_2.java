// Stand-in for the Google Mobile Ads SDK's config module s_2 (no registry serves it): holds one int setting.
package z3;

public final class s_2
{
    public final int p;

    public s_2(int p)
    {
        this.p = p;
    }
}
