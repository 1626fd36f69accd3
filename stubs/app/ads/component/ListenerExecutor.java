// Stand-in for the Google Mobile Ads SDK's listener executor type (no registry serves it).
package app.ads.component;

import java.util.concurrent.Executor;

public interface ListenerExecutor extends Executor
{
}
