// Stand-in for the messaging SDK's messenger-compat wrapper: keeps the binder it talks through.
package a5

import android.os.IBinder

class h_2(val binder: IBinder)
