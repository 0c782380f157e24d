package holders

/** The holder that ConfigSync.newInstance pairs with a new ol0. */
class ValueHolder
