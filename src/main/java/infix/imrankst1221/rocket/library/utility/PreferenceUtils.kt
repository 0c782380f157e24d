package infix.imrankst1221.rocket.library.utility

import android.content.SharedPreferences

/**
 * The app's settings, kept in one SharedPreferences: what ConfigSync.saveConfig writes is what
 * HomeViewController reads.
 */
class PreferenceUtils private constructor() {

    /**
     * defaultValue is returned only when the key is absent.
     */
    fun getStringValue(key: String, defaultValue: String): String? {
        return mPreferences.getString(key, defaultValue)
    }

    fun savePrefString(key: String, value: String?) {
        // apply() updates memory at once and writes to disk later, so a read in this process sees
        // the value straight away.
        mPreferences.edit().putString(key, value).apply()
    }

    /**
     * The argument order is value then key, unlike the other savers.
     */
    fun savePrefInt(value: Int, key: String) {
        mPreferences.edit().putInt(key, value).apply()
    }

    fun savePrefBoolean(key: String, value: Boolean) {
        mPreferences.edit().putBoolean(key, value).apply()
    }

    companion object {
        private val instance = PreferenceUtils()

        // Set by HomeActivity before anything is saved or read.
        lateinit var mPreferences: SharedPreferences

        @JvmStatic
        fun getInstance(): PreferenceUtils = instance
    }
}
