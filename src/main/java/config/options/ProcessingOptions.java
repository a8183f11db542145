package config.options;

public final class ProcessingOptions {
    public final boolean isCreatedAtStart;
    public final boolean isExtraDefinition;
    public final boolean isOverride;

    /**
     * Bit 1 of i resets isCreatedAtStart and bit 2 resets isOverride. isExtraDefinition is always
     * false.
     */
    public ProcessingOptions(boolean isCreatedAtStart, boolean isOverride, int i) {
        // Set bits in i reset the matching flag to false.
        boolean createdAtStart = (i & 1) != 0 ? false : isCreatedAtStart;
        boolean override = (i & 2) != 0 ? false : isOverride;
        this.isCreatedAtStart = createdAtStart;
        this.isOverride = override;
        this.isExtraDefinition = false;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all three flags, matching the fields hashCode uses.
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
        // hashCode is (createdAtStart*31 + override)*31 + extra. All false gives 0, and only
        // override true gives 31.
        int v1 = this.isCreatedAtStart ? 1 : 0;
        int v2 = v1 * 31;
        boolean z = this.isOverride;
        int more = z ? 1 : 0;
        int v3 = (v2 + more) * 31;
        boolean z1 = this.isExtraDefinition;
        return v3 + (z1 ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Options(isCreatedAtStart=" + this.isCreatedAtStart + ", override=" + this.isOverride + ", isExtraDefinition=" + this.isExtraDefinition + ')';
    }

    public ProcessingOptions() {
        // Mask 7 covers bits 1 and 2, so the no-argument form has every flag false.
        this(false, false, 7);
    }
}
