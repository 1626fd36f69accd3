// Stand-in for the Google Mobile Ads SDK's task tag (no registry serves it).
package app.ads.component;

public final class TaskTag {
    public static final TaskTag defaultTag = new TaskTag("default");

    public final String name;

    public TaskTag(String name) {
        this.name = name;
    }
}
