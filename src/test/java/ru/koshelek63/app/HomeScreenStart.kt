/*
 * Launches the app's launcher activity under Robolectric, finding it through the package manager's
 * launch intent. It then prints the home screen's state: the visibility and icons of the toolbar
 * and loader views, the loader drawable's class, the title's gravity, the drawer lock mode and the
 * toolbar's gradient colours. It asserts nothing. A missing launch intent, or an activity that is
 * not HomeActivity, fails the run with an exception.
 */
package ru.koshelek63.app

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import infix.imrankst1221.codecanyon.ui.home.HomeActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric (see README): launches the manifest's launcher activity with the
 * shipped configuration and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenStart {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // !! throws if the manifest has no launcher entry for the package.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() runs create, start, resume and visible, so onCreate has saved the config and
        // laid the screen out before any view is read.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get() as HomeActivity
        val binding = activity.mBinding
        val names = mapOf(View.VISIBLE to "VISIBLE", View.INVISIBLE to "INVISIBLE", View.GONE to "GONE")
        fun icon(view: ImageView): String {
            // The shadow records which resource a drawable was loaded from. A drawable made in
            // code, or no drawable, gives 0 and prints "none".
            val id = view.drawable?.let { shadowOf(it).createdFromResId } ?: 0
            return if (id > 0) activity.resources.getResourceEntryName(id) else "none"
        }
        val views = linkedMapOf<String, View>(
            "layoutToolbar" to binding.layoutToolbar, "txtToolbarTitle" to binding.txtToolbarTitle,
            "txtToolbarImage" to binding.txtToolbarImage, "imgLeftMenu" to binding.imgLeftMenu,
            "imgLeftMenu1" to binding.imgLeftMenu1, "imgRightMenu1" to binding.imgRightMenu1,
            "imgRightMenu" to binding.imgRightMenu, "loaderBackground" to binding.loaderBackground,
            "loaderDefault" to binding.loaderDefault, "loaderLibrary" to binding.loaderLibrary,
        )
        println("Home screen of ${activity.javaClass.simpleName}")
        for ((name, view) in views) {
            // Only keys starting with img show icons, so txtToolbarImage prints its visibility
            // alone.
            val shows = if (view is ImageView && name.startsWith("img")) " shows ${icon(view)}" else ""
            println("  $name: ${names[view.visibility]}$shows")
        }
        println("  loader drawable: ${binding.loaderLibrary.indeterminateDrawable.javaClass.simpleName}")
        println("  toolbar title gravity: 0x${Integer.toHexString(binding.txtToolbarTitle.gravity)}")
        val lock = binding.drawerLayout.getDrawerLockMode(binding.navigationView)
        // Lock modes 0, 1 and 2 index UNLOCKED, LOCKED_CLOSED and LOCKED_OPEN.
        println("  drawer lock mode: ${listOf("UNLOCKED", "LOCKED_CLOSED", "LOCKED_OPEN")[lock]}")
        val colors = (binding.layoutToolbar.background as GradientDrawable).colors!!
        // Masking drops the alpha, so 0xFF3F51B5 prints as #3F51B5.
        println("  toolbar colours: ${colors.joinToString(" -> ") { String.format("#%06X", it and 0xFFFFFF) }}")
    }
}
