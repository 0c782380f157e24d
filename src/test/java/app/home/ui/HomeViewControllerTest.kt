/*
 * Robolectric tests of HomeViewController's other constructors. The first is a timestamp search
 * over MPEG-2 program stream packs built here byte by byte, followed by a reset of its buffer. The
 * rest cover trackers chosen for each entry action, a messenger wrapper picked by binder
 * descriptor, listener removal, and the text of a remote value.
 */
package app.home.ui

import android.os.Binder
import android.os.Messenger
import android.os.RemoteException

import com.google.android.gms.internal.ads.ri2
import com.google.android.gms.internal.ads.sz0
import com.google.android.gms.internal.ads.yv0
import com.onesignal.f2_2
import com.onesignal.m3_2

import java.io.ByteArrayOutputStream

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewControllerTest {

    /** An MPEG-2 pack: start code, header with [scr] (90 kHz) and stuffing, optional system header, one PES packet. */
    private fun ByteArrayOutputStream.pack(scr: Long, systemHeader: Boolean = false) {
        // The pack start code.
        write(byteArrayOf(0, 0, 1, 0xBA.toByte()))
        // These five bytes spread the 33-bit SCR base over the header with its marker bits, the
        // inverse of what i4_2.a reads. The SCR extension is left 0.
        write(0x44 or ((scr shr 27) and 0x38).toInt() or ((scr shr 28) and 3).toInt())
        write((scr shr 20).toInt() and 0xFF)
        write(((scr shr 12) and 0xF8).toInt() or 4 or ((scr shr 13) and 3).toInt())
        write((scr shr 5).toInt() and 0xFF)
        write(((scr shl 3) and 0xF8).toInt() or 4)
        // Ends the SCR with a marker, then writes the rate bytes. 0xFA gives a stuffing length of
        // 2 in its low three bits, followed by two 0xFF stuffing bytes, so each pack header is 16
        // bytes.
        write(byteArrayOf(1, 0, 0, 3, 0xFA.toByte(), -1, -1))
        // A system header of length 6 followed by 6 bytes, 12 in all, which secondPack counts.
        if (systemHeader) write(byteArrayOf(0, 0, 1, 0xBB.toByte(), 0, 6, 1, 2, 3, 4, 5, 6))
        // A PES packet of length 20 with a zero payload, 26 bytes in each pack.
        write(byteArrayOf(0, 0, 1, 0xE0.toByte(), 0, 20))
        write(ByteArray(20))
    }

    /**
     * At 90 kHz, 90000, 180000 and 270000 ticks are 1, 2 and 3 s. The first pack is 54 bytes and
     * the other two 42 each, 138 in all.
     */
    private val stream = ByteArrayOutputStream().apply {
        pack(90000, systemHeader = true)
        pack(180000)
        pack(270000)
    }.toByteArray()

    /** The search's result as type, position and timestamp. */
    private fun search(data: ByteArray, targetUs: Long): List<Long> {
        // Each search gets a new controller and an input at position 0, so no buffered state
        // carries from one search to the next.
        val result = HomeViewController(sz0()).b(ri2(data, 0), targetUs)
        return listOf(result.type.toLong(), result.position, result.timestamp)
    }

    @Test
    fun timestampSearchOverPacks() {
        val unset = Long.MIN_VALUE + 1
        // 4 + 10 + 2 + 12 + 26 = 54, where the second pack starts.
        val secondPack = 4L + 10 + 2 + 12 + 26
        // The target is before the first pack's 1 s, so the result is type -1 at position 0,
        // carrying 1,000,000 µs.
        assertEquals(listOf(-1L, 0L, 1_000_000L), search(stream, 500_000))
        // Near the first pack, the result is expected to be found at position 4, just past its
        // start code, with no timestamp.
        assertEquals(listOf(0L, 4L, unset), search(stream, 1_050_000))
        // 2.5 s lies between the second pack (2 s) and the third (3 s). The result is expected at
        // 58, just past the second pack's start code.
        assertEquals(listOf(0L, secondPack + 4, unset), search(stream, 2_500_000))
        // Past the last pack, the result is type -2 at the end of the data, carrying 3,000,000 µs.
        assertEquals(listOf(-2L, stream.size.toLong(), 3_000_000L), search(stream, 9_000_000))
        // Zero bytes hold no pack start code, so the result is oi2.d: type -3 at position -1.
        assertEquals(listOf(-3L, -1L, unset), search(ByteArray(64), 0))
    }

    @Test
    fun resetEmptiesTheBuffer() {
        val controller = HomeViewController(sz0())
        controller.b(ri2(stream, 0), 9_000_000)
        // After a search, e is expected to leave the buffer with limit 0 and an empty array.
        controller.e()
        val buffer = controller.second as yv0
        assertEquals(listOf(0, 0), listOf(buffer.c, buffer.a.size))
    }

    @Test
    fun trackersForEachEntryAction() {
        // APP_OPEN expects the open tracker and then the primary one, APP_CLOSE none, and
        // NOTIFICATION_CLICK only the primary.
        val controller = HomeViewController(f2_2(), ae.b_2(), rf.v_2())
        val primary = controller.getPrimaryTracker()
        assertTrue(primary is ha.b_2 && controller.getOpenTracker() is ha.c_2)
        assertEquals(listOf(controller.getOpenTracker(), primary), controller.getTrackersForEntryAction(m3_2.m_2.APP_OPEN))
        assertEquals(emptyList<ha.a_2>(), controller.getTrackersForEntryAction(m3_2.m_2.APP_CLOSE))
        assertEquals(listOf(primary), controller.getTrackersForEntryAction(m3_2.m_2.NOTIFICATION_CLICK))
    }

    /**
     * With a null owner, queryLocalInterface finds nothing, so only the descriptor tells these
     * binders apart.
     */
    private fun binder(descriptor: String) = Binder().apply { attachInterface(null, descriptor) }

    @Test
    fun messengerBinderByDescriptor() {
        // android.os.IMessenger fills first with a platform Messenger and the compat descriptor
        // fills second with an a5.h_2, each leaving the other null.
        val messenger = HomeViewController(binder("android.os.IMessenger"))
        assertTrue(messenger.first is Messenger && messenger.second == null)
        val compat = HomeViewController(binder("com.google.android.gms.iid.IMessengerCompat"))
        assertTrue(compat.first == null && compat.second is a5.h_2)
        // Any other descriptor is expected to throw RemoteException from the constructor.
        assertThrows(RemoteException::class.java) { HomeViewController(binder("some.other.IThing")) }
    }

    @Test
    fun removeListenerTakesItOutOfTheRegistry() {
        val registry = l7.j_2()
        val listener = object : o7.i_2 {}
        registry.e.add(listener)
        // With kind 3, removeListener is expected to remove the listener from registry.e.
        HomeViewController(3, registry, listener).removeListener()
        assertTrue(registry.e.isEmpty())
    }

    @Test
    fun textOfTheSourceValueOrNullWhenItThrew() {
        // toString gives the source's value as it is.
        assertEquals("value", HomeViewController(object : h1_2 {
            override fun f() = "value"
        }).toString())
        val failing = HomeViewController(object : h1_2 {
            override fun f(): String = throw RemoteException()
        })
        // When f throws RemoteException, the controller is expected to leave first null and print
        // "null" rather than pass the exception on.
        assertEquals("null", failing.toString())
        assertNull(failing.first)
    }
}
