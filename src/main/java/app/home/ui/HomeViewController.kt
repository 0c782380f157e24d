/*
 * Packs several unrelated roles into one class, chosen by the constructor that builds it and
 * recorded in mode, with the untyped slots first and second holding whatever that role needs. The
 * context-and-activity role reads saved preferences and applies theme colors, loader style,
 * toolbar layout, side menu icons and drawer locking to the activity's binding. Another role scans
 * a window of stream bytes for pack headers to pick a seek position near a target timestamp, using
 * the adjuster and buffer kept in the slots. Other roles keep a map of two trackers, hold a
 * messenger from a binder, remove a listener under a lock, or hold a string for toString. Most
 * methods cast the slots to the types their role stores, so calling them on an instance built
 * another way throws ClassCastException or UninitializedPropertyAccessException.
 */
package app.home.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.github.ybq.android.spinkit.style.ChasingDots
import com.github.ybq.android.spinkit.style.Circle
import com.github.ybq.android.spinkit.style.CubeGrid
import com.github.ybq.android.spinkit.style.DoubleBounce
import com.github.ybq.android.spinkit.style.FadingCircle
import com.github.ybq.android.spinkit.style.FoldingCube
import com.github.ybq.android.spinkit.style.Pulse
import com.github.ybq.android.spinkit.style.RotatingCircle
import com.github.ybq.android.spinkit.style.RotatingPlane
import com.github.ybq.android.spinkit.style.ThreeBounce
import com.github.ybq.android.spinkit.style.WanderingCubes
import com.github.ybq.android.spinkit.style.Wave
import com.google.android.gms.internal.ads.eg0
import com.google.android.gms.internal.ads.f11
import com.google.android.gms.internal.ads.h4_2
import com.google.android.gms.internal.ads.i4_2
import com.google.android.gms.internal.ads.k92
import com.google.android.gms.internal.ads.l92
import com.google.android.gms.internal.ads.oi2
import com.google.android.gms.internal.ads.pi2
import com.google.android.gms.internal.ads.ri2
import com.google.android.gms.internal.ads.sz0
import com.google.android.gms.internal.ads.xn0
import com.google.android.gms.internal.ads.y50
import com.google.android.gms.internal.ads.yv0
import com.onesignal.f2_2
import com.onesignal.m3_2

import infix.imrankst1221.codecanyon.ui.home.HomeActivity
import infix.imrankst1221.rocket.library.utility.PreferenceUtils

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

import ru.koshelek63.app.R

class HomeViewController : pi2, xn0 {

    // Selects which of the roles below this instance plays
    @JvmField
    var mode: Int = 0

    /**
     * Meaning depends on mode: the context for mode 9, a Messenger or null for mode 1, the
     * adjuster for mode 2, the name for mode 6, the tracker map for mode 8, and the result of
     * source.f() or null for mode 0.
     */
    @JvmField
    var first: Any? = null

    /**
     * Companion slot: the activity for mode 9, the a5.h_2 result or null for mode 1, a yv0 for
     * mode 2, the owner for mode 6, the eg0 repository for mode 8 and the source for mode 0.
     */
    @JvmField
    var second: Any? = null

    /**
     * Mode 9 with both slots null; the context-and-activity constructor delegates here and fills
     * the slots afterwards.
     */
    constructor() {
        mode = 9
    }

    /**
     * Takes the mode and both slots as given, so callers must pass the types that the methods for
     * that mode cast to.
     */
    constructor(mode: Int, first: Any?, second: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
    }

    /**
     * A null context is accepted here and fails only when mContext is first read.
     */
    constructor(context: Context?, activity: HomeActivity) : this() {
        first = context
        second = activity
    }

    /**
     * Mode 1 sets exactly one slot, picked by the binder's interface descriptor: a Messenger goes
     * into first for android.os.IMessenger, the a5.h_2 result goes into second for
     * IMessengerCompat, and any other descriptor is logged and rejected with RemoteException.
     * Reading the descriptor can itself throw RemoteException.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        mode = 1
        val interfaceDescriptor = binder.interfaceDescriptor
        if ("android.os.IMessenger" == interfaceDescriptor) {
            first = Messenger(binder)
            second = null
        } else {
            if ("com.google.android.gms.iid.IMessengerCompat" != interfaceDescriptor) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            second = a5.h_2(binder)
            first = null
        }
    }

    /**
     * Mode 2 makes a fresh yv0 for each instance, and b and e both work on it, so instances never
     * share scan state.
     */
    constructor(adjuster: sz0) {
        mode = 2
        first = adjuster
        second = yv0()
    }

    /**
     * Mode 6 stores the name in first and the owner in second, the reverse of the parameter order.
     */
    constructor(owner: k92, name: String) {
        mode = 6
        second = owner
        first = name
    }

    /**
     * Mode 8: both trackers get the same eg0 built from settings and the same log and clock, and
     * getPrimaryTracker and getOpenTracker look them up by the two ga.a_2 keys.
     */
    constructor(settings: f2_2, log: ae.b_2, clock: rf.v_2) {
        mode = 8
        val map = ConcurrentHashMap<String, ha.a_2>()
        first = map
        val repository = eg0(settings)
        second = repository
        map[ga.a_2.a] = ha.b_2(repository, log, clock)
        map[ga.a_2.b] = ha.c_2(repository, log, clock)
    }

    /**
     * Mode 0: a RemoteException from source.f() is passed to y50.e with an empty message and first
     * stays null, so toString then returns "null".
     */
    constructor(source: h1_2) {
        mode = 0
        second = source
        first = try {
            source.f()
        } catch (e: RemoteException) {
            y50.e("", e)
            null
        }
    }

    /**
     * Reads second as the activity; null gives UninitializedPropertyAccessException and any other
     * type gives ClassCastException, so it works only when second holds a HomeActivity.
     */
    val mActivity: HomeActivity
        get() = second as HomeActivity?
            ?: throw UninitializedPropertyAccessException("lateinit property mActivity has not been initialized")

    val mContext: Context
        get() = first as Context?
            ?: throw UninitializedPropertyAccessException("lateinit property mContext has not been initialized")

    /**
     * Only checks the argument type: null or an l92 returns with no effect, and anything else
     * throws ClassCastException.
     */
    override fun a(value: Any?) {
        value as l92?
    }

    /**
     * Needs the mode-2 slots: the adjuster in first and the buffer in second. It returns as soon
     * as an adjusted pack timestamp passes the target or comes within 100000 below it, and
     * otherwise reports the last pack seen.
     */
    override fun b(input: ri2, targetTimestamp: Long): oi2 {
        val startPosition = input.d
        // Reads at most 20000 bytes from position d. Example: d = 1000 and c = 5000 read 4000
        // bytes, while c = 50000 reads only 20000.
        val bytesToSearch = Math.min(20000L, input.c - startPosition).toInt()
        val buffer = second as yv0
        buffer.b(bytesToSearch)
        input.d(buffer.a, 0, bytesToSearch, false)
        // These are offsets within the buffer; each return adds startPosition to turn them into
        // stream positions.
        var lastPackEnd = -1
        var lastTimestamp = TIME_UNSET
        var lastPackStart = -1
        while (true) {
            // Fewer than 4 bytes cannot hold a start code: return the last timestamp with its pack
            // end and -2, or oi2.d when no pack gave a timestamp.
            if (buffer.c - buffer.b < 4) {
                return if (lastTimestamp != TIME_UNSET) oi2(lastTimestamp, startPosition + lastPackEnd, -2) else oi2.d
            }
            // 442 is the pack start code
            if (h4_2.g(buffer.b, buffer.a) != 442) {
                // No pack start code here, so step one byte and test again, which finds a pack at
                // any alignment.
                buffer.f(1)
                continue
            }
            buffer.f(4)
            // TIME_UNSET skips the comparison, but the pack is still walked below.
            val packTimestamp = i4_2.a(buffer)
            if (packTimestamp != TIME_UNSET) {
                // The adjuster maps the raw timestamp before any comparison. Example with target
                // 500000: an adjusted 600000 as the first timestamp returns it with startPosition
                // and -1, but if a pack at 380000 came first, that pack's start is returned
                // instead.
                val adjusted = (first as sz0).b(packTimestamp)
                if (adjusted > targetTimestamp) {
                    if (lastTimestamp == TIME_UNSET) {
                        return oi2(adjusted, startPosition, -1)
                    }
                    return oi2.a(startPosition + lastPackStart)
                }
                // Example with target 500000: an adjusted 450000 gives 550000, which passes the
                // target, so this position right after the timestamp is returned; 350000 gives
                // 450000, so the pack is only remembered.
                if (100000L + adjusted > targetTimestamp) {
                    return oi2.a(startPosition + buffer.b)
                }
                // Recorded after the timestamp read, not at the start code.
                lastPackStart = buffer.b
                lastTimestamp = adjusted
            }
            // Saved before the header is parsed so the pack can fall back to it when the header or
            // packets are cut short.
            val limit = buffer.c
            // Set when the next start code was reached inside the buffer
            var packEnded = false
            // At least 10 bytes must remain: 9 are skipped and the value from m is masked to its
            // low 3 bits, so 250 gives a stuffingLength of 2.
            if (limit - buffer.b >= 10) {
                buffer.f(9)
                val stuffingLength = buffer.m() and 7
                if (buffer.c - buffer.b >= stuffingLength) {
                    buffer.f(stuffingLength)
                    if (buffer.c - buffer.b >= 4) {
                        // A system header longer than what remains marks the pack as cut short and
                        // skips the packet walk.
                        var headerFits = true
                        // 443 is the system header start code
                        if (h4_2.g(buffer.b, buffer.a) == 443) {
                            buffer.f(4)
                            val headerLength = buffer.p()
                            if (buffer.c - buffer.b < headerLength) {
                                headerFits = false
                            } else {
                                buffer.f(headerLength)
                            }
                        }
                        if (headerFits) {
                            // Walks packets by their 2-byte lengths until it reaches code 442,
                            // code 441, a value whose bits above the low 8 differ from 1, or fewer
                            // than 4 bytes; each of these sets packEnded, so lastPackEnd stays at
                            // that point.
                            while (true) {
                                if (buffer.c - buffer.b < 4) {
                                    packEnded = true
                                    break
                                }
                                val code = h4_2.g(buffer.b, buffer.a)
                                if (code == 442 || code == 441 || (code ushr 8) != 1) {
                                    packEnded = true
                                    break
                                }
                                buffer.f(4)
                                // Fewer than 2 bytes for a length leaves packEnded false, so the
                                // pack falls back to the saved limit.
                                if (buffer.c - buffer.b < 2) {
                                    break
                                }
                                val packetLength = buffer.p()
                                // e gets the smaller of c and b plus packetLength, so a length
                                // reaching past the data read is capped at c.
                                buffer.e(Math.min(buffer.c, buffer.b + packetLength))
                            }
                        }
                    }
                }
            }
            // Each case that did not reach a following start code calls e with the saved limit,
            // and lastPackEnd then records b.
            if (!packEnded) {
                buffer.e(limit)
            }
            lastPackEnd = buffer.b
        }
    }

    /**
     * Works only on a mode-8 instance. APP_CLOSE gives an empty list, APP_OPEN gives the open
     * tracker followed by the primary one, and every other action gives only the primary tracker.
     */
    fun getTrackersForEntryAction(entryAction: m3_2.m_2): ArrayList<ha.a_2> {
        val list = ArrayList<ha.a_2>()
        if (entryAction == m3_2.m_2.APP_CLOSE) {
            return list
        }
        val tracker = if (entryAction == m3_2.m_2.APP_OPEN) getOpenTracker() else null
        if (tracker != null) {
            list.add(tracker)
        }
        list.add(getPrimaryTracker())
        return list
    }

    /**
     * Needs context and activity to be set. Each gradient runs left to right from the color
     * resource f2_2.M0() to f2_2.N0(), both resolved through ContextCompat.getColor against
     * mContext.
     */
    fun applyThemeColors() {

        //Now set theme Color dynamic
        mActivity.mBinding.layoutToolbar.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ContextCompat.getColor(mContext, f2_2.M0()), ContextCompat.getColor(mContext, f2_2.N0()))
        )

        mActivity.mBinding.navigationView.getHeaderView(0).background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ContextCompat.getColor(mContext, f2_2.M0()), ContextCompat.getColor(mContext, f2_2.N0()))
        )

        // One drawable with 20-pixel corners is set on three views, so a later change to shape
        // shows on all of them.
        val shape = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ContextCompat.getColor(mContext, f2_2.M0()), ContextCompat.getColor(mContext, f2_2.N0()))
        )
        shape.cornerRadius = 20.0F
        mActivity.mBinding.roundedView2.background = shape
        mActivity.mBinding.roundedView.background = shape
        mActivity.mBinding.roundedView1.background = shape


        // Solid accents use M0 except txtSecondary, which uses N0; the swipe refresh spinner gets
        // both colors.
        mActivity.mBinding.loaderLibrary.setColor(ContextCompat.getColor(mContext, f2_2.M0()))
        mActivity.mBinding.imgPrimary1.setColorFilter(ContextCompat.getColor(mContext, f2_2.M0()))
        mActivity.mBinding.txtSecondary.setTextColor(ContextCompat.getColor(mContext, f2_2.N0()))
        mActivity.mBinding.txtPrimary.setTextColor(ContextCompat.getColor(mContext, f2_2.M0()))
        mActivity.mBinding.imgPrimary.setColorFilter(ContextCompat.getColor(mContext, f2_2.M0()))

        mActivity.mBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, f2_2.M0()), ContextCompat.getColor(mContext, f2_2.N0()))
    }

    /**
     * Applies the preference groups in order: loader, navigation bar, toolbar title, side menu
     * icons, then drawer locking, which reads the toolbar visibility set by the navigation step.
     */
    fun applyLayoutSettings() {

        val loader_background = mActivity.mBinding.loaderBackground
        val loader_default = mActivity.mBinding.loaderDefault
        val loader_library = mActivity.mBinding.loaderLibrary


        // LOADER defaults to HIDE, and a value matching no branch leaves all three loader views as
        // they were. Each library style shows the background and loaderLibrary with a new spinner
        // drawable and hides loaderDefault.
        when (PreferenceUtils.getInstance().getStringValue("LOADER", "HIDE")) {
            "HIDE" -> {
                loader_background.visibility = View.GONE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.GONE
            }
            "DEFAULT" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.VISIBLE
                loader_library.visibility = View.GONE
            }
            "CHASING_DOTS" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(ChasingDots())
            }
            "THREE_BOUNCE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(ThreeBounce())
            }
            "ROTATING_PLANE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(RotatingPlane())
            }
            "CIRCLE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(Circle())
            }
            "CUBE_GRID" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(CubeGrid())
            }
            "DADING_CIRCLE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(FadingCircle())
            }
            "FOLDING_CUBE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(FoldingCube())
            }
            "DOUBLE_BOUNCE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(DoubleBounce())
            }
            "ROTATING_CIRCLE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(RotatingCircle())
            }
            "WANDERING_CUBE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(WanderingCubes())
            }
            "PULSE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(Pulse())
            }
            "WAVE" -> {
                loader_background.visibility = View.VISIBLE
                loader_default.visibility = View.GONE
                loader_library.visibility = View.VISIBLE
                loader_library.setIndeterminateDrawable(Wave())
            }
        }

        val layout_toolbar = mActivity.mBinding.layoutToolbar
        val txt_toolbar_title = mActivity.mBinding.txtToolbarTitle
        val txt_toolbar_image = mActivity.mBinding.txtToolbarImage



        // A missing NAVIGATION value acts as NAV_CLASSIC, and an unknown value leaves the toolbar
        // untouched. Each visible variant pairs a title gravity with the matching image scale, for
        // example NAV_ORDINARY gives RIGHT with FIT_END.
        when (PreferenceUtils.getInstance().getStringValue("NAVIGATION", "NAV_CLASSIC")) {
            "NAV_CLASSIC" -> {
                layout_toolbar.visibility = View.VISIBLE
                txt_toolbar_title.gravity = Gravity.CENTER
                txt_toolbar_image.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            "NAV_ORDINARY" -> {
                layout_toolbar.visibility = View.VISIBLE
                txt_toolbar_title.gravity = Gravity.RIGHT
                txt_toolbar_image.scaleType = ImageView.ScaleType.FIT_END
            }
            "NAV_STANDER" -> {
                layout_toolbar.visibility = View.VISIBLE
                txt_toolbar_title.gravity = Gravity.LEFT
                txt_toolbar_image.scaleType = ImageView.ScaleType.FIT_START
            }
            "NAV_HIDE" -> layout_toolbar.visibility = View.GONE
        }

        // Read with an empty default, so a missing TOOLBAR value matches no branch and leaves
        // both views unchanged.
        when (PreferenceUtils.getInstance().getStringValue("TOOLBAR", "")) {
            "HIDE" -> {
                txt_toolbar_title.visibility = View.GONE
                txt_toolbar_image.visibility = View.GONE
            }
            "TEXT" -> {
                txt_toolbar_title.visibility = View.VISIBLE
                txt_toolbar_image.visibility = View.GONE
            }
            "LOGO" -> {
                txt_toolbar_title.visibility = View.GONE
                txt_toolbar_image.visibility = View.VISIBLE
            }
        }

        val img_left_menu = mActivity.mBinding.imgLeftMenu
        val img_left_menu1 = mActivity.mBinding.imgLeftMenu1
        val img_right_menu = mActivity.mBinding.imgRightMenu
        val img_right_menu1 = mActivity.mBinding.imgRightMenu1

        // The defaults LEFT_SLIDER and RIGHT_SHARE also feed the drawer check at the end.
        val left = PreferenceUtils.getInstance().getStringValue("LEFT_MENU", "LEFT_SLIDER")
        val right = PreferenceUtils.getInstance().getStringValue("RIGHT_MENU", "RIGHT_SHARE")

        // The second icons are INVISIBLE, keeping their layout space, when either side uses
        // navigation arrows, and GONE otherwise; the branches below then make that side's second
        // icon VISIBLE. Example: LEFT_SLIDER with RIGHT_MENU_NAVIGATION leaves imgLeftMenu1
        // INVISIBLE and imgRightMenu1 VISIBLE.
        img_left_menu1.visibility = if (left == "LEFT_MENU_NAVIGATION" || right == "RIGHT_MENU_NAVIGATION") View.INVISIBLE else View.GONE
        img_right_menu1.visibility = if (left == "LEFT_MENU_NAVIGATION" || right == "RIGHT_MENU_NAVIGATION") View.INVISIBLE else View.GONE

        // Unknown values leave imgLeftMenu as it was; LEFT_HIDE also clears its image with a
        // transparent color.
        when (left) {
            "LEFT_MENU_NAVIGATION" -> {
                img_left_menu.visibility = View.VISIBLE
                img_left_menu1.visibility = View.VISIBLE
                img_left_menu.setImageResource(R.drawable.ic_arrow_left)
                img_left_menu1.setImageResource(R.drawable.ic_arrow_right)
            }
            "LEFT_SLIDER" -> {
                img_left_menu.visibility = View.VISIBLE
                img_left_menu.setImageResource(R.drawable.ic_menu)
            }
            "LEFT_EXIT" -> {
                img_left_menu.visibility = View.VISIBLE
                img_left_menu.setImageResource(R.drawable.ic_exit_toolbar)
            }
            "LEFT_HOME" -> {
                img_left_menu.visibility = View.VISIBLE
                img_left_menu.setImageResource(R.drawable.ic_home_toolbar)
            }
            "LEFT_RELOAD" -> {
                img_left_menu.visibility = View.VISIBLE
                img_left_menu.setImageResource(R.drawable.ic_reload)
            }
            "LEFT_SHARE" -> {
                img_left_menu.visibility = View.VISIBLE
                img_left_menu.setImageResource(R.drawable.ic_share_toolbar)
            }
            "LEFT_HIDE" -> {
                img_left_menu.visibility = View.GONE
                img_left_menu.setImageResource(android.R.color.transparent)
            }
        }

        // On the right the arrows swap views: imgRightMenu1 gets the left arrow and imgRightMenu
        // gets the right arrow.
        when (right) {
            "RIGHT_MENU_NAVIGATION" -> {
                img_right_menu.visibility = View.VISIBLE
                img_right_menu1.visibility = View.VISIBLE
                img_right_menu1.setImageResource(R.drawable.ic_arrow_left)
                img_right_menu.setImageResource(R.drawable.ic_arrow_right)
            }
            "RIGHT_SLIDER" -> {
                img_right_menu.visibility = View.VISIBLE
                img_right_menu.setImageResource(R.drawable.ic_menu)
            }
            "RIGHT_EXIT" -> {
                img_right_menu.visibility = View.VISIBLE
                img_right_menu.setImageResource(R.drawable.ic_exit_toolbar)
            }
            "RIGHT_HOME" -> {
                img_right_menu.visibility = View.VISIBLE
                img_right_menu.setImageResource(R.drawable.ic_home_toolbar)
            }
            "RIGHT_RELOAD" -> {
                img_right_menu.visibility = View.VISIBLE
                img_right_menu.setImageResource(R.drawable.ic_reload)
            }
            "RIGHT_SHARE" -> {
                img_right_menu.visibility = View.VISIBLE
                img_right_menu.setImageResource(R.drawable.ic_share_toolbar)
            }
            "RIGHT_HIDE" -> {
                img_right_menu.visibility = View.GONE
                img_right_menu.setImageResource(android.R.color.transparent)
            }
        }


        // This depends on the NAVIGATION choice made above: the drawer opens only when the toolbar
        // is shown and a side uses a slider, and stays locked closed otherwise.
        if (layout_toolbar.visibility == View.VISIBLE && (left == "LEFT_SLIDER" || right == "RIGHT_SLIDER")) {
            mActivity.mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            mActivity.mBinding.navigationView.setNavigationItemSelectedListener(mActivity)

            // The toggle is added as a drawer listener, and syncState then matches its indicator
            // to the drawer's current state.
            val actionBarToggle = ActionBarDrawerToggle(mActivity, mActivity.mBinding.drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
            mActivity.mBinding.drawerLayout.addDrawerListener(actionBarToggle)

            actionBarToggle.syncState()
        } else {
            mActivity.mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

    }

    /**
     * Needs first to be an l7.j_2 and second an o7.i_2, which the three-argument constructor can
     * supply; the removal from e runs while holding the monitor of f.
     */
    fun removeListener() {
        val registry = first as l7.j_2
        val listener = second as o7.i_2
        synchronized(registry.f) {
            registry.e.remove(listener)
        }
    }

    /**
     * Mode 0 returns the string in first, or "null" when it is null; every other mode uses the
     * default toString.
     */
    override fun toString(): String {
        return when (mode) {
            0 -> (first as String?).toString()
            else -> super.toString()
        }
    }

    /**
     * Mode 8 only: the ha.b_2 stored under ga.a_2.a; on other modes the cast of first fails.
     */
    fun getPrimaryTracker(): ha.a_2 {
        val trackers = first as ConcurrentHashMap<*, *>
        return trackers[ga.a_2.a] as ha.a_2
    }

    /**
     * Mode 2 only: calls c on the buffer in second with 0 and f11.f.
     */
    override fun e() {
        val buffer = second as yv0
        buffer.c(0, f11.f)
    }

    /**
     * Mode 8 only: the ha.c_2 stored under ga.a_2.b, which getTrackersForEntryAction puts first
     * for APP_OPEN.
     */
    fun getOpenTracker(): ha.a_2 {
        val trackers = first as ConcurrentHashMap<*, *>
        return trackers[ga.a_2.b] as ha.a_2
    }

    companion object {
        // Marks a timestamp that is not set
        private const val TIME_UNSET = -9223372036854775807L
    }

}
