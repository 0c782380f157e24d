package tasks

import com.google.android.gms.internal.ads.di0

/** Kind 4: tells the owner of a future chain that a step failed. */
class TaskRunnable(val kind: Int, val owner: Any?) : Runnable {
    /**
     * Throws ClassCastException unless the owner is a di0.
     */
    override fun run() {
        (owner as di0).b()
    }
}
