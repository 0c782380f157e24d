package handlers

import com.google.android.gms.internal.ads.yq1

import java.util.function.Function

/**
 * Kind 1: a step of ConfigSync's future chain that hands a failure to the callback's i and
 * yields null, so the chain goes on.
 */
class FailureHandler(val kind: Int, val callback: Any?) : Function<Throwable, Any?> {
    override fun apply(t: Throwable): Any? {
        (callback as yq1).i(t)
        // Returning null turns the failure into a null result, so the chain's next step still
        // runs.
        return null
    }
}
