// Stand-in for protobuf-lite's Utf8 processor (its own is not public): the state of a UTF-8
// sequence cut off at the end of the input.
package app.util;

public final class Utf8Processor {
    /** The bytes can never start a valid sequence. */
    public static final int MALFORMED = -1;

    private Utf8Processor() {
    }

    /**
     * index is just after the lead byte and limit the end of the input. Gives MALFORMED when the
     * bytes already seen break UTF-8, else the seen bytes packed into a non-zero int, so a cut-off
     * sequence never reads as complete (0).
     */
    public static int incompleteState(byte[] bytes, int index, int limit) {
        int lead = bytes[index - 1];
        if (lead > -12) {
            return MALFORMED;
        }
        int state = lead & 0xFF;
        for (int i = index; i < limit; i++) {
            int next = bytes[i];
            if (next > -65) {
                return MALFORMED;
            }
            if (i == index && ((lead == -32 && next < -96) || (lead == -19 && next >= -96) || (lead == -16 && next < -112) || (lead == -12 && next >= -112))) {
                return MALFORMED;
            }
            state |= (next & 0xFF) << (8 * (i - index + 1));
        }
        return state;
    }
}
