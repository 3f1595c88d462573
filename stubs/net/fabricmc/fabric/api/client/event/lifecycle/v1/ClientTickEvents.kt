// Stand-in for Fabric API's ClientTickEvents (not Fabric API): fired at the end of each client tick.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_310

object ClientTickEvents {
    @JvmField val END_CLIENT_TICK = Event<EndTick> { all -> EndTick { client -> all.forEach { it.onEndTick(client) } } }

    fun interface EndTick {
        fun onEndTick(client: class_310)
    }
}
