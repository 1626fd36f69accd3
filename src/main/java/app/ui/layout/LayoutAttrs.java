/*
 * Exposes one public int array of twelve fixed values; only the reference is final, so its
 * elements stay writable.
 */
package app.ui.layout;

public final class LayoutAttrs {
    public static final int[] layoutAttrs = {16842948, 16842987, 16842993, 2130903414, 2130903415, 2130903416, 2130903417,
            2130903418, 2130903542, 2130903798, 2130903844, 2130903855};
}
