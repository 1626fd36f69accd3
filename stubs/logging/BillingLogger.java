// Stand-in for the Play Billing library's logger under a project-style name (no registry serves
// it); it logs as b5.a_2 does.
package logging;

public final class BillingLogger {
    private BillingLogger() {
    }

    public static void info(String tag, String message) {
        b5.a_2.e(tag, message);
    }

    public static void warn(String tag, String message) {
        b5.a_2.f(tag, message);
    }
}
