// Stand-in for an SDK listener type, implemented by the caller.
package o7

interface i_2
