// Stand-in for the Google Play services measurement SDK's string helper (no registry serves it).
package common;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
