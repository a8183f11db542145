/*
 * RandomSource backed by the calling thread's ThreadLocalRandom. Bounds run from inclusive to
 * until exclusive, and from >= until throws IllegalArgumentException.
 */
package util.random

import randombase.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override fun randomInt(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun randomLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun random(): Random = ThreadLocalRandom.current()
}
