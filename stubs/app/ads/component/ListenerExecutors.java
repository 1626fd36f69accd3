// Stand-in for the Google Mobile Ads SDK's listener executors (no registry serves it): SECONDARY posts a
// listener to the main thread, the others run it on the notifying thread.
package app.ads.component;

public final class ListenerExecutors
{
    public static final ListenerExecutor DEFAULT = Runnable::run;
    public static final ListenerExecutor PRIMARY = DEFAULT;
    public static final ListenerExecutor MONITOR = DEFAULT;
    public static final ListenerExecutor STATUS = DEFAULT;
    public static final ListenerExecutor SECONDARY = MainExecutorModule.INSTANCE::execute;
}
