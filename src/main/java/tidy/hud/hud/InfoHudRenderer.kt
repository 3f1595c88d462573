/*
 * Stacks up to four text lines (coordinates, ping, TPS, FPS) 4 pixels in from the origin plus
 * offsets, each colored green, yellow or red by threshold. tick has to be called repeatedly to
 * keep smoothedTps current, and both render and renderPreview read it. Without any tick calls, it
 * stays at 20.
 */
package tidy.hud.hud

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_310
import net.minecraft.class_332
import tidy.hud.config.TidyConfig
import tidy.hud.screen.HudEditorScreen

@Environment(EnvType.CLIENT)
object InfoHudRenderer {

    private const val LINE_H     = 10
    const val BLOCK_W    = 130
    /**
     * Four lines of LINE_H, matching the four rows renderPreview draws.
     */
    const val BLOCK_H    = LINE_H * 4  // 40

    /**
     * Colors are ARGB with full alpha; -1 has every bit set, so it is opaque white.
     */
    private const val WHITE  = -1
    private const val GREEN  = 0xFF55FF55.toInt()
    private const val YELLOW = 0xFFFFFF55.toInt()
    private const val RED    = 0xFFFF5555.toInt()

    // TPS estimate
    private var lastWorldTime   = -1L
    private var lastMeasureMs   = System.currentTimeMillis()
    private var ticksThisPeriod = 0
    private var smoothedTps     = 20f

    fun tick(client: class_310) {
        val world = client.field_1687 ?: return
        val now = world.method_75260()
        if (now != lastWorldTime) {
            // The first value seen only sets the baseline, so the jump from -1 is not counted;
            // each call adds at most one, however far the value moved.
            if (lastWorldTime != -1L) ticksThisPeriod++
            lastWorldTime = now
        }
        val currentMs = System.currentTimeMillis()
        val elapsed = currentMs - lastMeasureMs
        if (elapsed >= 1000L) {
            // Changes per second over the window, capped at 20: 19 changes over 1050 ms give 18.1,
            // shown yellow.
            smoothedTps = (ticksThisPeriod * 1000f / elapsed).coerceIn(0f, 20f)
            ticksThisPeriod = 0
            lastMeasureMs = currentMs
        }
    }

    fun render(context: class_332) {
        val client = class_310.method_1551()
        val player = client.field_1724 ?: return
        if (client.field_1755 is HudEditorScreen) return

        val x = 4 + TidyConfig.infoHudOffsetX
        // y drops one LINE_H after each drawn line, so a disabled line leaves no gap.
        var y = 4 + TidyConfig.infoHudOffsetY

        if (TidyConfig.coordsEnabled) {
            val xyz = "XYZ: ${player.method_31477()} / ${player.method_31478()} / ${player.method_31479()}"
            context.method_25303(client.field_1772, xyz, x, y, WHITE); y += LINE_H
        }

        if (TidyConfig.pingEnabled) {
            // A null from method_2871 shows as 0ms in green; 150 would be yellow and 200 red.
            val ping = player.field_3944.method_2871(player.method_5667())?.method_2959() ?: 0
            val pingColor = if (ping < 100) GREEN else if (ping < 200) YELLOW else RED
            context.method_25303(client.field_1772, "Ping: ${ping}ms", x, y, pingColor); y += LINE_H
        }

        if (TidyConfig.tpsEnabled) {
            val tpsColor = if (smoothedTps >= 19f) GREEN else if (smoothedTps >= 10f) YELLOW else RED
            context.method_25303(client.field_1772, "TPS: ${"%.1f".format(smoothedTps)}", x, y, tpsColor); y += LINE_H
        }

        if (TidyConfig.fpsEnabled) {
            val fps = client.method_47599()
            val fpsColor = if (fps >= 60) GREEN else if (fps >= 30) YELLOW else RED
            context.method_25303(client.field_1772, "FPS: $fps", x, y, fpsColor)
        }
    }

    /**
     * Coordinates and ping are fixed sample text, while TPS and FPS show live values.
     */
    fun renderPreview(context: class_332, x: Int, y: Int) {
        val client = class_310.method_1551()
        val tr = client.field_1772
        val fps = client.method_47599()
        val fpsColor = if (fps >= 60) GREEN else if (fps >= 30) YELLOW else RED
        context.method_25303(tr, "XYZ: 0 / 64 / 0", x, y, WHITE)
        context.method_25303(tr, "Ping: 42ms", x, y + LINE_H, GREEN)
        context.method_25303(tr, "TPS: ${"%.1f".format(smoothedTps)}", x, y + LINE_H * 2,
            if (smoothedTps >= 19f) GREEN else if (smoothedTps >= 10f) YELLOW else RED)
        context.method_25303(tr, "FPS: $fps", x, y + LINE_H * 3, fpsColor)
    }
}
