// Stand-in for the Google Mobile Ads SDK's app-level graph module gb0 (no registry serves it). Every provider can be replaced;
// by default q and o are real executors and the rest are plain values holding this module.
package u4;

import app.ads.component.AdExecutors;
import app.ads.component.GraphValue;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class gb0
{
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public es1 q = () -> AdExecutors.worker;
    public es1 o = () -> scheduler;
    public es1 p0 = () -> new GraphValue(this);
    public es1 q0 = () -> new GraphValue(this);
    public es1 j = () -> new GraphValue(this);
    public es1 s = () -> new GraphValue(this);
    public es1 R = () -> new GraphValue(this);
    public es1 S = () -> new GraphValue(this);
    public es1 P = () -> new GraphValue(this);
    public es1 k0 = () -> new GraphValue(this);
    public es1 j0 = () -> new GraphValue(this);
    public es1 T = () -> new GraphValue(this);
    public es1 p = () -> new GraphValue(this);
    public es1 G = () -> new GraphValue(this);
    public es1 r0 = () -> new GraphValue(this);
}
