/*
 * Helpers for durations packed into a Long: the value sits in the upper 63 bits, and the lowest
 * bit picks the unit, 0 for nanoseconds and 1 for milliseconds. INFINITE and NEG_INFINITE are the
 * encoded extremes built by DurationFactory.fromMillis, and convertTo maps them to Long.MAX_VALUE
 * and Long.MIN_VALUE before any unit conversion.
 */
package time

import durations.DurationFactory

class Duration {
    companion object {
        const val ZERO = 0

        @JvmField
        val INFINITE = DurationFactory.fromMillis(4611686018427387903L)

        @JvmField
        val NEG_INFINITE = DurationFactory.fromMillis(-4611686018427387903L)

        @JvmStatic
        fun convertTo(l: Long, unit: DurationUnit): Long {

            if (l == INFINITE) return Long.MAX_VALUE
            if (l == NEG_INFINITE) return Long.MIN_VALUE
            // The arithmetic shift keeps the sign: l = 7 gives raw 3 with bit 1, so 3
            // milliseconds, and l = 6 gives 3 nanoseconds.
            val rawValue = l shr 1

            // the lowest bit tells the unit of the raw value
            val unitToConvert = when ((l.toInt() and 1) == 0) {
                true -> DurationUnit.NANOSECONDS
                false -> DurationUnit.MILLISECONDS
            }

            return unit.timeUnit.convert(rawValue, unitToConvert.timeUnit)
        }

        @JvmStatic
        fun sign(l: Long): Int {
            // Whatever the branch taken, the result is the sign of the encoded long itself.
            if (l >= 0 && l.toInt() and 0x1 == 1) {
                return when {
                    l < 0 -> -(l.toInt() and 0x1)
                    else -> (l.toInt() and 0x1)
                }
            }
            return when {
                l < 0 -> {
                    -1
                }
                l > 0 -> {
                    1
                }
                else -> {
                    0
                }
            }
        }

        @JvmStatic
        fun isInfinite(l: Long): Boolean {
                return l == INFINITE || l == NEG_INFINITE
        }
    }
}
