/*
 * Immutable value object of three definition flags, with equals, hashCode and toString over all
 * three; isExtraDefinition can only be false.
 */
package config.options;

public final class ProcessingOptions {
    public final boolean isCreatedAtStart;
    public final boolean isExtraDefinition;
    public final boolean isOverride;

    /**
     * Bit 1 of defaultsMask resets isCreatedAtStart and bit 2 resets isOverride. isExtraDefinition
     * is always false.
     */
    public ProcessingOptions(boolean isCreatedAtStart, boolean isOverride, int defaultsMask) {
        // Set bits in defaultsMask reset the matching flag to false.
        this.isCreatedAtStart = (defaultsMask & 1) != 0 ? false : isCreatedAtStart;
        this.isOverride = (defaultsMask & 2) != 0 ? false : isOverride;
        this.isExtraDefinition = false;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise obj must be a ProcessingOptions with
        // all three flags equal.
        if (this != obj) {
            boolean z = false;
            if (obj instanceof ProcessingOptions) {
                ProcessingOptions options = (ProcessingOptions) obj;
                if (this.isCreatedAtStart == options.isCreatedAtStart && this.isOverride == options.isOverride && this.isExtraDefinition == options.isExtraDefinition) {
                    z = true;
                }
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, in order; with isCreatedAtStart true
        // and the others false, this gives (1*31+0)*31+0 = 961.
        return ((this.isCreatedAtStart ? 1 : 0) * 31 + (this.isOverride ? 1 : 0)) * 31 + (this.isExtraDefinition ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Labels isOverride as override in the output.
        return "Options(isCreatedAtStart=" + this.isCreatedAtStart + ", override=" + this.isOverride + ", isExtraDefinition=" + this.isExtraDefinition + ')';
    }

    public ProcessingOptions() {
        // Mask 7 sets bits 1 and 2, so both flags become false; bit 4 is not read by the
        // constructor.
        this(false, false, 7);
    }
}
