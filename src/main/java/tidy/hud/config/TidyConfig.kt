/*
 * Keeps every HUD toggle and offset as mutable properties of one object and stores them as
 * pretty-printed JSON in tidy-hud.json inside Fabric's config directory. load reads the file into
 * a private Data snapshot and copies each field into the properties, while save builds a Data from
 * the properties and writes it back. If the file is missing, defaults are written. If it cannot be
 * read, a warning is logged and the file is rewritten with the values held in memory. resetOffsets
 * changes memory only, so a caller must call save to keep the result.
 */
package tidy.hud.config

import com.google.gson.GsonBuilder
import java.io.File
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.loader.api.FabricLoader
import tidy.hud.TidyHUD

@Environment(EnvType.CLIENT)
object TidyConfig {
    private val gson = GsonBuilder().setPrettyPrinting().create()
    /**
     * Resolved again on each access instead of being cached.
     */
    private val configFile: File
        get() = FabricLoader.getInstance().configDir.resolve("tidy-hud.json").toFile()

    // HUD toggles
    var armorHudEnabled = true
    var potionHudEnabled = true
    var durabilityTooltipEnabled = true
    var foodTooltipEnabled = true

    // Info HUD module toggles
    var coordsEnabled = false
    var pingEnabled = false
    var tpsEnabled = false
    var fpsEnabled = false

    // Position offsets
    var armorHudOffsetX = 0
    var armorHudOffsetY = 0
    var potionHudOffsetX = 0
    var potionHudOffsetY = 0
    var infoHudOffsetX = 0
    var infoHudOffsetY = 0

    fun load() {
        if (!configFile.exists()) { save(); return }
        try {
            // fromJson yields null for an empty file, so Data() stands in. Every Data parameter
            // has a default, so Kotlin also gives it a no-arg constructor, and keys absent from
            // the file keep those defaults.
            val data = gson.fromJson(configFile.readText(), Data::class.java) ?: Data()
            armorHudEnabled = data.armorHudEnabled
            potionHudEnabled = data.potionHudEnabled
            durabilityTooltipEnabled = data.durabilityTooltipEnabled
            foodTooltipEnabled = data.foodTooltipEnabled
            coordsEnabled = data.coordsEnabled
            pingEnabled = data.pingEnabled
            tpsEnabled = data.tpsEnabled
            fpsEnabled = data.fpsEnabled
            armorHudOffsetX = data.armorHudOffsetX
            armorHudOffsetY = data.armorHudOffsetY
            potionHudOffsetX = data.potionHudOffsetX
            potionHudOffsetY = data.potionHudOffsetY
            infoHudOffsetX = data.infoHudOffsetX
            infoHudOffsetY = data.infoHudOffsetY
        } catch (e: Exception) {
            TidyHUD.logger.warn("Could not read $configFile; it is rewritten with the current settings", e)
            save()
        }
    }

    fun save() {
        // Creates the config directory if needed; writeText then replaces the whole file.
        configFile.parentFile?.mkdirs()
        // Arguments are positional, so they must follow Data's parameter order exactly; swapping
        // two Booleans would compile and silently store them under each other's keys.
        val data = Data(
            armorHudEnabled, potionHudEnabled, durabilityTooltipEnabled, foodTooltipEnabled,
            coordsEnabled, pingEnabled, tpsEnabled, fpsEnabled,
            armorHudOffsetX, armorHudOffsetY, potionHudOffsetX, potionHudOffsetY,
            infoHudOffsetX, infoHudOffsetY,
        )
        configFile.writeText(gson.toJson(data))
    }

    /**
     * Only the six offsets return to 0; toggles are left as they are.
     */
    fun resetOffsets() {
        armorHudOffsetX = 0; armorHudOffsetY = 0
        potionHudOffsetX = 0; potionHudOffsetY = 0
        infoHudOffsetX = 0; infoHudOffsetY = 0
    }

    /**
     * Defaults match the properties' initial values, so a missing key and a fresh install give the
     * same setting.
     */
    private data class Data(
        val armorHudEnabled: Boolean = true,
        val potionHudEnabled: Boolean = true,
        val durabilityTooltipEnabled: Boolean = true,
        val foodTooltipEnabled: Boolean = true,
        val coordsEnabled: Boolean = false,
        val pingEnabled: Boolean = false,
        val tpsEnabled: Boolean = false,
        val fpsEnabled: Boolean = false,
        val armorHudOffsetX: Int = 0,
        val armorHudOffsetY: Int = 0,
        val potionHudOffsetX: Int = 0,
        val potionHudOffsetY: Int = 0,
        val infoHudOffsetX: Int = 0,
        val infoHudOffsetY: Int = 0,
    )
}
