// Stand-in for an SDK's file-cache cleanup callback (no registry serves it).
package callbacks;

public interface ResultListener {
    void purgeStaleFiles(Object keepNames);
}
