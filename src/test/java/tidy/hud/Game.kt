package tidy.hud

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Files
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_310
import net.minecraft.class_638
import net.minecraft.class_746
import tidy.hud.config.TidyConfig

/** The stand-in game with the mod loaded once through its entrypoint, in a game folder of its own. */
object Game {
    val client: class_310 = class_310.method_1551()
    /**
     * The game folder becomes a fresh temp folder before the config path is resolved, so tests
     * write their settings there, not under the working folder.
     */
    val configFile = run {
        FabricLoader.getInstance().gameDir = Files.createTempDirectory("tidy-hud-game")
        FabricLoader.getInstance().configDir.resolve("tidy-hud.json").toFile()
    }

    /**
     * Runs once per JVM, so the mod registers its key and callbacks once however many tests touch
     * Game.
     */
    init {
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
        ClientCommandManager.registerCommands()
    }

    /** Default settings, no screen, and a fresh world with a player at 10 / 64 / -5 wearing and feeling nothing. */
    fun reset(): class_746 {
        // An emptied file loads as the defaults.
        configFile.writeText("")
        TidyConfig.load()
        client.field_1755 = null
        client.fps = 60
        client.demo = false
        client.field_1687 = class_638()
        return class_746(10, 64, -5).also { client.field_1724 = it }
    }

    fun saved(): JsonObject = JsonParser.parseString(configFile.readText()).asJsonObject
}
