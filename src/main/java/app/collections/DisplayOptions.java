/*
 * Immutable display flags with links to parent, fallback and next options, built by a constructor
 * whose bit mask picks which arguments fall back to defaults. DEFAULT is built on top of a base
 * instance.
 */
package app.collections;

public final class DisplayOptions {
    public static final DisplayOptions DEFAULT;
    public final DisplayOptions fallback;
    public final boolean hasIcon;
    public final boolean hasTitle;
    public final DisplayOptions next;
    public final DisplayOptions parent;
    public final boolean isClickable;
    public final boolean isLongClickable;
    public final boolean isSelected;
    public final boolean isAnimated;
    public final boolean isCached;

    static {
        // Mask 1023 sets bits 0 through 9, so every argument is replaced: icon, title and animated
        // become true, the other flags false, and all three links null.
        DisplayOptions base = new DisplayOptions(false, false, false, false, false, null, false, null, null, false, 1023);
        // Mask 988 leaves bits 0x1, 0x2 and 0x20 clear, so the false icon and title arguments and
        // the base parent are kept. Animated becomes true, and fallback and next both become base.
        DEFAULT = new DisplayOptions(false, false, false, false, false, base, false, null, null, false, 988);
    }

    public DisplayOptions(boolean hasIcon, boolean hasTitle, boolean isClickable, boolean isLongClickable, boolean isSelected, DisplayOptions parent, boolean isAnimated, DisplayOptions fallback, DisplayOptions next, boolean isCached, int mask) {
        // Each set bit in mask replaces the matching argument with its default.
        if ((mask & 1) != 0) {
            hasIcon = true;
        }
        if ((mask & 2) != 0) {
            hasTitle = true;
        }
        if ((mask & 4) != 0) {
            isClickable = false;
        }
        if ((mask & 8) != 0) {
            isLongClickable = false;
        }
        if ((mask & 0x10) != 0) {
            isSelected = false;
        }
        if ((mask & 0x20) != 0) {
            parent = null;
        }
        boolean animated = (mask & 0x40) != 0 ? true : isAnimated;
        // Runs after parent may have been reset by bit 0x20, so the 0x80 and 0x100 defaults copy
        // the final parent, which is null when 0x20 is set.
        DisplayOptions fallbackOptions = (mask & 0x80) != 0 ? parent : fallback;
        DisplayOptions nextOptions = (mask & 0x100) != 0 ? parent : next;
        boolean cached = (mask & 0x200) != 0 ? false : isCached;
        this.hasIcon = hasIcon;
        this.hasTitle = hasTitle;
        this.isClickable = isClickable;
        this.isLongClickable = isLongClickable;
        this.isSelected = isSelected;
        this.parent = parent;
        this.isAnimated = animated;
        this.fallback = fallbackOptions;
        this.next = nextOptions;
        this.isCached = cached;
    }
}
