/*
 * Robolectric tests of ConfigSync's several constructors. They cover saving a BusinessModel to
 * preferences, looking up string resources by name, the JSON text of two w2_2 states, and a future
 * chain built on the CompletableFuture helpers of com.google.android.gms.internal.ads. Every test
 * uses the app's SharedPreferences through PreferenceUtils.mPreferences and relies on them
 * starting empty. The chain owner's executor counts the tasks it runs, so a test can check that
 * the steps were dispatched through it.
 */
package app.config

import android.content.Context

import com.google.android.gms.internal.ads.bi0
import com.google.android.gms.internal.ads.di0
import com.google.android.gms.internal.ads.fp
import com.google.android.gms.internal.ads.fr1
import com.google.android.gms.internal.ads.i90
import com.google.android.gms.internal.ads.j41
import com.google.android.gms.internal.ads.ju0
import com.google.android.gms.internal.ads.l92
import com.google.android.gms.internal.ads.n90
import com.google.android.gms.internal.ads.ol0
import com.google.android.gms.internal.ads.p51
import com.google.android.gms.internal.ads.p71
import com.google.android.gms.internal.ads.y61
import com.google.android.gms.internal.ads.yq1
import com.google.android.gms.internal.ads.z90
import com.onesignal.w2_2

import holders.ValueHolder

import infix.imrankst1221.rocket.library.utility.PreferenceUtils

import model.BusinessModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class ConfigSyncTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /**
     * JUnit makes a new instance for each test, so this runs before every test body.
     */
    init {
        PreferenceUtils.mPreferences = preferences
    }

    /** A chain's callback: records what reaches it. */
    private class Callback : p51, yq1 {
        /**
         * Each entry is "c:" or "i:" followed by the value or the failure's message, kept in
         * arrival order, so one list comparison checks both kind and order.
         */
        val events = ArrayList<Any?>()

        override fun c(o: Any?) {
            events.add("c:$o")
        }

        override fun i(e: Throwable) {
            events.add("i:${e.message}")
        }
    }

    private var steps = 0
    /**
     * The executor runs each task at once on the calling thread, so completing a future drives the
     * whole chain before complete() returns.
     */
    private val owner = di0(Executor { steps++; it.run() })

    @Test
    fun saveConfigWritesEachFieldUnderItsKey() {
        // Seeds keys the model does not set, to show that saveConfig overwrites them: LOADER_DELAY
        // 5 is expected back as 0, and OFFLINE_MODE true as false.
        preferences.edit().putInt("LOADER_DELAY", 5).putBoolean("OFFLINE_MODE", true).commit()
        val model = BusinessModel().apply {
            packageName = "ru.koshelek63.app"
            fbInterstitial = "interstitial"
            fbRewarded = "rewarded"
            rtlMood = true
        }
        ConfigSync(1, model, null).saveConfig()
        assertEquals("ru.koshelek63.app", preferences.getString("PACKAGE_NAME", null))
        assertEquals("interstitial", preferences.getString("FB_INTERSTITIAL", null))
        assertEquals("rewarded", preferences.getString("FB_REWARDED", null))
        assertEquals(0, preferences.getInt("LOADER_DELAY", -1))
        assertTrue(preferences.getBoolean("RTL_MOOD", false))
        assertEquals(false, preferences.all["OFFLINE_MODE"])
        // WEB_URL is not set on the model, and the key is expected to be absent rather than
        // written as null.
        assertTrue("WEB_URL" !in preferences.all)
    }

    @Test
    fun aNullModelSavesOnlyOfflineMode() {
        // The map equality fails if any key is left over from an earlier write, since it expects
        // exactly one entry.
        ConfigSync(1, null, null).saveConfig()
        assertEquals(mapOf("OFFLINE_MODE" to false), preferences.all)
    }

    @Test
    fun stringResourceByNameOrNullForAnUnknownName() {
        // This constructor takes a context. app_name must resolve to the shipped string, and an
        // unknown name gives null instead of throwing.
        val strings = ConfigSync(context, 0)
        assertEquals("Koshelek63", strings.getStringByName("app_name"))
        assertNull(strings.getStringByName("no_such_string"))
    }

    @Test
    fun jsonTextOfTwoStates() {
        // With kind 11, the first state is expected under "from" and the second under "to", with
        // no spaces.
        val text = ConfigSync(11, w2_2(mapOf("id" to "a")), w2_2(mapOf("id" to "b"))).toString()
        assertEquals("{\"from\":{\"id\":\"a\"},\"to\":{\"id\":\"b\"}}", text)
    }

    @Test
    fun futureChainRunsInOrderPassesFailuresOnAndEndsWithTheLastResult() {
        val callback = Callback()
        val first = CompletableFuture<Any?>()
        // The three steps are pending, already failed and already done, so nothing can move on
        // until first completes.
        val futures = listOf<fr1>(first, CompletableFuture.failedFuture(IllegalStateException("broken")), CompletableFuture.completedFuture("last"))
        ConfigSync(owner, callback).c(bi0(futures))
        // Nothing reaches the callback while the first future is pending.
        assertEquals(emptyList<Any?>(), callback.events)
        first.complete("first")
        // Completing first is expected to send the failure's own message to i, then carry on so
        // that c receives the last value; first's value is never reported.
        assertEquals(listOf("i:broken", "c:last"), callback.events)
        // Only a lower bound is checked: at least one executor task per step.
        assertTrue(steps >= futures.size)
    }

    @Test
    fun anEmptyChainTellsTheCallbackAtOnce() {
        val callback = Callback()
        // An empty list is expected to give c(null) at once, through exactly one executor task.
        ConfigSync(owner, callback).c(bi0(emptyList<fr1>()))
        assertEquals(listOf("c:null"), callback.events)
        assertEquals(1, steps)
    }

    @Test
    fun aFailureIsForwardedAndReportedToTheOwner() {
        val callback = Callback()
        // i is expected both to forward the failure to the callback and to call the owner's b,
        // which counts it.
        ConfigSync(owner, callback).i(RuntimeException("lost"))
        assertEquals(listOf("i:lost"), callback.events)
        assertEquals(1, owner.failures.get())
    }

    @Test
    fun adSdkHooks() {
        val target = j41()
        val listener = object : fp {}
        // With kind 3, v is expected to register the listener with target.c.
        ConfigSync(3, target, listener).v()
        assertEquals(listOf(listener), target.c.registered)

        val source = n90("context", "p", 7)
        val value = object : p71 {}
        // With kind 4, the y61's zza_2 returns value.
        val sync = ConfigSync(4, source, object : y61 {
            override fun zza_2() = value
        })
        // Each zza_2 call is expected to build an i90 from the source's c, p and q, the y61's
        // value and the source itself. assertNotSame shows that a new one is made on every call.
        val made = sync.zza_2() as i90
        assertEquals(listOf("context", value, "p", 7, source), listOf(made.c, made.value, made.p, made.q, made.source))
        assertNotSame(made, sync.zza_2())

        val ads = z90()
        // With kind 6, b(false) is expected to call c1 and then t on the ads object, in that
        // order.
        ConfigSync(6, object : ju0() {}, ads).b(false)
        assertEquals(listOf("c1", "t"), ads.calls)

        // newInstance pairs a ValueHolder with an ol0 and has kind 0.
        val fresh = ConfigSync.newInstance()
        assertTrue(fresh.first is ValueHolder && fresh.second is ol0)
        fresh.a(object : l92 {})
        // a casts its argument to l92, so any other type throws ClassCastException.
        assertThrows(ClassCastException::class.java) { fresh.a("not an l92") }
        assertEquals(0, fresh.kind)
    }
}
