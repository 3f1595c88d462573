/*
 * Checks that loading through the client entrypoint registers one key binding, the /tidyhud
 * command and the HUD and tooltip callbacks. It also checks that every label the mod shows
 * resolves to English text.
 */
package tidy.hud

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import net.minecraft.class_1304
import net.minecraft.class_1799
import net.minecraft.class_2561
import net.minecraft.class_304
import net.minecraft.class_3675
import org.junit.jupiter.api.Test
import tidy.hud.screen.TidyConfigScreen

class LoadTest {
    private val client = Game.client

    @Test
    fun `loading through the entrypoint registers the key, the command and every callback`() {
        val player = Game.reset()
        val key = class_304.all.single()
        // The binding's default is 344, the same code pressed elsewhere to open the settings.
        assertEquals(344, key.code)
        assertEquals(class_3675.class_307.field_1668, key.type)
        assertEquals("key.category.tidy-hud.general", key.category.translationKey)

        // The command returns 1 but only queues the screen, which opens on the next tick.
        assertEquals(1, client.sendCommand("/tidyhud"))
        client.tick()
        assertTrue(client.field_1755 is TidyConfigScreen)

        client.field_1755 = null
        player.equipment[class_1304.field_6169] = class_1799("iron_helmet", 165, 40)
        // A damaged helmet appears in the armour box at 311,221, which is 3,3 inside the box at
        // 308,218, and its tooltip gains one durability line.
        assertTrue("item iron_helmet at 311,221" in client.renderFrame())
        assertEquals(2, class_1799("iron_helmet", 165, 40).tooltip().size)
    }

    @Test
    fun `every key the mod uses reads as English`() {
        Game.reset()
        client.pressKey(344)
        client.tick()
        val settings = client.field_1755!!
        assertEquals(
            listOf("Armor HUD: ON", "Potion HUD: ON", "Durability: ON", "Food Info: ON",
                "Coords: OFF", "Ping: OFF", "TPS: OFF", "FPS: OFF", "Edit Layout", "Done"),
            settings.children.map { it.message.string },
        )
        assertTrue(client.renderFrame().any { it.startsWith("text \"TidyHUD Settings\"") })

        // The editor's box labels, hint and Reset All button all end up as text draw lines, so
        // they are looked for there.
        client.clickButton("Edit Layout")
        val drawn = client.renderFrame()
        for (label in listOf("Armor HUD", "Potion HUD", "Info HUD", "Drag a box to move that HUD", "Reset All")) {
            assertTrue(drawn.any { it.startsWith("text \"$label\"") }, label)
        }

        val key = class_304.all.single()
        assertEquals("Open TidyHUD Settings", class_2561.method_43471(key.translationKey).string)
        assertEquals("TidyHUD", class_2561.method_43471(key.category.translationKey).string)
    }
}
