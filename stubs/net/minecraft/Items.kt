// Stand-in for Minecraft's items (not the game): item stacks with their damage and data components,
// equipment slots, the food component, and the tooltip the game builds for a stack.
package net.minecraft

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback

class class_1799(
    private val name: String,
    private val maxDamage: Int = 0,
    private val damage: Int = 0,
    private val components: Map<out class_9331<*>, Any> = emptyMap(),
) {
    /**
     * Only the shared air stack counts as empty here; the game also treats a stack with a zero
     * count as empty.
     */
    fun method_7960() = this === field_8037
    fun method_7963() = maxDamage > 0
    fun method_7936() = maxDamage
    fun method_7919() = damage

    @Suppress("UNCHECKED_CAST")
    fun <T> method_58694(type: class_9331<T>): T? = components[type] as T?

    /** The tooltip's lines: the name, then what the tooltip listeners append. */
    fun tooltip(): List<class_2561> {
        val lines = mutableListOf<class_2561>(class_2561.method_43470(name))
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, class_1792.class_9635, class_1836, lines)
        return lines
    }

    override fun toString() = name

    companion object {
        @JvmField val field_8037 = class_1799("air")
    }
}

enum class class_1304 { field_6169, field_6174, field_6172, field_6166 }

class class_9331<T>

object class_9334 {
    @JvmField val field_50075 = class_9331<class_4174>()
}

class class_4174(private val nutrition: Int, private val saturation: Float) {
    fun comp_2491() = nutrition
    fun comp_2492() = saturation
}

class class_1792 {
    object class_9635
}

object class_1836
