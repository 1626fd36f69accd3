// Stand-in for the Google Mobile Ads SDK's listener executor singleton a50 (no registry serves it): runs a listener on the notifying thread.
package u4;

public final class a50
{
    public static final mf1 a = Runnable::run;
}
