/*
 * Places effect duration labels in two rows, growing leftward 25 pixels per effect from
 * method_51421 plus the offset. Effects whose type returns true from method_5573 go in the top
 * row, and the rest go 26 pixels lower. render draws only the text and stops for an empty list, an
 * open screen whose method_64507 is true, or the editor. renderPreview draws background, icon and
 * a fixed label for a given list in one row.
 */
package tidy.hud.hud

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_10799
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_329
import net.minecraft.class_332
import net.minecraft.class_6880
import tidy.hud.config.TidyConfig
import tidy.hud.screen.HudEditorScreen

@Environment(EnvType.CLIENT)
object PotionHudRenderer {

    private val EFFECT_BG = class_2960.method_60656("hud/effect_background")
    private val EFFECT_BG_AMBIENT = class_2960.method_60656("hud/effect_background_ambient")

    fun render(context: class_332) {
        if (!TidyConfig.potionHudEnabled) return
        val client = class_310.method_1551()
        val player = client.field_1724 ?: return
        val effects = player.method_6026()
        if (effects.isEmpty()) return

        val screen = client.field_1755
        if (screen != null && screen.method_64507()) return
        if (screen is HudEditorScreen) return

        var beneficialCount = 0
        var harmfulCount = 0

        // Descending natural order decides which effect takes the first slot of each row; effects
        // with method_5592 false take no slot.
        for (effect in effects.sortedDescending()) {
            if (!effect.method_5592()) continue

            var x = context.method_51421() + TidyConfig.potionHudOffsetX
            var y = 1 + TidyConfig.potionHudOffsetY

            // In a demo both rows are pushed 15 pixels down.
            if (client.method_1530()) y += 15

            if (effect.method_5579().comp_349().method_5573()) {
                beneficialCount++
                x -= 25 * beneficialCount
            } else {
                harmfulCount++
                x -= 25 * harmfulCount
                y += 26
            }

            val duration = formatDuration(effect)
            // Centers text under a 24-pixel slot: a 12-pixel label starts at x+6, and textY lands
            // just below the 24-pixel background.
            val textX = x + (24 - client.field_1772.method_1727(duration)) / 2
            val textY = y + 25

            val textColor = when {
                // Red is tested first, so it wins when both checks hold.
                !effect.method_5591() && effect.method_48557(200) -> 0xFFFF0000.toInt()
                !effect.method_5591() && effect.method_48557(600) -> 0xFFFFFF00.toInt()
                else -> -1
            }

            context.method_25303(client.field_1772, duration, textX, textY, textColor)
        }
    }

    fun renderPreview(
        context: class_332,
        anchorX: Int,
        anchorY: Int,
        effects: List<class_6880<class_1291>>,
    ) {
        val client = class_310.method_1551()
        val labelText = "30s"
        // Every label is the same, so its width is measured once.
        val labelW = client.field_1772.method_1727(labelText)

        effects.forEachIndexed { i, entry ->
            val x = anchorX - 25 * (i + 1)
            context.method_52706(class_10799.field_56883, EFFECT_BG, x, anchorY, 24, 24)

            val iconId = class_329.method_71644(entry)
            context.method_52707(class_10799.field_56883, iconId, x + 3, anchorY + 3, 18, 18, -1)

            val textX = x + (24 - labelW) / 2
            val textY = anchorY + 25
            context.method_25303(client.field_1772, labelText, textX, textY, -1)
        }
    }

    private fun formatDuration(effect: class_1293): String {
        return if (effect.method_5591() || effect.method_48559()) {
            "\u221E"
        } else {
            // Truncating division: 1850 gives 92 seconds, shown as 1:32; 900 gives 45s; anything
            // below 20 gives 0s.
            val totalSeconds = effect.method_5584() / 20
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            if (minutes > 0) "$minutes:${seconds.toString().padStart(2, '0')}" else "${seconds}s"
        }
    }
}
