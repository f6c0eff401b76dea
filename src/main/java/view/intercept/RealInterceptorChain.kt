/*
 * Runs a list of view-pump interceptors one after another. Each proceed call creates a new chain
 * link one index further on, carrying the given request, and hands it to the interceptor at the
 * current index. The last interceptor must not proceed. For example, with two interceptors,
 * interceptor 0 receives the link at index 1. If interceptor 1 then proceeds, the link at index 2
 * throws AssertionError.
 */
package view.intercept

import io.github.inflationx.viewpump.InflateRequest
import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * The default interceptor chain.
 */
internal class RealInterceptorChain(
    private val interceptors: List<Interceptor>,
    private val index: Int, private val request: InflateRequest
) : Interceptor.Chain {
    override fun proceed(request: InflateRequest): InflateResult {
        if (index >= interceptors.size) {
            throw AssertionError("no interceptors added to the chain")
        }
        val next = RealInterceptorChain(interceptors, index + 1, request)
        return interceptors[index].intercept(next)
    }

    /**
     * Returns the request this link was built with, which an earlier interceptor may have replaced
     * through proceed.
     */
    override fun request(): InflateRequest {
        return request
    }

}
