// Stand-in for Fabric Loader's net.fabricmc.api (not the loader): the client entrypoint and the
// environment annotation.
package net.fabricmc.api

interface ClientModInitializer {
    fun onInitializeClient()
}

enum class EnvType { CLIENT, SERVER }

@Retention(AnnotationRetention.RUNTIME)
annotation class Environment(val value: EnvType)
