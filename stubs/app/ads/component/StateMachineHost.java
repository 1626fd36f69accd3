// Stand-in for a Google Mobile Ads SDK state machine host (no registry serves it).
package app.ads.component;

public final class StateMachineHost {
    public static final class Engine {
        public final StateTracker tracker = new StateTracker();
    }

    public final Engine engine = new Engine();
}
