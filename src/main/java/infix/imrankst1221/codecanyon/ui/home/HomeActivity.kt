/*
 * Starts the app by reading the raw config JSON into a BusinessModel, saving it through
 * ConfigSync, and then inflating the home binding so HomeViewController can style and arrange it.
 * The preferences have to be assigned first, because PreferenceUtils.mPreferences is lateinit and
 * every save or read goes through it.
 */
package infix.imrankst1221.codecanyon.ui.home

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import app.config.ConfigSync
import app.home.ui.HomeViewController

import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson

import infix.imrankst1221.rocket.library.utility.PreferenceUtils

import model.BusinessModel

import ru.koshelek63.app.R
import ru.koshelek63.app.databinding.ActivityHomeBinding

/** The app's start: saves the shipped configuration, then lays the home screen out from it. */
class HomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    lateinit var mBinding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceUtils.mPreferences = getSharedPreferences(packageName, MODE_PRIVATE)
        val model = resources.openRawResource(R.raw.config).reader().use {
            Gson().fromJson(it, BusinessModel::class.java)
        }
        // The config is saved before the controller is built, and HomeScreenTest's relayout shows
        // that layout settings are applied again from what was saved.
        ConfigSync(1, model, null).saveConfig()

        mBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Theme colours are applied first and layout settings second.
        val controller = HomeViewController(this, this)
        controller.applyThemeColors()
        controller.applyLayoutSettings()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        mBinding.drawerLayout.closeDrawers()
        // Returning true shows the chosen item as selected.
        return true
    }
}
