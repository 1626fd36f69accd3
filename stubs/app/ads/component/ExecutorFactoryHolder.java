// Stand-in for the Google Mobile Ads SDK's main-executor factory singleton (no registry serves it).
package app.ads.component;

public final class ExecutorFactoryHolder
{
    public static final ExecutorFactory INSTANCE = new ExecutorFactory(MainExecutorModule.INSTANCE);
}
