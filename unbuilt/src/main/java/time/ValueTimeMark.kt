/*
 * A time mark holding a raw reading; subtracting two marks gives an encoded duration in Duration's
 * bit layout, and comparing marks takes the sign of that difference. Readings at Long.MAX_VALUE or
 * Long.MIN_VALUE count as saturated and become durations through DurationFactory, differences that
 * fit are encoded straight as nanoseconds, and an overflowing difference is split into millisecond
 * and sub-millisecond parts, which are then added with the usual rules for summing two encoded
 * durations. Marks of any other TimeMark type are rejected.
 */
package time

import durations.DurationFactory
import limits.Limits

class ValueTimeMark(val reading: Long) : TimeMark {

    operator fun minus(other: TimeMark): Long {
        if (other is ValueTimeMark) {
            val thisNs = this.reading
            val otherNs = other.reading

            return when {
                ((otherNs - 1) or 1) == Long.MAX_VALUE -> when {
                    // `other` reading is saturated (Long.MIN_VALUE or Long.MAX_VALUE)
                    thisNs == otherNs -> Duration.ZERO.toLong()
                    else -> {
                        // The result is minus other's duration, so the value bits are negated
                        // while the unit bit is kept: encoded 7 (3 ms) becomes -6 + 1 = -5, which
                        // decodes to -3 ms.
                        val otherDuration = DurationFactory.toDuration(otherNs, DurationUnit.DAYS)
                        // negate the value and keep the unit bit
                        (-(otherDuration shr 1) shl 1) + (otherDuration.toInt() and 1)
                    }
                }
                ((1L or (thisNs - 1)) == Long.MAX_VALUE) -> DurationFactory.toDuration(thisNs, DurationUnit.DAYS)
                else -> {
                    val diff = thisNs - otherNs
                    val diffInverse = diff xor thisNs
                    // This is negative only when diff's sign differs from thisNs but matches
                    // otherNs, that is when the subtraction wrapped; thisNs = 2^62 and otherNs =
                    // -2^62 give diff = Long.MIN_VALUE.
                    val diffDirection = diffInverse and (diff xor otherNs).inv()
                    // a negative result means the plain difference overflowed
                    if (diffDirection < 0) {
                        val nanosInMillis = 1000000L
                        val thisMs = thisNs / nanosInMillis
                        val otherMs = otherNs / nanosInMillis
                        // Division truncates toward zero, so each remainder keeps its reading's
                        // sign and stays within ±999999, and the millisecond difference cannot
                        // overflow.
                        val thisNsFraction = thisNs % nanosInMillis
                        val otherNsFraction = otherNs % nanosInMillis
                        val millisPart = DurationFactory.toDuration(thisMs - otherMs, DurationUnit.MILLISECONDS)
                        val nanosPart = DurationFactory.toDuration(thisNsFraction - otherNsFraction, DurationUnit.NANOSECONDS)
                        // sum of the two encoded durations
                        if (Duration.isInfinite(millisPart)) {
                            // An infinite part wins the sum; two infinite parts of opposite sign,
                            // seen as a negative xor, have no defined sum.
                            if (Duration.isInfinite(nanosPart) && (nanosPart xor millisPart) < 0L) {
                                throw IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.")
                            }
                            millisPart
                        } else if (Duration.isInfinite(nanosPart)) {
                            nanosPart
                        } else {
                            val unitBit = millisPart.toInt() and 1
                            if (unitBit == (nanosPart.toInt() and 1)) {
                                val sum = (millisPart shr 1) + (nanosPart shr 1)
                                // Both parts are nanoseconds: sums inside the checked range are
                                // re-encoded as they are, and larger ones become whole
                                // milliseconds.
                                if (unitBit == 0) {
                                    if (sum in -4611686018426999999L..4611686018426999999L) {
                                        sum shl 1
                                    } else {
                                        DurationFactory.fromMillis(sum / nanosInMillis)
                                    }
                                } else if (sum in -4611686018426L..4611686018426L) {
                                    // Both parts are milliseconds: a sum of 5 ms becomes 5,000,000
                                    // ns, encoded as 10,000,000 with unit bit 0.
                                    sum * nanosInMillis shl 1
                                } else {
                                    DurationFactory.fromMillis(Limits.clampMillis(sum))
                                }
                            } else {
                                // With mixed units, whole milliseconds move out of the nanosecond
                                // part: millis 2 and nanos 1,500,000 give a total of 3 ms, encoded
                                // as 3,500,000 ns.
                                val millis: Long
                                val nanos: Long
                                if (unitBit == 1) {
                                    millis = millisPart shr 1
                                    nanos = nanosPart shr 1
                                } else {
                                    millis = nanosPart shr 1
                                    nanos = millisPart shr 1
                                }
                                val nanosAsMillis = nanos / nanosInMillis
                                val totalMillis = millis + nanosAsMillis
                                if (totalMillis in -4611686018426L..4611686018426L) {
                                    (totalMillis * nanosInMillis + (nanos - nanosAsMillis * nanosInMillis)) shl 1
                                } else {
                                    DurationFactory.fromMillis(Limits.clampMillis(totalMillis))
                                }
                            }
                        }
                    } else {
                        // There was no overflow, so the plain nanosecond difference is encoded
                        // directly.
                        DurationFactory.toDuration(thisNs - otherNs, DurationUnit.NANOSECONDS)
                    }
                }
            }
        }
        // Reached only when other is not a ValueTimeMark.
        throw IllegalArgumentException("Subtracting or comparing time marks from different time sources is not possible: $this and $other")
    }

    override fun compareTo(other: TimeMark): Int = Duration.sign(minus(other))

    /**
     * Equality looks only at the reading, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ValueTimeMark && this.reading == other.reading

    override fun hashCode(): Int = reading.hashCode()

    override fun toString(): String = "ValueTimeMark(reading=$reading)"
}
