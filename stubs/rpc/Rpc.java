// Stand-in for the Google Play services cloud-messaging Rpc (no registry serves it).
package rpc;

public final class Rpc {
    /** Number of requests sent so far. */
    public static int counter;

    private Rpc() {
    }
}
