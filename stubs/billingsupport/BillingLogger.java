// Stand-in for the Play Billing library's warning logger under a project-style name (no registry
// serves it); it logs as b5.a_2 does.
package billingsupport;

public final class BillingLogger {
    private BillingLogger() {
    }

    public static void log(String tag, String message) {
        b5.a_2.f(tag, message);
    }
}
