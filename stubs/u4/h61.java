// Stand-in for the Google Mobile Ads SDK's main-thread executor singleton h61 (no registry serves it).
package u4;

import app.ads.component.MainExecutorModule;

public final class h61
{
    public static final ba0 a = MainExecutorModule.INSTANCE::execute;
}
