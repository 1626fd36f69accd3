/*
 * Exposes two public constant int arrays; final fixes the references, not their elements.
 */
package app.ui.attrs;

public final class ThemeAttrs {
    public static final int[] themeIds = {2130903534, 2130903868};

    public static final int[] viewAttrs = {16842931, 2130903543, 2130903544, 2130903545, 2130903594, 2130903604, 2130903605};
}
