// Stand-in for Fabric API's client commands (not Fabric API): the registration event, the literal
// builder, the command source, and the dispatcher that the chat runs typed commands on.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.LiteralArgumentBuilder
import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_310
import net.minecraft.class_7157

/**
 * An interface in Fabric API; here a class holding only the client.
 */
class FabricClientCommandSource(val client: class_310)

fun interface ClientCommandRegistrationCallback {
    fun register(dispatcher: CommandDispatcher<FabricClientCommandSource>, registryAccess: class_7157)

    companion object {
        @JvmField val EVENT = Event<ClientCommandRegistrationCallback> { all ->
            ClientCommandRegistrationCallback { d, r -> all.forEach { it.register(d, r) } }
        }
    }
}

object ClientCommandManager {
    val dispatcher = CommandDispatcher<FabricClientCommandSource>()

    @JvmStatic fun literal(name: String) = LiteralArgumentBuilder<FabricClientCommandSource>(name)

    /** Fired by the game when it joins a world. */
    fun registerCommands() = ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, class_7157())
}
