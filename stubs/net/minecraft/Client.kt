// Stand-in for Minecraft's client (not the game): the client, its window, world, player and player list,
// holding the values the game would give them, with plain-named members that play the game's part.
package net.minecraft

import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback

class class_310 private constructor() {
    var field_1724: class_746? = null
    var field_1687: class_638? = null
    var field_1755: class_437? = null
    val field_1772 = class_327()
    /**
     * A fixed scaled size of 427 by 240, where the game's follows the window and GUI scale.
     */
    var window = class_1041(427, 240)
    var fps = 60
    var demo = false
    private val tasks = ConcurrentLinkedQueue<Runnable>()

    fun method_1507(screen: class_437?) {
        field_1755 = screen
        screen?.init(this, window.method_4486(), window.method_4502())
    }

    fun execute(task: Runnable) { tasks.add(task) }
    fun method_22683() = window
    fun method_47599() = fps
    fun method_1530() = demo

    /** One client tick: the tasks handed to the client thread, then the end-of-tick event. */
    fun tick() {
        while (true) (tasks.poll() ?: break).run()
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this)
    }

    /** One frame: the HUD callbacks after the game's own HUD, then the open screen over them. */
    fun renderFrame(mouseX: Int = 0, mouseY: Int = 0): List<String> {
        val context = class_332(window.method_4486())
        HudRenderCallback.EVENT.invoker().onHudRender(context, class_9779())
        field_1755?.let {
            it.method_25420(context, mouseX, mouseY, 0f)
            it.method_25394(context, mouseX, mouseY, 0f)
        }
        return context.drawn
    }

    /** Escape (256) closes the open screen; any other key presses the bindings set to it. */
    fun pressKey(code: Int) {
        val screen = field_1755
        if (code == 256 && screen != null) screen.method_25419()
        else class_304.all.filter { it.code == code }.forEach { it.press() }
    }

    /** A line typed in chat; a leading slash makes it a command. */
    fun sendCommand(line: String) =
        ClientCommandManager.dispatcher.execute(line.removePrefix("/"), FabricClientCommandSource(this))

    fun click(x: Double, y: Double, button: Int = 0) = field_1755?.method_25402(class_11909(x, y, button), false) ?: false
    fun drag(x: Double, y: Double, dx: Double, dy: Double) = field_1755?.method_25403(class_11909(x, y, 0), dx, dy) ?: false
    fun release(x: Double, y: Double) = field_1755?.method_25406(class_11909(x, y, 0)) ?: false

    /** Clicks the middle of the open screen's button whose label starts with [label]. */
    fun clickButton(label: String) {
        val button = field_1755!!.children.first { it.message.string.startsWith(label) }
        click(button.x + button.width / 2.0, button.y + button.height / 2.0)
    }

    companion object {
        private val instance = class_310()
        @JvmStatic fun method_1551() = instance
    }
}

class class_1041(private val scaledWidth: Int, private val scaledHeight: Int) {
    fun method_4486() = scaledWidth
    fun method_4502() = scaledHeight
}

class class_638 {
    var time = 0L
    fun method_75260() = time
}

class class_746(private val x: Int, private val y: Int, private val z: Int) {
    val equipment = mutableMapOf<class_1304, class_1799>()
    val effects = mutableListOf<class_1293>()
    private val uuid = UUID.randomUUID()
    val field_3944 = class_634()

    fun method_6118(slot: class_1304) = equipment[slot] ?: class_1799.field_8037
    fun method_6026(): Collection<class_1293> = effects
    fun method_31477() = x
    fun method_31478() = y
    fun method_31479() = z
    fun method_5667(): UUID = uuid
}

class class_634 {
    val entries = mutableMapOf<UUID, class_640>()
    fun method_2871(id: UUID) = entries[id]
}

class class_640(private val latency: Int) {
    fun method_2959() = latency
}
