/*
 * Parses a flag's stored value as a long, logging under the tag "PhenotypeFlag" and yielding null
 * when the text is not a valid long.
 */
package app.util;

import common.MessageFormatter;
import android.util.Log;

public final class LongFlag extends FlagDefinition<Long> {
    public LongFlag(FlagSource flagSource, String str, Long l) {
        super(flagSource, str, l);
    }

    @Override
    public final Object parse(Object obj) {
        try {
            return Long.valueOf(Long.parseLong((String) obj));
        } catch (NumberFormatException unused) {
            String name = getName();
            String str = (String) obj;
            Log.e("PhenotypeFlag", MessageFormatter.concat(
                    new StringBuilder(String.valueOf(name).length() + 25 + str.length()),
                    "Invalid long value for ", name, ": ", str));
            return null;
        }
    }
}
