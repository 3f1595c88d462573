package tidy.hud

import net.minecraft.class_310
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotSame
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import tidy.hud.config.TidyConfig
import tidy.hud.screen.HudEditorScreen
import tidy.hud.screen.TidyConfigScreen

class ScreenTest {
    private val client: class_310 = Game.client

    /**
     * Opens the editor as a player would: the command, one tick for the queued screen, then the
     * Edit Layout button.
     */
    private fun openEditor(): HudEditorScreen {
        client.sendCommand("/tidyhud")
        client.tick()
        client.clickButton("Edit Layout")
        return client.field_1755 as HudEditorScreen
    }

    @BeforeEach
    fun setUp() { Game.reset() }

    @Test
    fun `each right shift press opens the settings with the screen before as parent`() {
        // Two presses before one tick open two settings screens, the second with the first as its
        // parent, since each press is used up separately.
        client.pressKey(344)
        client.pressKey(344)
        client.tick()
        val second = client.field_1755 as TidyConfigScreen
        client.clickButton("Done")
        // Done returns to the parent, a different settings screen, and the next Done leaves none
        // open.
        assertNotSame(second, client.field_1755 as TidyConfigScreen)
        client.clickButton("Done")
        assertNull(client.field_1755)
        // No presses remain, so a further tick opens nothing.
        client.tick()
        assertNull(client.field_1755)
    }

    @Test
    fun `tidyhud opens the settings on the client thread with no parent`() {
        assertEquals(1, client.sendCommand("/tidyhud"))
        assertNull(client.field_1755)
        client.tick()
        assertTrue(client.field_1755 is TidyConfigScreen)
        client.clickButton("Done")
        assertNull(client.field_1755)
    }

    @Test
    fun `a toggle flips, relabels and saves at once`() {
        client.sendCommand("/tidyhud")
        client.tick()
        client.clickButton("Coords")
        client.clickButton("Armor HUD")
        assertTrue(TidyConfig.coordsEnabled)
        assertFalse(TidyConfig.armorHudEnabled)
        val labels = client.field_1755!!.children.map { it.message.string }
        assertTrue("Coords: ON" in labels && "Armor HUD: OFF" in labels, labels.toString())
        assertTrue(Game.saved()["coordsEnabled"].asBoolean)
        assertFalse(Game.saved()["armorHudEnabled"].asBoolean)
    }

    @Test
    fun `edit layout opens the editor over the settings, and Done saves and goes back`() {
        val settings = client.apply { sendCommand("/tidyhud"); tick() }.field_1755
        client.clickButton("Edit Layout")
        // The editor returns false from method_25421.
        assertFalse(client.field_1755!!.method_25421())
        TidyConfig.infoHudOffsetX = 12
        client.clickButton("Done")
        assertSame(settings, client.field_1755)
        assertEquals(12, Game.saved()["infoHudOffsetX"].asInt)
    }

    @Test
    fun `dragging a box moves only that HUD by the distance from the press, until release`() {
        openEditor()
        // The point 310,220 lies inside the armour box (left 308, top 218), so the press is taken.
        assertTrue(client.click(310.0, 220.0))
        // The drags end at 300,230, 10 left of and 10 below the press at 310,220, which gives
        // armour offsets -10,10.
        client.drag(340.7, 200.0, 30.7, -20.0)
        client.drag(300.0, 230.0, -40.7, 30.0)
        assertEquals(listOf(-10, 10, 0, 0, 0, 0), offsets())
        client.release(300.0, 230.0)
        // After release, further drags move nothing.
        client.drag(200.0, 100.0, -100.0, -130.0)
        assertEquals(listOf(-10, 10, 0, 0, 0, 0), offsets())

        // The point 420,10 hits the potion box, and moving the mouse 20 left and 20 down sets its
        // offsets to -20,20.
        client.click(420.0, 10.0)
        client.drag(400.0, 30.0, -20.0, 20.0)
        client.release(400.0, 30.0)
        assertEquals(listOf(-10, 10, -20, 20, 0, 0), offsets())
    }

    @Test
    fun `a press outside the boxes reaches Reset All, which zeroes and saves the offsets`() {
        TidyConfig.armorHudOffsetX = 7
        TidyConfig.potionHudOffsetY = -3
        TidyConfig.infoHudOffsetX = 9
        openEditor()
        // The button is reached only because its centre lies outside every HUD box.
        client.clickButton("Reset All")
        assertEquals(listOf(0, 0, 0, 0, 0, 0), offsets())
        assertEquals(0, Game.saved()["infoHudOffsetX"].asInt)
        // Reset All leaves the editor open.
        assertTrue(client.field_1755 is HudEditorScreen)
    }

    private fun offsets() = with(TidyConfig) {
        listOf(armorHudOffsetX, armorHudOffsetY, potionHudOffsetX, potionHudOffsetY, infoHudOffsetX, infoHudOffsetY)
    }
}
