// Stand-in for the push SDK's trackers: each keeps the repository, log and clock it is built from.
package ha

import com.google.android.gms.internal.ads.eg0

abstract class a_2(val repository: eg0, val log: ae.b_2, val clock: rf.v_2)

class b_2(repository: eg0, log: ae.b_2, clock: rf.v_2) : a_2(repository, log, clock)

class c_2(repository: eg0, log: ae.b_2, clock: rf.v_2) : a_2(repository, log, clock)
