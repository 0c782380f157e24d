// Stand-in for an SDK listener registry: e the listeners, f the lock held while changing them.
package l7

class j_2 {
    @JvmField
    val e: MutableCollection<o7.i_2> = ArrayList()

    @JvmField
    val f = Any()
}
