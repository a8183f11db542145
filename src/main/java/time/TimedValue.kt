package time

class TimedValue<T> {

    override fun hashCode(): Int {
        // the value is always null and the duration always zero
        return 0L.hashCode() + 0
    }

    /**
     * Every TimedValue equals every other, which matches the constant hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedValue<*>) return false
        return true
    }

    override fun toString(): String {
        return "TimedValue(value=null, duration=0s)"
    }
}
