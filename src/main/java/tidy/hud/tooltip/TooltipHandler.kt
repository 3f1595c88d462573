/*
 * Adds extra lines to item tooltips on the client: a durability line coloured by how much is left,
 * plus hunger and saturation lines for stacks that carry a food component. register() attaches one
 * listener to the tooltip callback. Each time a tooltip is built, the listener checks the two
 * config flags and appends to the line list it receives, durability before food.
 */
package tidy.hud.tooltip

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback
import net.minecraft.class_124
import net.minecraft.class_2561
import net.minecraft.class_9334
import tidy.hud.config.TidyConfig

@Environment(EnvType.CLIENT)
object TooltipHandler {

    /**
     * Call once during client setup, because each call adds another listener and every tooltip
     * would then repeat its lines.
     */
    fun register() {
        ItemTooltipCallback.EVENT.register { stack, _, _, lines ->

            // Durability line: Durability: 384 / 2000
            if (TidyConfig.durabilityTooltipEnabled && stack.method_7963()) {
                // current is method_7936() minus method_7919(), so 2000 and 1616 give 384 and a
                // ratio of 0.192.
                val current = stack.method_7936() - stack.method_7919()
                val max     = stack.method_7936()
                val ratio   = current.toFloat() / max.toFloat()

                // Both thresholds are strict: 0.192 passes neither and takes the last colour,
                // while exactly 0.60 takes the middle one.
                val valColor = when {
                    ratio > 0.60f -> class_124.field_1060
                    ratio > 0.25f -> class_124.field_1054
                    else          -> class_124.field_1061
                }

                val line = class_2561.method_43470("Durability: ")
                    .method_27692(class_124.field_1063)
                    .method_10852(
                        class_2561.method_43470("$current")
                            .method_27692(valColor)
                    )
                    .method_10852(
                        class_2561.method_43470(" / $max")
                            .method_27692(class_124.field_1063)
                    )

                lines.add(line)
            }

            // Food lines: +4 Hunger, then +2.4 Saturation
            if (TidyConfig.foodTooltipEnabled) {
                // Without the component the lambda returns early, so only the food lines are
                // skipped and any durability line stays.
                val food = stack.method_58694(class_9334.field_50075) ?: return@register

                val hunger     = food.comp_2491()
                val saturation = food.comp_2492()

                lines.add(
                    class_2561.method_43470("+$hunger ")
                        .method_27692(class_124.field_1054)
                        .method_10852(class_2561.method_43470("Hunger")
                        .method_27692(class_124.field_1063))
                )

                // Whole values are shown without a decimal part
                val satStr = if (saturation % 1f == 0f) "${saturation.toInt()}" else "%.1f".format(saturation)
                // A saturation of 2.4 shows as "2.4", while 6.0 shows as "6".
                lines.add(
                    class_2561.method_43470("+$satStr ")
                        .method_27692(class_124.field_1065)
                        .method_10852(class_2561.method_43470("Saturation")
                        .method_27692(class_124.field_1063))
                )
            }
        }
    }
}
