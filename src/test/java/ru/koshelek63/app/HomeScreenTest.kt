/*
 * Robolectric tests of the home screen, first as HomeActivity leaves it from the shipped config
 * and then after relayout saves a changed copy and applies layout settings again. Each test
 * instance builds and sets up a new activity, so onCreate has already saved the config and applied
 * colours and layout. Expected colours come from the app's colour resources. relayout reapplies
 * layout settings only, so the colour checks describe the state at start.
 */
package ru.koshelek63.app

import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout

import app.config.ConfigSync
import app.home.ui.HomeViewController

import com.github.ybq.android.spinkit.style.Pulse
import com.google.gson.Gson

import infix.imrankst1221.codecanyon.ui.home.HomeActivity
import infix.imrankst1221.rocket.library.utility.PreferenceUtils

import model.BusinessModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    /**
     * This runs when JUnit creates the instance for each test, so the fields below see a screen
     * that is already laid out.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val binding = activity.mBinding
    private val primary = ContextCompat.getColor(activity, R.color.colorPrimary)
    private val secondary = ContextCompat.getColor(activity, R.color.colorSecondary)

    /**
     * Works only on drawables loaded from a resource, turning the id the shadow recorded into its
     * entry name.
     */
    private fun icon(view: ImageView) = activity.resources.getResourceEntryName(shadowOf(view.drawable).createdFromResId)

    private fun lockMode() = binding.drawerLayout.getDrawerLockMode(binding.navigationView)

    /** Saves the shipped configuration with [change] made, then lays the screen out again. */
    private fun relayout(change: BusinessModel.() -> Unit) {
        // The raw config is read again on every call, so a change made in one test never carries
        // into another.
        val model = activity.resources.openRawResource(R.raw.config).reader().use { Gson().fromJson(it, BusinessModel::class.java) }
        ConfigSync(1, model.apply(change), null).saveConfig()
        // Only layout settings are reapplied; colours stay as they were at start.
        HomeViewController(activity, activity).applyLayoutSettings()
    }

    @Test
    fun startSavesTheShippedConfigurationAndLaysTheScreenOutFromIt() {
        // The shipped config's loader is PULSE with a delay of 1500.
        assertEquals("PULSE", PreferenceUtils.mPreferences.getString("LOADER", null))
        assertEquals(1500, PreferenceUtils.mPreferences.getInt("LOADER_DELAY", 0))
        // PULSE is expected to set a Pulse style on the SpinKitView.
        assertTrue(binding.loaderLibrary.indeterminateDrawable is Pulse)
        assertEquals(View.VISIBLE, binding.txtToolbarTitle.visibility)
    }

    @Test
    fun themeColoursGoToTheToolbarHeaderRoundedViewsAndTexts() {
        // Toolbar and drawer header each get a gradient from primary to secondary, in that order.
        assertEquals(listOf(primary, secondary), (binding.layoutToolbar.background as GradientDrawable).colors!!.toList())
        val header = binding.navigationView.getHeaderView(0).background as GradientDrawable
        assertEquals(listOf(primary, secondary), header.colors!!.toList())
        val shape = binding.roundedView.background as GradientDrawable
        // A single shape with corner radius 20 is expected to be shared by all three rounded
        // views, not copied for each.
        assertEquals(20f, shape.cornerRadius)
        assertSame(shape, binding.roundedView1.background)
        assertSame(shape, binding.roundedView2.background)
        // The loader sprite is expected to take the primary colour.
        assertEquals(primary, (binding.loaderLibrary.indeterminateDrawable as Pulse).color)
        assertEquals(primary, binding.txtPrimary.currentTextColor)
        assertEquals(secondary, binding.txtSecondary.currentTextColor)
        // Both primary icons are expected to be tinted by a PorterDuff filter in the primary
        // colour.
        assertEquals(primary, (binding.imgPrimary.colorFilter as PorterDuffColorFilter).color)
        assertEquals(primary, (binding.imgPrimary1.colorFilter as PorterDuffColorFilter).color)
    }

    @Test
    fun layoutSettingsChooseViewsIconsAndUnlockTheDrawerForASlider() {
        // With the shipped config, the library loader's background shows and the default
        // ProgressBar is hidden. The title is centred text with no image, the menu icon is on the
        // left and the share icon on the right, the second left icon is hidden, and the drawer
        // stays unlocked.
        assertEquals(View.VISIBLE, binding.loaderBackground.visibility)
        assertEquals(View.GONE, binding.loaderDefault.visibility)
        assertEquals(View.GONE, binding.txtToolbarImage.visibility)
        assertEquals(Gravity.CENTER, binding.txtToolbarTitle.gravity)
        assertEquals("ic_menu", icon(binding.imgLeftMenu))
        assertEquals("ic_share_toolbar", icon(binding.imgRightMenu))
        assertEquals(View.GONE, binding.imgLeftMenu1.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, lockMode())
    }

    @Test
    fun choosingADrawerItemClosesTheDrawer() {
        // Any item will do, so one is added at runtime.
        val item = binding.navigationView.menu.add("Home")
        binding.drawerLayout.openDrawer(binding.navigationView, false)
        // The action is expected to reach HomeActivity.onNavigationItemSelected, which closes the
        // drawers.
        binding.navigationView.menu.performIdentifierAction(item.itemId, 0)
        // The drawer slides shut as it is drawn: let time pass and draw it.
        repeat(20) {
            // Twenty 50 ms steps give 1 s of looper time, and each is followed by computeScroll so
            // the slide moves on.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            binding.drawerLayout.computeScroll()
        }
        assertFalse(binding.drawerLayout.isDrawerOpen(binding.navigationView))
    }

    @Test
    fun hiddenNavigationLocksTheDrawerClosed() {
        // NAV_HIDE is expected to hide the whole toolbar and lock the drawer closed.
        relayout { navigation = "NAV_HIDE" }
        assertEquals(View.GONE, binding.layoutToolbar.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, lockMode())
    }

    @Test
    fun leftMenuNavigationShowsBothArrows() {
        // Both arrows are expected to show. imgRightMenu1 is made INVISIBLE, keeping its space,
        // and the drawer is locked closed.
        relayout { leftMenu = "LEFT_MENU_NAVIGATION" }
        assertEquals(View.VISIBLE, binding.imgLeftMenu1.visibility)
        assertEquals("ic_arrow_left", icon(binding.imgLeftMenu))
        assertEquals("ic_arrow_right", icon(binding.imgLeftMenu1))
        assertEquals(View.INVISIBLE, binding.imgRightMenu1.visibility)
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, lockMode())
    }

    @Test
    fun unknownToolbarAndLoaderValuesLeaveTheirViewsAsTheyWere() {
        // Values the layout code does not recognise are expected to leave every view as it was at
        // start.
        relayout {
            toolbar = "BANNER"
            loader = "SPINNER"
        }
        assertEquals(View.VISIBLE, binding.txtToolbarTitle.visibility)
        assertEquals(View.GONE, binding.txtToolbarImage.visibility)
        assertEquals(View.VISIBLE, binding.loaderLibrary.visibility)
        assertEquals(View.GONE, binding.loaderDefault.visibility)
    }
}
