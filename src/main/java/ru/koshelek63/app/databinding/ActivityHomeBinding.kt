/*
 * Wraps the inflated activity_home layout, whose root must be a DrawerLayout, and looks up each
 * child view by id once, when the binding is built. The constructor is private, so inflate is the
 * only way to get a binding. Each lookup is forced non-null, so a layout that lacks any of these
 * ids makes construction throw NullPointerException instead of leaving a null field.
 */
package ru.koshelek63.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.navigation.NavigationView

import ru.koshelek63.app.R

/** The view binding of res/layout/activity_home.xml, written by hand as the generator would. */
class ActivityHomeBinding private constructor(val root: DrawerLayout) {
    /**
     * This is the same object as root, under the name the activity uses to close drawers.
     */
    val drawerLayout: DrawerLayout = root
    val layoutToolbar: LinearLayout = root.findViewById(R.id.layout_toolbar)!!
    val imgLeftMenu: ImageView = root.findViewById(R.id.img_left_menu)!!
    val imgLeftMenu1: ImageView = root.findViewById(R.id.img_left_menu1)!!
    val txtToolbarTitle: TextView = root.findViewById(R.id.txt_toolbar_title)!!
    val txtToolbarImage: ImageView = root.findViewById(R.id.txt_toolbar_image)!!
    val imgRightMenu1: ImageView = root.findViewById(R.id.img_right_menu1)!!
    val imgRightMenu: ImageView = root.findViewById(R.id.img_right_menu)!!
    val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh)!!
    val roundedView: View = root.findViewById(R.id.rounded_view)!!
    val imgPrimary: ImageView = root.findViewById(R.id.img_primary)!!
    val txtPrimary: TextView = root.findViewById(R.id.txt_primary)!!
    val txtSecondary: TextView = root.findViewById(R.id.txt_secondary)!!
    val roundedView1: View = root.findViewById(R.id.rounded_view1)!!
    val imgPrimary1: ImageView = root.findViewById(R.id.img_primary1)!!
    val roundedView2: View = root.findViewById(R.id.rounded_view2)!!
    val loaderBackground: View = root.findViewById(R.id.loader_background)!!
    val loaderDefault: ProgressBar = root.findViewById(R.id.loader_default)!!
    val loaderLibrary: SpinKitView = root.findViewById(R.id.loader_library)!!
    /**
     * HomeScreenTest checks the drawer lock mode against this view.
     */
    val navigationView: NavigationView = root.findViewById(R.id.navigation_view)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding {
            // Inflates with no parent and attachToRoot false, so the caller must pass root to
            // setContentView, as HomeActivity does. The cast throws ClassCastException if the
            // layout's root is not a DrawerLayout.
            return ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false) as DrawerLayout)
        }
    }
}
