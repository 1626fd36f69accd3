// Stand-in for a Google Mobile Ads SDK type its graphs only name (no registry serves it): the video
// controller, whose lifecycle callbacks a_2 the graphs collect.
package q3;

public final class q_2
{
    public abstract static class a_2
    {
    }
}
