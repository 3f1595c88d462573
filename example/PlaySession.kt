// The example: plays the game's part on the stand-ins of stubs/ for one short session with the mod.
// It is built with the project and left out of the mod jar.
package example

import java.nio.file.Paths
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1304
import net.minecraft.class_1799
import net.minecraft.class_310
import net.minecraft.class_4174
import net.minecraft.class_638
import net.minecraft.class_640
import net.minecraft.class_6880
import net.minecraft.class_746
import net.minecraft.class_9334

/** The settings are kept in config/ under the working folder, or under the game folder named first. */
fun main(args: Array<String>) {
    // Set before the entrypoints run, because configDir is derived from gameDir each time it is
    // read.
    args.firstOrNull()?.let { FabricLoader.getInstance().gameDir = Paths.get(it) }
    val client = class_310.method_1551()
    val world = class_638()
    // The player stands at 120 / 64 / -35, which the Coords line shows once it is switched on
    // below.
    val player = class_746(120, 64, -35)
    player.equipment[class_1304.field_6169] = class_1799("iron_helmet", 165, 40)
    player.equipment[class_1304.field_6174] = class_1799("diamond_chestplate", 528)
    player.effects += class_1293(class_6880.class_6883(class_1291("speed", true)), 1830)
    player.effects += class_1293(class_6880.class_6883(class_1291("poison", false)), 180)
    // A player-list entry under the player's own id with latency 42 gives the Ping line its value.
    player.field_3944.entries[player.method_5667()] = class_640(42)
    // With no player set, a frame draws nothing, so the world and player are set before anything
    // renders.
    client.field_1687 = world
    client.field_1724 = player

    FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }
    // The command joins the dispatcher only when this fires the registration event, after the
    // entrypoint has added its listener.
    ClientCommandManager.registerCommands()

    // 344 is the code the mod's binding uses; the press is only counted here and handled during
    // the next tick.
    client.pressKey(344)
    client.tick()
    printScreen(client, "Right shift opened")
    // Each toggle flips and saves at once; Done closes the screen, which had no parent, so none is
    // left open.
    listOf("Coords", "Ping", "TPS", "FPS", "Done").forEach { client.clickButton(it) }
    println("Clicked Coords, Ping, TPS, FPS and Done; open screen: ${client.field_1755}")

    // 22 ticks 50 ms apart span just over a second, so the TPS line has a closed window to report.
    repeat(22) {
        world.time++
        client.tick()
        Thread.sleep(50)
    }
    println("One HUD frame after 22 ticks:")
    client.renderFrame().forEach { println("  $it") }

    val food = mapOf(class_9334.field_50075 to class_4174(5, 6f))
    for (stack in listOf(class_1799("diamond_pickaxe", 1561, 1200), class_1799("bread", components = food))) {
        println("Tooltip of $stack: " + stack.tooltip().joinToString(" | ") { it.string })
    }

    // The command only queues the screen for the client thread, so it opens at the next tick.
    client.sendCommand("/tidyhud")
    client.tick()
    printScreen(client, "/tidyhud opened")
}

private fun printScreen(client: class_310, what: String) {
    val screen = client.field_1755!!
    println("$what: ${screen.field_22785.string}")
    screen.children.forEach { println("  [${it.message.string}]") }
}
