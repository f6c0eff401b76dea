/*
 * Extension functions on d. One returns a line up to a known newline index; the other matches the
 * leading bytes against the options trie in options.d. select walks the segment chain starting
 * from c, reading each segment's a, b and c into data, pos and limit. It returns a matched option
 * index, -1 for no match, or -2 when selectTruncated is set and the bytes ran out before a
 * decision.
 */
package app.io

import fg.d
import fg.q_2
import fg.v_2
import java.io.EOFException
import java.nio.charset.StandardCharsets

val HEX_DIGITS = "0123456789abcdef".toByteArray(StandardCharsets.UTF_8)

/**
 * Reads the line ending at [newline] and consumes the line terminator,
 * dropping a "\r" that directly precedes it.
 */
@Throws(EOFException::class)
fun d.readUtf8LineStrict(newline: Long): String {
    // The newline > 0 test keeps newline - 1 from going negative. For "ab\r\n" with newline 3, v
    // gets 2 and skip removes the last 2 bytes.
    if (newline > 0L && i(newline - 1L) == 13.toByte()) {
        val line = v(newline - 1L)
        skip(2L)
        return line
    }
    val line = v(newline)
    skip(1L)
    return line
}

fun d.select(options: q_2, selectTruncated: Boolean): Int {
    val head = this.c
    if (head == null) return if (selectTruncated) -2 else -1

    var s: v_2? = head
    var data = head.a
    var pos = head.b
    var limit = head.c
    val trie = options.d
    var triePos = 0
    var prefixIndex = -1

    // Each node opens with a scan-or-select code and a prefix index. A prefix index other than -1
    // records an option already fully matched, which is returned if a later byte fails.
    navigateTrie@ while (true) {
        val scanOrSelect = trie[triePos++]
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        if (s == null) break

        var nextStep = 0
        var nextPos = 0
        // A negative code is a run of -code literal bytes that must all match. A non-negative code
        // is a count of single-byte choices, followed by as many next steps.
        if (scanOrSelect < 0) {
            // Scan through the prefix bytes until exhausted.
            val trieLimit = triePos - scanOrSelect
            while (true) {
                nextPos = pos + 1
                val b = data[pos].toInt() and 0xff
                val nextTriePos = triePos + 1
                if (b != trie[triePos]) {
                    return prefixIndex // Expected a match.
                }
                val scanComplete = nextTriePos == trieLimit

                if (nextPos == limit) {
                    // Advance to the next segment.
                    val next = s!!.f!!
                    s = next
                    nextPos = next.b
                    data = next.a
                    limit = next.c
                    if (next === head) {
                        if (!scanComplete) break@navigateTrie
                        s = null // All segments have been consumed.
                    }
                }

                if (scanComplete) {
                    nextStep = trie[nextTriePos]
                    break
                }
                pos = nextPos
                triePos = nextTriePos
            }
        } else {
            // Search the next byte for a matching choice.
            val selectChoiceCount = scanOrSelect
            nextPos = pos + 1
            val b = data[pos].toInt() and 0xff
            val selectLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == selectLimit) {
                    return prefixIndex // No matching option.
                }
                if (b == trie[triePos]) {
                    nextStep = trie[triePos + selectChoiceCount]
                    if (nextPos == limit) {
                        // Advance to the next segment.
                        val next = s!!.f!!
                        s = next
                        nextPos = next.b
                        data = next.a
                        limit = next.c
                        if (next === head) {
                            s = null // All segments have been consumed.
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is the selected option. A negative step gives the next node's
        // position, so -12 continues at trie index 12.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
        pos = nextPos
    }

    if (selectTruncated) return -2

    return prefixIndex
}
