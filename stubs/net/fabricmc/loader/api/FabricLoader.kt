// Stand-in for Fabric Loader (not the loader): reads the fabric.mod.json files on the class path, gives
// their entrypoints, and the config folder of the game folder that the game sets.
package net.fabricmc.loader.api

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.nio.file.Path
import java.nio.file.Paths

class FabricLoader private constructor() {
    /** The game folder; the working folder unless the game sets another. */
    var gameDir: Path = Paths.get("")
    /**
     * Fabric Loader's game folder cannot be set; here the game folder is settable.
     */
    val configDir: Path get() = gameDir.resolve("config")

    private val mods: List<JsonObject> = FabricLoader::class.java.classLoader.getResources("fabric.mod.json").toList()
        .map { url -> url.openStream().reader().use { JsonParser.parseReader(it).asJsonObject } }

    val modIds get() = mods.map { it["id"].asString }

    /** An entrypoint with adapter `kotlin` is a Kotlin object, taken as its INSTANCE. */
    fun <T> getEntrypoints(key: String, type: Class<T>): List<T> = mods.flatMap { mod ->
        mod.getAsJsonObject("entrypoints")?.getAsJsonArray(key)?.map { entry ->
            val adapter = if (entry.isJsonObject) entry.asJsonObject["adapter"]?.asString else null
            val entryClass = Class.forName(if (entry.isJsonObject) entry.asJsonObject["value"].asString else entry.asString)
            type.cast(if (adapter == "kotlin") entryClass.getField("INSTANCE").get(null) else entryClass.getDeclaredConstructor().newInstance())
        }.orEmpty()
    }

    companion object {
        private val loader by lazy { FabricLoader() }
        @JvmStatic fun getInstance() = loader
    }
}
