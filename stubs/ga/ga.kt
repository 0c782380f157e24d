// Stand-in for the push SDK's tracker keys.
package ga

object a_2 {
    const val a = "PRIMARY"
    const val b = "OPEN"
}
