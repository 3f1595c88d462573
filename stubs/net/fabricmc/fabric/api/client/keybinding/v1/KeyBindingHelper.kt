// Stand-in for Fabric API's KeyBindingHelper (not Fabric API): hands a key binding to the game.
package net.fabricmc.fabric.api.client.keybinding.v1

import net.minecraft.class_304

object KeyBindingHelper {
    @JvmStatic fun registerKeyBinding(binding: class_304) = binding.also { class_304.all += it }
}
