/*
 * Throws a bare NullPointerException when the value is null, else returns.
 */
package checks

object NullChecks {
    @JvmStatic
    fun checkNotNull(value: Any?) {
        if (value == null) {
            throw NullPointerException()
        }
    }
}
