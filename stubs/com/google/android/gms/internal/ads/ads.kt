// Stand-in for the ad SDK's internal classes (com.google.android.gms.internal.ads) that the app's
// code calls: only those members. The future helpers hand the work to the JDK's CompletableFuture;
// the MPEG-PS helpers read the MPEG-2 program stream pack header.
package com.google.android.gms.internal.ads

import android.util.Log

import com.onesignal.f2_2

import java.io.EOFException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CompletionException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.BiConsumer
import java.util.function.Function

private const val TIME_UNSET = Long.MIN_VALUE + 1

interface xn0 {
    fun a(o: Any?)
}

interface y61 {
    fun zza_2(): p71
}

interface yq1 {
    fun c(o: Any?)

    fun i(e: Throwable)
}

interface bb0 {
    fun v()
}

interface dg1 {
    fun b(z: Boolean)
}

interface pi2 {
    fun b(input: ri2, targetTimestamp: Long): oi2

    fun e()
}

interface p51

interface fp

interface p71

interface l92

open class k92

open class hj

open class ju0

class ol0

typealias fr1 = CompletableFuture<Any?>

private fun unwrap(t: Throwable): Throwable = if (t is CompletionException && t.cause != null) t.cause!! else t

object ar1 {
    @JvmStatic
    fun q(value: Any?): fr1 = CompletableFuture.completedFuture(value)

    /** Replaces a failure of [type] with the fallback's value; other outcomes pass on. */
    @JvmStatic
    fun <T : Throwable> p(future: fr1, type: Class<T>, fallback: Function<T, Any?>, executor: Executor): fr1 =
        future.handleAsync({ value, failure ->
            val cause = failure?.let { unwrap(it) }
            when {
                cause == null -> value
                type.isInstance(cause) -> fallback.apply(type.cast(cause))
                else -> throw CompletionException(cause)
            }
        }, executor)

    /** Once the future has its value, follows the future that [step] yields for it. */
    @JvmStatic
    fun t(future: fr1, step: Function<Any?, fr1>, executor: Executor): fr1 = future.thenComposeAsync(step, executor)

    @JvmStatic
    fun x(future: fr1, callback: m90, executor: Executor) {
        future.whenCompleteAsync(callback, executor)
    }
}

/** The futures of a chain. */
class bi0(@JvmField val a: List<*>?)

/** A chain's owner: a its executor; b is told of each failed step. */
open class di0(@JvmField val a: Executor) {
    @JvmField
    val failures = AtomicInteger()

    fun b() {
        failures.incrementAndGet()
    }
}

/** A step of the chain: yields its future, whatever came before. */
class ci0(owner: di0, callback: yq1, private val future: fr1, kind: Int) : Function<Any?, fr1> {
    override fun apply(previous: Any?): fr1 = future
}

/** The chain's final callback: hands the outcome to the callback. */
class m90(owner: di0, private val callback: yq1) : BiConsumer<Any?, Throwable?> {
    override fun accept(value: Any?, failure: Throwable?) {
        if (failure == null) callback.c(value) else callback.i(unwrap(failure))
    }
}

/** Tells the callback of an empty chain. */
class mj(kind: Int, private val callback: yq1) : Runnable {
    override fun run() {
        callback.c(null)
    }
}

object i60 {
    @JvmField
    val e: Executor = Executor { it.run() }
}

/** c: the listeners registered with b2. */
class j41 {
    @JvmField
    val c = Listeners()

    class Listeners {
        val registered = ArrayList<fp>()

        fun b2(listener: fp) {
            registered.add(listener)
        }
    }
}

open class n90(@JvmField val c: Any?, @JvmField val p: Any?, @JvmField val q: Any?)

class kb_2(val kind: Int, val source: Any?)

class i90(val c: Any?, val value: p71, val p: Any?, val q: Any?, val source: n90, val task: kb_2) : p71

/** Records the calls made on it. */
open class z90 {
    val calls = ArrayList<String>()

    fun c1() {
        calls.add("c1")
    }

    fun t0(): z90 = this

    fun t() {
        calls.add("t")
    }
}

class eg0(val settings: f2_2)

object y50 {
    @JvmStatic
    fun e(message: String, t: Throwable?) {
        Log.e("Ads", message, t)
    }
}

object f11 {
    @JvmField
    val f = ByteArray(0)
}

/** A byte buffer: a the data, b the position, c the limit. */
class yv0 {
    @JvmField
    var a = ByteArray(0)

    @JvmField
    var b = 0

    @JvmField
    var c = 0

    /** Makes room for n bytes to be filled, from position 0. */
    fun b(n: Int) {
        if (a.size < n) a = ByteArray(n)
        b = 0
        c = n
    }

    fun c(limit: Int, data: ByteArray) {
        a = data
        b = 0
        c = limit
    }

    fun e(position: Int) {
        b = position
    }

    fun f(n: Int) {
        b += n
    }

    fun m(): Int = a[b++].toInt() and 0xFF

    fun p(): Int = (m() shl 8) or m()
}

object h4_2 {
    /** The big-endian int at [position]. */
    @JvmStatic
    fun g(position: Int, data: ByteArray): Int =
        ((data[position].toInt() and 0xFF) shl 24) or ((data[position + 1].toInt() and 0xFF) shl 16) or
            ((data[position + 2].toInt() and 0xFF) shl 8) or (data[position + 3].toInt() and 0xFF)
}

object i4_2 {
    /**
     * The SCR base (33 bits, 90 kHz) of the MPEG-2 pack header at the buffer's position, just after
     * its start code, or TIME_UNSET when fewer than 9 bytes are left or a marker bit is wrong. The
     * position is kept.
     */
    @JvmStatic
    fun a(buffer: yv0): Long {
        if (buffer.c - buffer.b < 9) return TIME_UNSET
        val d = IntArray(9) { buffer.a[buffer.b + it].toInt() and 0xFF }
        if (d[0] and 0xC4 != 0x44 || d[2] and 4 != 4 || d[4] and 4 != 4 || d[5] and 1 != 1 || d[8] and 3 != 3) {
            return TIME_UNSET
        }
        return ((d[0] and 0x38).toLong() shl 27) or ((d[0] and 3).toLong() shl 28) or (d[1].toLong() shl 20) or
            ((d[2] and 0xF8).toLong() shl 12) or ((d[2] and 3).toLong() shl 13) or (d[3].toLong() shl 5) or
            (d[4] shr 3).toLong()
    }
}

/** Turns 90 kHz timestamps into microseconds. */
open class sz0 {
    fun b(ticks: Long): Long = ticks * 1_000_000L / 90_000L
}

/** An input over bytes: c its length, d its position. */
class ri2(private val data: ByteArray, @JvmField var d: Long) {
    @JvmField
    val c = data.size.toLong()

    /** Copies len bytes from the position into buf; past the end, false if allowEnd, else EOFException. */
    fun d(buf: ByteArray, off: Int, len: Int, allowEnd: Boolean): Boolean {
        if (d + len > c) {
            if (allowEnd) return false
            throw EOFException()
        }
        System.arraycopy(data, d.toInt(), buf, off, len)
        d += len
        return true
    }
}

/** A timestamp search result; type 0 found at position, -1 target before timestamp, -2 after it, -3 none. */
class oi2(@JvmField val timestamp: Long, @JvmField val position: Long, @JvmField val type: Int) {
    companion object {
        @JvmField
        val d = oi2(TIME_UNSET, -1, -3)

        @JvmStatic
        fun a(position: Long): oi2 = oi2(TIME_UNSET, position, 0)
    }
}
