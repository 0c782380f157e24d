// Stand-in for the push SDK's internal classes (com.onesignal) that the app's code uses.
package com.onesignal

import org.json.JSONObject

import ru.koshelek63.app.R

/** A state that ConfigSync(11, from, to) prints as JSON. */
class w2_2(private val state: Map<String, Any?>) {
    fun a(): JSONObject = JSONObject(state)
}

/** The settings object; M0 and N0 give the app's primary and secondary colours. */
class f2_2 {
    companion object {
        @JvmStatic
        fun M0(): Int = R.color.colorPrimary

        @JvmStatic
        fun N0(): Int = R.color.colorSecondary
    }
}

class m3_2 {
    enum class m_2 { NOTIFICATION_CLICK, APP_OPEN, APP_CLOSE }
}
