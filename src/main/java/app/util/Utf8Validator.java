/*
 * Checks whether bytes form well-formed UTF-8, treating the third argument as an exclusive end
 * index, not a count. A fast loop skips leading ASCII bytes. The main loop then classifies each
 * lead byte by its signed value and checks the continuation bytes for two-, three- and four-byte
 * sequences. A sequence that may run past the end is handed to Utf8Processor.incompleteState.
 */
package app.util;

public class Utf8Validator {

    public Utf8Validator(int i) {
    }

    public boolean isValidUtf8(byte[] source, int offset, int length) {
        int processedIndex = offset;
        // Bytes 0x00 to 0x7F are non-negative as Java bytes, so an all-ASCII range returns true
        // without entering the main loop.
        while (processedIndex < length && source[processedIndex] >= 0) {
            processedIndex += 1;
        }
        if (processedIndex >= length) {
            return true;
        }
        while (processedIndex < length) {
            int indexBeforeCurrent = processedIndex + 1;
            int nBytes = source[processedIndex];
            if (nBytes >= 0) {
                processedIndex = indexBeforeCurrent;
            } else if (nBytes < -32) {
                if (indexBeforeCurrent >= length) {
                    return nBytes == 0;
                }
                // Lead bytes below -62 (0xC0, 0xC1) would only encode overlong forms, and
                // continuation bytes must be at most -65 (0xBF).
                if (nBytes >= -62) {
                    processedIndex = indexBeforeCurrent + 1;
                    if (source[indexBeforeCurrent] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (nBytes < -16) {
                // a sequence cut off at the end is checked separately
                if (indexBeforeCurrent >= length - 1) {
                    return Utf8Processor.incompleteState(source, indexBeforeCurrent, length) == 0;
                }
                processedIndex = indexBeforeCurrent + 1;
                int b = source[indexBeforeCurrent];
                // After 0xE0 the second byte must be at least 0xA0, which rules out overlong
                // forms. After 0xED it must be below 0xA0, which rules out surrogates.
                if (b <= -65 && ((nBytes != -32 || b >= -96) && (nBytes != -19 || b < -96))) {
                    if (source[processedIndex] <= -65) {
                        processedIndex++;
                        continue;
                    }
                }
                return false;
            } else if (indexBeforeCurrent >= length - 2) {
                return Utf8Processor.incompleteState(source, indexBeforeCurrent, length) == 0;
            } else {
                processedIndex = indexBeforeCurrent + 1;
                int b = source[indexBeforeCurrent];
                // rejects code points above U+10FFFF and overlong four-byte forms
                if (b > -65 || (((b + 112) + (nBytes << 28)) >> 30) != 0 || source[processedIndex] > -65) {
                    return false;
                }
                if (source[processedIndex + 1] > -65) {
                    return false;
                }
                processedIndex += 2;
            }
        }
        return true;
    }
}
