package app.pairmap

import androidx.glance.action.Action
import androidx.glance.action.ActionParameters

/**
 * Keys with their values, as PairMapsKt builds and copies them (the generic form of Glance's
 * ActionParameters; its Pair's key and value are internal to Glance, so PairMapsKt can't use it).
 */
abstract class PairMap<K, V> {
    abstract fun asMap(): Map<K, V>

    /** One key with its value, as pairsOf takes them. */
    class Entry<K, V>(val key: K, val value: V)
}

/** The PairMap over the mutable map it is given. */
class MapWrapper<K, V>(private val map: MutableMap<K, V>) : PairMap<K, V>() {
    override fun asMap(): Map<K, V> = map
}

/** An action that carries parameters (Glance's StartActivityAction before it got activityOptions). */
interface ParametersHolder : Action {
    val parameters: ActionParameters
}
