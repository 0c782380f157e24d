package app.home.ui

import android.os.RemoteException

/** A remote source whose value HomeViewController(h1_2) keeps as its text. */
interface h1_2 {
    /**
     * A throw leaves the controller's value null, and its text then reads "null".
     */
    @Throws(RemoteException::class)
    fun f(): String?
}
