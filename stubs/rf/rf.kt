// Stand-in for the push SDK's clock, which the trackers are handed.
package rf

class v_2
