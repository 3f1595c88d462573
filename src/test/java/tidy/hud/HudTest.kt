package tidy.hud

import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1304
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_437
import net.minecraft.class_640
import net.minecraft.class_6880
import net.minecraft.class_746
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import tidy.hud.config.TidyConfig
import tidy.hud.screen.HudEditorScreen

class HudTest {
    private val client = Game.client
    private lateinit var player: class_746

    /**
     * Keeps only text draws, dropping fills, scissors, sprites and items.
     */
    private fun texts() = client.renderFrame().filter { it.startsWith("text") }

    @BeforeEach
    fun setUp() { player = Game.reset() }

    @Test
    fun `info lines stack with no gap for a disabled one, moved by the offsets`() {
        TidyConfig.coordsEnabled = true
        TidyConfig.pingEnabled = true
        TidyConfig.fpsEnabled = true
        TidyConfig.infoHudOffsetX = 6
        TidyConfig.infoHudOffsetY = -2
        player.field_3944.entries[player.method_5667()] = class_640(42)
        // The base position 4,4 plus offsets 6,-2 gives 10,2; each further enabled line is 10
        // pixels lower, and TPS being off leaves no gap between Ping and FPS.
        assertEquals(
            listOf("text \"XYZ: 10 / 64 / -5\" at 10,2 ffffffff", "text \"Ping: 42ms\" at 10,12 ff55ff55", "text \"FPS: 60\" at 10,22 ff55ff55"),
            texts(),
        )

        client.method_1507(HudEditorScreen(null))
        assertTrue(texts().none { it.startsWith("text \"XYZ: 10") })
        // With no player and no screen, the frame is empty.
        client.field_1724 = null
        client.field_1755 = null
        assertEquals(emptyList<String>(), client.renderFrame())
    }

    @Test
    fun `ping and FPS colours change at their thresholds`() {
        TidyConfig.pingEnabled = true
        // Ping below 100 is green, 100 to 199 yellow, and 200 or more red.
        for ((ping, colour) in listOf(99 to "ff55ff55", 100 to "ffffff55", 199 to "ffffff55", 200 to "ffff5555")) {
            player.field_3944.entries[player.method_5667()] = class_640(ping)
            assertTrue(texts().single().endsWith(colour), "ping $ping")
        }
        // With no player-list entry, the ping reads 0 and counts as green.
        player.field_3944.entries.clear()
        assertEquals("text \"Ping: 0ms\" at 4,4 ff55ff55", texts().single())

        TidyConfig.pingEnabled = false
        TidyConfig.fpsEnabled = true
        // FPS of 60 or more is green, 30 to 59 yellow, and below 30 red.
        for ((fps, colour) in listOf(60 to "ff55ff55", 59 to "ffffff55", 30 to "ffffff55", 29 to "ffff5555")) {
            client.fps = fps
            assertTrue(texts().single().endsWith(colour), "fps $fps")
        }
    }

    @Test
    fun `TPS counts the world's ticks over at least a second`() {
        TidyConfig.tpsEnabled = true
        val world = client.field_1687!!
        // A tick a second after the last window closes it, so the next window starts here.
        Thread.sleep(1000)
        client.tick()
        // Each round's ticks fall in one window that a tick a second later closes: 40 ticks read
        // 20.0 in green, 15 yellow and 5 red.
        for ((ticks, expected) in listOf(40 to "TPS: 20.0\" at 4,4 ff55ff55", 15 to "ffffff55", 5 to "ffff5555")) {
            repeat(ticks) { world.time++; client.tick() }
            Thread.sleep(1000)
            world.time++
            client.tick()
            assertTrue(texts().single().endsWith(expected), "$ticks ticks: ${texts()}")
        }
    }

    @Test
    fun `armour sits right of the hotbar, flush with the bottom, moved by the offsets`() {
        player.equipment[class_1304.field_6174] = class_1799("iron_chestplate", 240, 10)
        // With no offsets, the box's left edge is 308 and its top 218, 22 pixels above the
        // 240-pixel bottom; offsets 5,-10 move it to 313,208.
        assertEquals("scissor 308,218 to 389,240", client.renderFrame().first())
        TidyConfig.armorHudOffsetX = 5
        TidyConfig.armorHudOffsetY = -10
        // The clipped hotbar sprite forms the backdrop, and the four armour slots are drawn 20
        // pixels apart from 3,3 inside the box, empty ones as air, with an overlay only for the
        // worn chestplate.
        assertEquals(
            listOf("scissor 313,208 to 394,230", "sprite minecraft:hud/hotbar at 313,208 size 182x22", "scissor off",
                "item air at 316,211", "item iron_chestplate at 336,211", "item overlay iron_chestplate at 336,211",
                "item air at 356,211", "item air at 376,211"),
            client.renderFrame(),
        )

        client.method_1507(HudEditorScreen(null))
        assertEquals(1, client.renderFrame().count { it.startsWith("scissor 313") })
        client.field_1755 = null
        TidyConfig.armorHudEnabled = false
        assertEquals(emptyList<String>(), client.renderFrame())
        TidyConfig.armorHudEnabled = true
        // With nothing worn, the armour box is not drawn at all.
        player.equipment.clear()
        assertEquals(emptyList<String>(), client.renderFrame())
    }

    @Test
    fun `effect times stand under their icons, by row, coloured near the end`() {
        fun effect(id: String, beneficial: Boolean, ticks: Int, ambient: Boolean = false, icon: Boolean = true) =
            class_1293(class_6880.class_6883(class_1291(id, beneficial)), ticks, ambient, icon)
        // Beneficial effects get times on the row at y 26 and harmful ones on the row at y 52; the
        // effect without an icon gets no time, and 25s shows yellow and 5s red.
        player.effects += listOf(
            effect("speed", true, 1830), effect("haste", true, 500), effect("hidden", true, 9000, icon = false),
            effect("poison", false, 900), effect("wither", false, 150, ambient = true), effect("weakness", false, 100),
            effect("slowness", false, -1),
        )
        assertEquals(
            listOf("text \"1:31\" at 402,26 ffffffff", "text \"45s\" at 405,52 ffffffff",
                "text \"25s\" at 380,26 ffffff00", "text \"∞\" at 386,52 ffffffff",
                "text \"5s\" at 358,52 ffff0000", "text \"∞\" at 336,52 ffffffff"),
            texts(),
        )

        // In demo mode the rows start 15 pixels lower (26 becomes 41), and offset -10 moves the
        // first time from 402 to 392.
        client.demo = true
        TidyConfig.potionHudOffsetX = -10
        assertEquals("text \"1:31\" at 392,41 ffffffff", texts().first())
        // A screen whose method_64507 returns true hides the effect times.
        client.method_1507(object : class_437(class_2561.method_43470("Inventory")) {
            override fun method_64507() = true
        })
        assertEquals(emptyList<String>(), texts())
    }
}
