/*
 * Computes the value while it parses, by recursive descent. parseSum handles + and - and calls
 * parseProduct, which handles * and / and calls parseFactor for signs, parentheses and numbers.
 * This nesting makes * and / bind tighter than + and -. All methods share the cursor pos over
 * expression.
 */
package app.evaluator

import java.math.BigDecimal
import java.math.MathContext

/**
 * Evaluates an arithmetic formula of decimal numbers with + - * /, unary minus and parentheses,
 * for example "3.0+2.5*(4-1)". Throws IllegalArgumentException when the text is not such a
 * formula and ArithmeticException on division by zero.
 */
class ExpressionEvaluator(private val expression: String) {

    /**
     * Index of the next unread character. Every parse method advances it, and evaluate resets it
     * so the same instance can be evaluated again.
     */
    private var pos = 0

    fun evaluate(): BigDecimal {
        pos = 0
        val result = parseSum()
        skipSpaces()
        // Text left over after a complete sum is rejected rather than ignored. For example, the
        // ')' in "2)" throws here.
        if (pos < expression.length) throw IllegalArgumentException("Unexpected '${expression[pos]}' in $expression")
        return result
    }

    private fun parseSum(): BigDecimal {
        var value = parseProduct()
        // Loops instead of recursing to the right, so operators of equal rank apply left to right:
        // "8-3-2" gives (8-3)-2 = 3.
        while (true) {
            skipSpaces()
            value = when {
                eat('+') -> value.add(parseProduct())
                eat('-') -> value.subtract(parseProduct())
                else -> return value
            }
        }
    }

    private fun parseProduct(): BigDecimal {
        var value = parseFactor()
        while (true) {
            skipSpaces()
            value = when {
                eat('*') -> value.multiply(parseFactor())
                // DECIMAL64 rounds to 16 significant digits, so 1/3 gives 0.3333333333333333
                // instead of the ArithmeticException an exact divide throws. A zero divisor still
                // throws.
                eat('/') -> value.divide(parseFactor(), MathContext.DECIMAL64)
                else -> return value
            }
        }
    }

    private fun parseFactor(): BigDecimal {
        skipSpaces()
        // Signs recurse, so "--2" is 2 and "-2*3" is (-2)*3.
        if (eat('-')) return parseFactor().negate()
        if (eat('+')) return parseFactor()
        if (eat('(')) {
            val value = parseSum()
            skipSpaces()
            if (!eat(')')) throw IllegalArgumentException("Missing ')' in $expression")
            return value
        }
        val start = pos
        // Takes the longest run of digits and dots. A malformed run such as "1.2.3" fails in the
        // BigDecimal constructor with NumberFormatException, which is an IllegalArgumentException.
        while (pos < expression.length && (expression[pos].isDigit() || expression[pos] == '.')) pos++
        if (start == pos) throw IllegalArgumentException("Number expected at $pos in $expression")
        return BigDecimal(expression.substring(start, pos))
    }

    private fun eat(c: Char): Boolean {
        if (pos < expression.length && expression[pos] == c) {
            pos++
            return true
        }
        return false
    }

    private fun skipSpaces() {
        while (pos < expression.length && expression[pos].isWhitespace()) pos++
    }
}
