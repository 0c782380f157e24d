// Stand-in for the push SDK's logger, which the trackers are handed.
package ae

class b_2
