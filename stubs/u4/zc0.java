// Stand-in for the Google Mobile Ads SDK's abstract ad graph that na0 implements (no registry serves it).
package u4;

public abstract class zc0
{
    public abstract dd0 i();

    public abstract rg0 e();

    public abstract up0 j();

    public abstract gl0 k();
}
