// Stand-in for the Google Mobile Ads SDK's listener executors (no registry serves it): PRIMARY runs a
// listener on the notifying thread, SECONDARY posts it to the main thread.
package app.ads.component;

public final class ListenerExecutors
{
    public static final ListenerExecutor PRIMARY = Runnable::run;
    public static final ListenerExecutor SECONDARY = MainExecutorModule.INSTANCE::execute;
}
