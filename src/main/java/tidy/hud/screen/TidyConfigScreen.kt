/*
 * Shows eight on/off buttons in two columns of four, each bound to one boolean in TidyConfig. A
 * further button opens HudEditorScreen with this screen as its parent, and another returns to the
 * parent. Every toggle flips its flag, relabels itself from the new value and saves at once, so
 * leaving by any path keeps the changes.
 */
package tidy.hud.screen

import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_5244
import tidy.hud.config.TidyConfig

class TidyConfigScreen(private val parent: class_437?) : class_437(class_2561.method_43471("screen.tidy-hud.config")) {

    override fun method_25426() {
        val cx = field_22789 / 2
        val lx = cx - 154
        val rx = cx + 4
        val bw = 150
        val bh = 20
        val gap = 24
        // Rows are 24 apart with 20-high buttons, and the 150-wide columns at cx - 154 and cx + 4
        // leave 8 pixels around the center. With height 480, startY is 174 and the four rows start
        // at 174, 198, 222 and 246.
        val startY = field_22790 / 2 - 66

        // The flag is flipped before the label is rebuilt, so the label shows the new value. The
        // callback receives the button itself, which is how it can relabel it.
        method_37063(btn("option.tidy-hud.armor_hud", TidyConfig.armorHudEnabled, lx, startY, bw, bh) { btn ->
            TidyConfig.armorHudEnabled = !TidyConfig.armorHudEnabled
            btn.method_25355(toggleText("option.tidy-hud.armor_hud", TidyConfig.armorHudEnabled))
            TidyConfig.save()
        })

        method_37063(btn("option.tidy-hud.potion_hud", TidyConfig.potionHudEnabled, lx, startY + gap, bw, bh) { btn ->
            TidyConfig.potionHudEnabled = !TidyConfig.potionHudEnabled
            btn.method_25355(toggleText("option.tidy-hud.potion_hud", TidyConfig.potionHudEnabled))
            TidyConfig.save()
        })

        method_37063(btn("option.tidy-hud.durability_tooltip", TidyConfig.durabilityTooltipEnabled, lx, startY + gap * 2, bw, bh) { btn ->
            TidyConfig.durabilityTooltipEnabled = !TidyConfig.durabilityTooltipEnabled
            btn.method_25355(toggleText("option.tidy-hud.durability_tooltip", TidyConfig.durabilityTooltipEnabled))
            TidyConfig.save()
        })

        method_37063(btn("option.tidy-hud.food_tooltip", TidyConfig.foodTooltipEnabled, lx, startY + gap * 3, bw, bh) { btn ->
            TidyConfig.foodTooltipEnabled = !TidyConfig.foodTooltipEnabled
            btn.method_25355(toggleText("option.tidy-hud.food_tooltip", TidyConfig.foodTooltipEnabled))
            TidyConfig.save()
        })

        method_37063(btn("option.tidy-hud.coords", TidyConfig.coordsEnabled, rx, startY, bw, bh) { btn ->
            TidyConfig.coordsEnabled = !TidyConfig.coordsEnabled
            btn.method_25355(toggleText("option.tidy-hud.coords", TidyConfig.coordsEnabled))
            TidyConfig.save()
        })

        method_37063(btn("option.tidy-hud.ping", TidyConfig.pingEnabled, rx, startY + gap, bw, bh) { btn ->
            TidyConfig.pingEnabled = !TidyConfig.pingEnabled
            btn.method_25355(toggleText("option.tidy-hud.ping", TidyConfig.pingEnabled))
            TidyConfig.save()
        })

        method_37063(btn("option.tidy-hud.tps", TidyConfig.tpsEnabled, rx, startY + gap * 2, bw, bh) { btn ->
            TidyConfig.tpsEnabled = !TidyConfig.tpsEnabled
            btn.method_25355(toggleText("option.tidy-hud.tps", TidyConfig.tpsEnabled))
            TidyConfig.save()
        })

        method_37063(btn("option.tidy-hud.fps", TidyConfig.fpsEnabled, rx, startY + gap * 3, bw, bh) { btn ->
            TidyConfig.fpsEnabled = !TidyConfig.fpsEnabled
            btn.method_25355(toggleText("option.tidy-hud.fps", TidyConfig.fpsEnabled))
            TidyConfig.save()
        })

        // Sits 16 pixels below the last toggle row (startY + 72 + 20 + 16), so 282 for startY 174,
        // with the back button one gap lower at 306.
        val actionY = startY + gap * 3 + bh + 16
        method_37063(
            class_4185.method_46430(class_2561.method_43471("screen.tidy-hud.edit_layout")) {
                // Passing this as parent lets the editor return here when it closes.
                field_22787?.method_1507(HudEditorScreen(this))
            }.method_46434(cx - 100, actionY, 200, bh).method_46431()
        )
        method_37063(
            class_4185.method_46430(class_5244.field_24334) {
                // Nothing is saved here because every toggle has already saved.
                field_22787?.method_1507(parent)
            }.method_46434(cx - 100, actionY + gap, 200, bh).method_46431()
        )
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        super.method_25394(context, mouseX, mouseY, delta)
        // Drawn after super so it sits on top, 16 pixels above the first row.
        context.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 82, 0xFFFFFFFF.toInt())
    }

    override fun method_25421() = false

    private fun btn(
        key: String,
        enabled: Boolean,
        x: Int, y: Int, w: Int, h: Int,
        onPress: (class_4185) -> Unit
    ) = class_4185.method_46430(toggleText(key, enabled)) { onPress(it) }.method_46434(x, y, w, h).method_46431()

    private fun toggleText(key: String, enabled: Boolean): class_2561 =
        class_2561.method_43471(key).method_10852(class_2561.method_43470(": ")).method_10852(
            if (enabled) class_5244.field_24332 else class_5244.field_24333
        )
}
