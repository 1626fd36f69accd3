// Stand-in for the Google Mobile Ads SDK's tracked task (no registry serves it): a future with the
// tags it is tracked under.
package v3;

import java.util.List;
import java.util.concurrent.Future;

import app.ads.component.TaskTag;

public final class TrackedTask {
    public final TaskTag tag;
    public final Object owner;
    public final TaskTag parentTag;
    public final List dependencies;
    public final Future future;

    public TrackedTask(TaskTag tag, Object owner, TaskTag parentTag, List dependencies, Future future) {
        this.tag = tag;
        this.owner = owner;
        this.parentTag = parentTag;
        this.dependencies = dependencies;
        this.future = future;
    }
}
