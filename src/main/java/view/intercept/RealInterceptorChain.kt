package view.intercept

import le.b_2
import le.c_2
import le.d

/**
 * The default interceptor chain.
 */
internal class RealInterceptorChain(
    private val interceptors: List<d>,
    private val index: Int, private val request: b_2
) : d.a {
    override fun a(request: b_2): c_2 {
        // Proceeding past the last interceptor fails instead of returning a result.
        if (index >= interceptors.size) {
            throw AssertionError("no interceptors added to the chain")
        }
        // Each step makes a chain one index further, so interceptors run in list order.
        val next = RealInterceptorChain(interceptors, index + 1, request)
        return interceptors[index].intercept(next)
    }

    override fun request(): b_2 {
        return request
    }

}
