/*
 * Hands out the calling thread's ThreadLocalRandom as the Random returned by b.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : ff.a() {
    override fun b(): Random {

        return ThreadLocalRandom.current()
    }
}
