// Stand-in for Minecraft's GUI (not the game's renderer): a draw context that records what is drawn as
// readable lines, the font, screens, buttons, mouse clicks and key bindings.
package net.minecraft

class class_332(private val width: Int) {
    /** What was drawn, a line an element, in order. */
    val drawn = mutableListOf<String>()

    private fun argb(color: Int) = "%08x".format(color)

    fun method_51421() = width
    /** Like the game's, text whose colour has a zero alpha byte is not drawn. */
    fun method_25303(font: class_327, text: String, x: Int, y: Int, color: Int) {
        if (color ushr 24 != 0) drawn += "text \"$text\" at $x,$y ${argb(color)}"
    }
    fun method_27534(font: class_327, text: class_2561, centerX: Int, y: Int, color: Int) =
        method_25303(font, text.string, centerX - font.method_1727(text.string) / 2, y, color)
    fun method_25294(x1: Int, y1: Int, x2: Int, y2: Int, color: Int) { drawn += "fill $x1,$y1 to $x2,$y2 ${argb(color)}" }
    fun method_44379(x1: Int, y1: Int, x2: Int, y2: Int) { drawn += "scissor $x1,$y1 to $x2,$y2" }
    fun method_44380() { drawn += "scissor off" }
    /**
     * The pipeline argument is ignored and only the sprite and box are recorded, whereas the
     * game's draw context renders the sprite through the given pipeline.
     */
    fun method_52706(pipeline: Any, sprite: class_2960, x: Int, y: Int, w: Int, h: Int) { drawn += "sprite $sprite at $x,$y size ${w}x$h" }
    fun method_52707(pipeline: Any, sprite: class_2960, x: Int, y: Int, w: Int, h: Int, color: Int) { drawn += "sprite $sprite at $x,$y size ${w}x$h ${argb(color)}" }
    fun method_51427(stack: class_1799, x: Int, y: Int) { drawn += "item $stack at $x,$y" }
    fun method_51431(font: class_327, stack: class_1799, x: Int, y: Int) { drawn += "item overlay $stack at $x,$y" }
}

object class_10799 {
    @JvmField val field_56883: Any = "gui_textured"
}

class class_9779

/** Every character is 6 pixels wide. */
class class_327 {
    fun method_1727(text: String) = text.length * 6
}

class class_11909(private val x: Double, private val y: Double, private val button: Int) {
    fun comp_4798() = x
    fun comp_4799() = y
    fun method_74245() = button
}

open class class_437(val field_22785: class_2561) {
    var field_22787: class_310? = null
    var field_22789 = 0
    var field_22790 = 0
    var field_22793 = class_327()
    val children = mutableListOf<class_4185>()

    fun init(client: class_310, width: Int, height: Int) {
        field_22787 = client
        field_22793 = client.field_1772
        field_22789 = width
        field_22790 = height
        children.clear()
        method_25426()
    }

    open fun method_25426() {}
    fun method_37063(widget: class_4185) = widget.also { children += it }
    open fun method_25420(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {}
    open fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        children.forEach { context.method_27534(field_22793, it.message, it.x + it.width / 2, it.y + (it.height - 8) / 2, -1) }
    }

    open fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        if (click.method_74245() != 0) return false
        val x = click.comp_4798(); val y = click.comp_4799()
        val button = children.firstOrNull { x >= it.x && x < it.x + it.width && y >= it.y && y < it.y + it.height } ?: return false
        button.press()
        return true
    }

    open fun method_25403(click: class_11909, deltaX: Double, deltaY: Double) = false
    open fun method_25406(click: class_11909) = false
    open fun method_25421() = true
    open fun method_25419() { field_22787?.method_1507(null) }
    open fun method_64507() = false
}

class class_4185 private constructor(
    var message: class_2561, private val onPress: class_4241,
    val x: Int, val y: Int, val width: Int, val height: Int,
) {
    fun method_25355(text: class_2561) { message = text }
    fun press() = onPress.onPress(this)

    fun interface class_4241 { fun onPress(button: class_4185) }

    class class_7840(private val text: class_2561, private val onPress: class_4241) {
        private var bounds = intArrayOf(0, 0, 150, 20)
        fun method_46434(x: Int, y: Int, w: Int, h: Int) = apply { bounds = intArrayOf(x, y, w, h) }
        fun method_46431() = class_4185(text, onPress, bounds[0], bounds[1], bounds[2], bounds[3])
    }

    companion object {
        @JvmStatic fun method_46430(text: class_2561, onPress: class_4241) = class_7840(text, onPress)
    }
}

/** A key binding; the game counts its presses and [method_1436] uses up one a call. */
class class_304(val translationKey: String, val type: class_3675.class_307, val code: Int, val category: class_11900) {
    private var pending = 0

    fun press() { pending++ }
    fun method_1436() = (pending > 0).also { if (it) pending-- }

    class class_11900 private constructor(val id: class_2960) {
        val translationKey get() = "key.category.${id.namespace}.${id.path}"

        companion object {
            @JvmStatic fun method_74698(id: class_2960) = class_11900(id)
        }
    }

    companion object {
        /** The bindings registered with the game. */
        val all = mutableListOf<class_304>()
    }
}

object class_3675 {
    enum class class_307 { field_1668 }
}

class class_7157
