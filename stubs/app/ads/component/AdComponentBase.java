// Stand-in for the Google Mobile Ads SDK's abstract ad graph that AdComponent implements (no registry serves it).
package app.ads.component;

public abstract class AdComponentBase
{
    public abstract AdController controller();

    public abstract EventRegistry eventRegistry();

    public abstract TagEmitter tagEmitter();

    public abstract CueEmitter cueEmitter();

    public abstract ClipEmitter clipEmitter();

    public abstract SpanEmitter spanEmitter();

    public abstract PingEmitter pingEmitter();

    public abstract BeaconMonitor beaconMonitor();

    public abstract NoteEmitter noteEmitter();

    public abstract ResponseProcessor responseProcessor();

    public abstract EventHub eventHub();
}
