// Stand-in for the Google Mobile Ads SDK's listener scheduler type (no registry serves it).
package app.ads.component;

import java.util.concurrent.Executor;

public interface ListenerScheduler extends Executor
{
}
