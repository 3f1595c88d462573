/*
 * Checks how the settings move between memory and the game's JSON file. A missing file is written
 * out with the 14 defaults, stored values are read back, an empty file gives the defaults, and an
 * unparsable one is overwritten with the values currently held. Each test starts from Game.reset,
 * which empties the file and reloads it.
 */
package tidy.hud

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import tidy.hud.config.TidyConfig

class ConfigTest {
    private val file = Game.configFile

    @BeforeEach
    fun setUp() { Game.reset() }

    @Test
    fun `a missing settings file is written with the defaults`() {
        file.delete()
        TidyConfig.load()
        val saved = Game.saved()
        assertEquals(14, saved.size())
        assertTrue(saved["armorHudEnabled"].asBoolean)
        assertFalse(saved["coordsEnabled"].asBoolean)
        assertEquals(0, saved["potionHudOffsetX"].asInt)
    }

    @Test
    fun `stored values are read, an empty file gives the defaults, a broken one is rewritten`() {
        file.writeText("""{ "armorHudEnabled": false, "tpsEnabled": true, "infoHudOffsetY": -7 }""")
        TidyConfig.load()
        assertFalse(TidyConfig.armorHudEnabled)
        assertTrue(TidyConfig.tpsEnabled)
        assertEquals(-7, TidyConfig.infoHudOffsetY)

        file.writeText("")
        TidyConfig.load()
        assertTrue(TidyConfig.armorHudEnabled)
        assertFalse(TidyConfig.tpsEnabled)
        assertEquals(0, TidyConfig.infoHudOffsetY)

        // Set just before the broken load, so the saved true shows that the values in memory were
        // kept and written over the bad file.
        TidyConfig.pingEnabled = true
        file.writeText("{ broken")
        TidyConfig.load()
        assertTrue(TidyConfig.pingEnabled)
        assertTrue(Game.saved()["pingEnabled"].asBoolean)
    }
}
