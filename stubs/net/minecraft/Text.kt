// Stand-in for Minecraft's text (not the game): identifiers, texts with their pieces and colours, the
// formatting colours, the common screen texts, and the English of the mods' lang files.
package net.minecraft

import com.google.gson.JsonParser
import net.fabricmc.loader.api.FabricLoader

data class class_2960(val namespace: String, val path: String) {
    override fun toString() = "$namespace:$path"

    companion object {
        @JvmStatic fun method_60655(namespace: String, path: String) = class_2960(namespace, path)
        @JvmStatic fun method_60656(path: String) = class_2960("minecraft", path)
    }
}

/** English from each loaded mod's assets/<mod id>/lang/en_us.json, read once a text is first shown. */
private val english: Map<String, String> by lazy {
    val classLoader = FabricLoader::class.java.classLoader
    FabricLoader.getInstance().modIds.mapNotNull { classLoader.getResource("assets/$it/lang/en_us.json") }
        .flatMap { url -> url.openStream().reader().use { JsonParser.parseReader(it).asJsonObject.entrySet() } }
        .associate { it.key to it.value.asString }
}

interface class_2561 {
    val string: String

    companion object {
        /**
         * Keys resolve only against English lang files here, whereas the game uses the selected
         * language; both fall back to the key.
         */
        @JvmStatic fun method_43471(key: String) = class_5250 { english[key] ?: key }
        @JvmStatic fun method_43470(text: String) = class_5250 { text }
    }
}

class class_5250(private val content: () -> String) : class_2561 {
    val siblings = mutableListOf<class_2561>()
    var color: class_124? = null
        private set

    override val string get() = content() + siblings.joinToString("") { it.string }

    fun method_10852(text: class_2561) = apply { siblings += text }
    fun method_27692(formatting: class_124) = apply { color = formatting }
}

enum class class_124 { field_1060, field_1054, field_1061, field_1063, field_1065 }

object class_5244 {
    @JvmField val field_24334: class_2561 = class_2561.method_43470("Done")
    @JvmField val field_24332: class_2561 = class_2561.method_43470("ON")
    @JvmField val field_24333: class_2561 = class_2561.method_43470("OFF")
}
