/*
 * Draws the head, chest, legs and feet items over a strip of the hotbar texture. render goes on
 * only when the config flag is on, a player exists, the editor screen is closed and at least one
 * slot is occupied. It then places the strip from method_22683 values plus configured offsets.
 * renderPreview skips every check and uses the caller's spot, and both end in renderAt.
 */
package tidy.hud.hud

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_10799
import net.minecraft.class_1304
import net.minecraft.class_1799
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import tidy.hud.config.TidyConfig
import tidy.hud.screen.HudEditorScreen

@Environment(EnvType.CLIENT)
object ArmorHudRenderer {

    fun render(context: class_332) {
        if (!TidyConfig.armorHudEnabled) return
        val client = class_310.method_1551()
        val player = client.field_1724 ?: return
        if (client.field_1755 is HudEditorScreen) return
        val hasArmor = ARMOR_SLOTS.any { !player.method_6118(it).method_7960() }
        if (!hasArmor) return

        // 91 is half the 182-pixel texture width drawn in renderAt, plus a 4-pixel gap; with
        // method_4486 at 480 and no offset, x is 335.
        val x = client.method_22683().method_4486() / 2 + 91 + 4 + TidyConfig.armorHudOffsetX
        val y = client.method_22683().method_4502() - 22 + TidyConfig.armorHudOffsetY
        renderAt(context, x, y)
    }

    fun renderPreview(context: class_332, x: Int, y: Int) {
        renderAt(context, x, y)
    }

    private val HOTBAR_TEXTURE = class_2960.method_60656("hud/hotbar")

    private val ARMOR_SLOTS = listOf(
        class_1304.field_6169, // HEAD
        class_1304.field_6174, // CHEST
        class_1304.field_6172, // LEGS
        class_1304.field_6166, // FEET
    )

    private fun renderAt(context: class_332, x: Int, y: Int) {
        val client = class_310.method_1551()
        val player = client.field_1724

        context.method_44379(x, y, x + 81, y + 22)
        context.method_52706(class_10799.field_56883, HOTBAR_TEXTURE, x, y, 182, 22)
        context.method_44380()

        ARMOR_SLOTS.forEachIndexed { index, slot ->
            val stack = player?.method_6118(slot) ?: class_1799.field_8037
            // Slots sit 20 pixels apart after a 3-pixel inset: x+3, x+23, x+43, x+63.
            val itemX = x + 3 + index * 20
            val itemY = y + 3
            context.method_51427(stack, itemX, itemY)
            if (!stack.method_7960()) {
                context.method_51431(client.field_1772, stack, itemX, itemY)
            }
        }
    }
}
