/*
 * Lets the player move three HUD blocks (armor, potion and info) by dragging their previews. Each
 * frame, every block's box is rebuilt from the offsets in TidyConfig, its preview is drawn there,
 * and a border is colored by drag and hover state. A button-0 press inside a box records a
 * DragState. Each drag event then rewrites that block's two offsets from the total mouse travel,
 * and release clears the drag. Offsets change only in memory while editing and are saved when the
 * screen is left or reset is pressed.
 */
package tidy.hud.screen

import net.minecraft.class_11909
import net.minecraft.class_1291
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_4185
import net.minecraft.class_437
import net.minecraft.class_5244
import net.minecraft.class_6880
import net.minecraft.class_7923
import tidy.hud.config.TidyConfig
import tidy.hud.hud.ArmorHudRenderer
import tidy.hud.hud.InfoHudRenderer
import tidy.hud.hud.PotionHudRenderer

class HudEditorScreen(private val parent: class_437?) :
    class_437(class_2561.method_43471("screen.tidy-hud.edit_layout")) {

    private enum class Element { ARMOR, POTION, INFO }

    private data class Rect(val x: Int, val y: Int, val w: Int, val h: Int) {
        /**
         * Half-open on both axes: with x = 10 and w = 5, mx from 10 to 14 is inside and 15 is not.
         */
        fun contains(mx: Int, my: Int) = mx in x until (x + w) && my in y until (y + h)
    }

    /**
     * Keeps the mouse position and the offsets from the moment of the press. Each drag event then
     * sets offset = start offset + total travel instead of adding up per-event deltas, so the Int
     * truncation happens once, on the total.
     */
    private data class DragState(
        val element: Element,
        val mouseStartX: Double,
        val mouseStartY: Double,
        val offsetStartX: Int,
        val offsetStartY: Int
    )

    private var dragging: DragState? = null
    private var hovered: Element? = null
    /**
     * Set in method_25426 and read every frame, so the potion preview keeps the same effects until
     * that method runs again.
     */
    private var previewEffects: List<class_6880<class_1291>> = emptyList()

    private val COLOR_NORMAL = 0xFF5588FF.toInt()
    private val COLOR_HOVER  = 0xFF55FF55.toInt()
    private val COLOR_DRAG   = 0xFFFFAA00.toInt()

    override fun method_25426() {
        val all = ArrayList<class_6880<class_1291>>()
        class_7923.field_41174.method_42017().forEach { all.add(it) }
        previewEffects = all.shuffled().take(3)

        val cx = field_22789 / 2
        // Ten above the middle, so the 20-high buttons are centered vertically; the two 100-wide
        // buttons sit at cx - 104 and cx + 4, leaving 8 pixels between them.
        val by = field_22790 / 2 - 10

        method_37063(
            class_4185.method_46430(class_2561.method_43471("screen.tidy-hud.reset_all")) {
                // Reset is saved at once, unlike drags, which are saved only when the screen is
                // left.
                TidyConfig.resetOffsets()
                TidyConfig.save()
            }.method_46434(cx - 104, by, 100, 20).method_46431()
        )
        method_37063(
            class_4185.method_46430(class_5244.field_24334) { method_25419() }.method_46434(cx + 4, by, 100, 20).method_46431()
        )
    }

    override fun method_25420(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        context.method_25294(0, 0, field_22789, field_22790, 0x66000000)
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // Boxes are rebuilt from the current offsets each frame, so an offset written by a drag
        // event shows on the next frame.
        val armorRect = armorBounds()
        val potionRect = potionBounds()
        val infoRect = infoBounds()

        hovered = when {
            // While a drag is active no block counts as hovered, so only the dragged block changes
            // color.
            dragging != null -> null
            armorRect.contains(mouseX, mouseY) -> Element.ARMOR
            potionRect.contains(mouseX, mouseY) -> Element.POTION
            infoRect.contains(mouseX, mouseY) -> Element.INFO
            else -> null
        }

        ArmorHudRenderer.renderPreview(context, armorRect.x, armorRect.y)
        PotionHudRenderer.renderPreview(context, field_22789 + TidyConfig.potionHudOffsetX, potionRect.y, previewEffects)
        InfoHudRenderer.renderPreview(context, infoRect.x, infoRect.y)

        drawBorder(context, armorRect, borderColor(Element.ARMOR))
        drawBorder(context, potionRect, borderColor(Element.POTION))
        drawBorder(context, infoRect, borderColor(Element.INFO))

        context.method_27534(field_22793, class_2561.method_43471("option.tidy-hud.armor_hud"), armorRect.x + armorRect.w / 2, armorRect.y - 10, 0xFFFFFFFF.toInt())
        context.method_27534(field_22793, class_2561.method_43471("option.tidy-hud.potion_hud"), potionRect.x + potionRect.w / 2, potionRect.y - 10, 0xFFFFFFFF.toInt())
        context.method_27534(field_22793, class_2561.method_43471("option.tidy-hud.info_hud"), infoRect.x + infoRect.w / 2, infoRect.y - 10, 0xFFFFFFFF.toInt())
        context.method_27534(field_22793, class_2561.method_43471("screen.tidy-hud.drag_hint"), field_22789 / 2, field_22790 - 14, 0xFFAAAAAA.toInt())

        // Called last so the buttons added in method_25426 draw over the previews.
        super.method_25394(context, mouseX, mouseY, delta)
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        // Only button 0 starts a drag, and the boxes are tested in the same order as the hover
        // check. A press outside every box, or with another button, falls through to the
        // superclass.
        if (click.method_74245() == 0) {
            val mx = click.comp_4798().toInt()
            val my = click.comp_4799().toInt()
            when {
                armorBounds().contains(mx, my) -> {
                    dragging = DragState(Element.ARMOR, click.comp_4798(), click.comp_4799(), TidyConfig.armorHudOffsetX, TidyConfig.armorHudOffsetY)
                    return true
                }
                potionBounds().contains(mx, my) -> {
                    dragging = DragState(Element.POTION, click.comp_4798(), click.comp_4799(), TidyConfig.potionHudOffsetX, TidyConfig.potionHudOffsetY)
                    return true
                }
                infoBounds().contains(mx, my) -> {
                    dragging = DragState(Element.INFO, click.comp_4798(), click.comp_4799(), TidyConfig.infoHudOffsetX, TidyConfig.infoHudOffsetY)
                    return true
                }
            }
        }
        return super.method_25402(click, doubled)
    }

    override fun method_25403(click: class_11909, deltaX: Double, deltaY: Double): Boolean {
        val drag = dragging ?: return super.method_25403(click, deltaX, deltaY)
        // Example: pressed at x 100.4 with armorHudOffsetX 5, a drag event at x 130.9 gives dx =
        // (30.5).toInt() = 30 and an offset of 35; a total of -0.6 truncates toward zero to 0.
        val dx = (click.comp_4798() - drag.mouseStartX).toInt()
        val dy = (click.comp_4799() - drag.mouseStartY).toInt()
        when (drag.element) {
            Element.ARMOR  -> { TidyConfig.armorHudOffsetX = drag.offsetStartX + dx; TidyConfig.armorHudOffsetY = drag.offsetStartY + dy }
            Element.POTION -> { TidyConfig.potionHudOffsetX = drag.offsetStartX + dx; TidyConfig.potionHudOffsetY = drag.offsetStartY + dy }
            Element.INFO   -> { TidyConfig.infoHudOffsetX = drag.offsetStartX + dx; TidyConfig.infoHudOffsetY = drag.offsetStartY + dy }
        }
        return true
    }

    override fun method_25406(click: class_11909): Boolean {
        if (click.method_74245() == 0 && dragging != null) {
            dragging = null
            return true
        }
        return super.method_25406(click)
    }

    override fun method_25421() = false

    // Done and Escape both leave here, so a dragged layout is kept and the parent comes back.
    override fun method_25419() {
        TidyConfig.save()
        field_22787?.method_1507(parent)
    }

    private fun armorBounds(): Rect {
        // Starts 95 pixels right of the screen center plus the offset, flush with the bottom edge.
        // On an 854 by 480 screen with zero offsets, the box is 81 by 22 at (522, 458).
        val x = field_22789 / 2 + 91 + 4 + TidyConfig.armorHudOffsetX
        val y = field_22790 - 22 + TidyConfig.armorHudOffsetY
        return Rect(x, y, 81, 22)
    }

    // The potion HUD is anchored to the right screen edge.
    private fun potionBounds(): Rect {
        val anchorX = field_22789 + TidyConfig.potionHudOffsetX
        val y       = 1 + TidyConfig.potionHudOffsetY
        // The box reaches 75 pixels left of the anchor: with width 854 and zero offsets it covers
        // x 779 to 853 and y 1 to 36.
        return Rect(anchorX - 75, y, 75, 36)
    }

    private fun infoBounds(): Rect {
        val x = 4 + TidyConfig.infoHudOffsetX
        val y = 4 + TidyConfig.infoHudOffsetY
        return Rect(x, y, InfoHudRenderer.BLOCK_W, InfoHudRenderer.BLOCK_H)
    }

    private fun borderColor(element: Element): Int = when {
        dragging?.element == element -> COLOR_DRAG
        hovered == element           -> COLOR_HOVER
        else                         -> COLOR_NORMAL
    }

    private fun drawBorder(context: class_332, rect: Rect, color: Int) {
        val x = rect.x; val y = rect.y; val w = rect.w; val h = rect.h
        // Four one-pixel strips sit just outside the rect, so the border never covers the preview;
        // the top and bottom strips reach one pixel past each side to fill the corners.
        context.method_25294(x - 1,     y - 1,     x + w + 1, y,         color)
        context.method_25294(x - 1,     y + h,     x + w + 1, y + h + 1, color)
        context.method_25294(x - 1,     y,         x,         y + h,     color)
        context.method_25294(x + w,     y,         x + w + 1, y + h,     color)
    }
}
