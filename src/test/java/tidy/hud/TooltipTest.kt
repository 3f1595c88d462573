/*
 * Checks the lines the mod adds to item tooltips: durability left out of the maximum, coloured by
 * the share remaining, and a food's hunger and saturation. Each kind can be turned off in the
 * settings.
 */
package tidy.hud

import net.minecraft.class_124
import net.minecraft.class_1799
import net.minecraft.class_4174
import net.minecraft.class_5250
import net.minecraft.class_9334
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import tidy.hud.config.TidyConfig

class TooltipTest {
    private fun lines(stack: class_1799) = stack.tooltip().map { it.string }
    private fun food(nutrition: Int, saturation: Float) =
        class_1799("food", components = mapOf(class_9334.field_50075 to class_4174(nutrition, saturation)))

    @BeforeEach
    fun setUp() { Game.reset() }

    @Test
    fun `durability shows what is left over the max, coloured by the share left`() {
        // Damage 1616 of 2000 leaves 384.
        assertEquals(listOf("pick", "Durability: 384 / 2000"), lines(class_1799("pick", 2000, 1616)))
        // Damage of 0, 800 and 1500 leaves 100%, 60% and 25% of 2000, and each share gets a
        // different colour.
        for ((damage, colour) in listOf(0 to class_124.field_1060, 800 to class_124.field_1054, 1500 to class_124.field_1061)) {
            val line = class_1799("pick", 2000, damage).tooltip()[1] as class_5250
            assertEquals(colour, (line.siblings[0] as class_5250).color, "damage $damage")
        }
    }

    @Test
    fun `food shows hunger and saturation, whole values without a decimal part`() {
        assertEquals(listOf("food", "+5 Hunger", "+6 Saturation"), lines(food(5, 6f)))
        // 3.6 keeps its decimal part, while 6.0 above prints as 6.
        assertEquals("+3.6 Saturation", lines(food(3, 3.6f))[2])
        // A stack with no maximum damage and no food component gets no extra line.
        assertEquals(listOf("stick"), lines(class_1799("stick")))
    }

    @Test
    fun `each toggle turns its lines off`() {
        TidyConfig.durabilityTooltipEnabled = false
        TidyConfig.foodTooltipEnabled = false
        assertEquals(listOf("pick"), lines(class_1799("pick", 2000, 10)))
        assertEquals(listOf("food"), lines(food(5, 6f)))
    }
}
