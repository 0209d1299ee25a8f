/*
 * Builds MapWrapper objects from PairMap entries or from an existing PairMap, each time copying
 * the entries into a fresh mutable map.
 */
package app.pairmap

fun <K, V> pairsOf(vararg pairs: PairMap.Entry<K, V>): PairMap<K, V> =
    toMapFromPairs(*pairs)

/**
 * pairs → Pair 변환 → 실제 MapWrapper 생성
 */
fun <K, V> toMapFromPairs(
    vararg pairs: PairMap.Entry<K, V>
): MapWrapper<K, V> {

    val pairList = pairs.map { it.key to it.value }

    // Pairs are put in order, so a later entry with a duplicate key overwrites an earlier one.
    val newMap: MutableMap<K, V> = mutableMapOf(*pairList.toTypedArray())

    return MapWrapper(newMap)
}

/**
 * MapWrapper로 변환하는 함수
 */
fun <K, V> PairMap<K, V>.toMap(): MapWrapper<K, V> =
    MapWrapper(asMap().toMutableMap())
