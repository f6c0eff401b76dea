package view.intercept

import io.github.inflationx.viewpump.InflateResult
import io.github.inflationx.viewpump.Interceptor

/**
 * An [Interceptor] that creates Views through the request's fallback creator.
 * It is the end of the chain and never proceeds.
 */
class ViewCreatingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        // The chain must be a RealInterceptorChain, or this cast throws.
        val request = (chain as RealInterceptorChain).request()
        val view = request.fallbackViewCreator.onCreateView(
                request.parent, request.name, request.context,
                request.attrs
        )
        // Reports the created view's real class name; if no view was created, it keeps the
        // requested name.
        return InflateResult(view, if (view != null) view.javaClass.name else request.name,
                request.context, request.attrs)
    }
}
