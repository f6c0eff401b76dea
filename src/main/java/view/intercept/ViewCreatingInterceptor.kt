package view.intercept

import le.c_2
import le.d

/**
 * A [d] that creates Views through the request's fallback creator.
 * It is the end of the chain and never proceeds.
 */
class ViewCreatingInterceptor : d {
    override fun intercept(chain: d.a): c_2 {
        // The chain must be a RealInterceptorChain, or this cast throws.
        val request = (chain as RealInterceptorChain).request()
        val view = request.e.onCreateView(
                request.d, request.a, request.b,
                request.c
        )
        // Reports the created view's real class name; if no view was created, it keeps the
        // requested name.
        return c_2(view, if (view != null) view.javaClass.name else request.a,
                request.b, request.c)
    }
}
