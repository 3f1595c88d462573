// Stand-in for Minecraft's status effects (not the game): effects, their instances, registry entries,
// the status-effect registry with a few effects, and the HUD's effect icons.
package net.minecraft

import java.util.stream.Stream

class class_1291(val id: String, private val beneficial: Boolean) {
    fun method_5573() = beneficial
}

/** An effect with [duration] ticks left; -1 is infinite. */
class class_1293(
    private val effect: class_6880<class_1291>,
    private val duration: Int,
    private val ambient: Boolean = false,
    private val showIcon: Boolean = true,
) : Comparable<class_1293> {
    fun method_5579() = effect
    fun method_5584() = duration
    fun method_5591() = ambient
    fun method_5592() = showIcon
    fun method_48559() = duration == -1
    fun method_48557(ticks: Int) = !method_48559() && duration < ticks

    override fun compareTo(other: class_1293) =
        compareValuesBy(this, other, { it.duration }, { it.effect.comp_349().id })
}

interface class_6880<T> {
    fun comp_349(): T

    class class_6883<T>(private val value: T) : class_6880<T> {
        override fun comp_349() = value
    }
}

class class_2378<T>(values: List<T>) {
    private val entries = values.map { class_6880.class_6883(it) }
    fun method_42017(): Stream<class_6880.class_6883<T>> = entries.stream()
}

object class_7923 {
    /**
     * Holds five effects, where the game's registry holds them all.
     */
    @JvmField val field_41174 = class_2378(
        listOf("speed" to true, "haste" to true, "strength" to true, "slowness" to false, "poison" to false)
            .map { (id, beneficial) -> class_1291(id, beneficial) },
    )
}

object class_329 {
    @JvmStatic fun method_71644(entry: class_6880<class_1291>) = class_2960.method_60656("mob_effect/" + entry.comp_349().id)
}
