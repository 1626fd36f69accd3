// Stand-in for the Google Mobile Ads SDK's listener schedulers (no registry serves it): DEFAULT posts to the main thread.
package app.ads.component;

public final class ListenerSchedulers
{
    public static final ListenerScheduler DEFAULT = MainExecutorModule.INSTANCE::execute;
}
