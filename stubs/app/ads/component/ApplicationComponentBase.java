// Stand-in for the Google Mobile Ads SDK's abstract ad screen graph that ApplicationComponent implements (no registry serves it).
package app.ads.component;

public abstract class ApplicationComponentBase
{
    public abstract Renderer getRenderer();

    public abstract Snapshot createSnapshot();

    public abstract Screen createScreen();

    public abstract ClickEmitter getClickEmitter();

    public abstract LifecycleEmitter getState();
}
