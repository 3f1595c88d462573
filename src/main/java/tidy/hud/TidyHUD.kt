/*
 * Client-side entry point that loads saved settings first, then hooks tooltips, a key binding,
 * per-tick work, HUD drawing and a "tidyhud" client command into the client. At the end of every
 * client tick, InfoHudRenderer.tick gets the client, then the key binding is polled. During HUD
 * rendering the info, armor and potion renderers draw with the same context, always in that order.
 * Both the key and the command open TidyConfigScreen.
 */
package tidy.hud

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_2960
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_3675
import net.minecraft.class_9779
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import tidy.hud.config.TidyConfig
import tidy.hud.hud.ArmorHudRenderer
import tidy.hud.hud.InfoHudRenderer
import tidy.hud.hud.PotionHudRenderer
import tidy.hud.screen.TidyConfigScreen
import tidy.hud.tooltip.TooltipHandler

@Environment(EnvType.CLIENT)
object TidyHUD : ClientModInitializer {
    val logger: Logger = LoggerFactory.getLogger("tidy-hud")

    /**
     * lateinit because the binding only exists after onInitializeClient runs, so reading it
     * earlier throws; the private setter leaves this object as the only writer.
     */
    lateinit var openConfigKey: class_304
        private set

    override fun onInitializeClient() {
        // Loaded before any hook is registered, so every callback sees the stored settings from
        // its first call.
        TidyConfig.load()

        TooltipHandler.register()

        // Default key code 344 is right shift
        openConfigKey = KeyBindingHelper.registerKeyBinding(
            class_304(
                "key.tidy-hud.open_config",
                class_3675.class_307.field_1668,
                344,
                class_304.class_11900.method_74698(class_2960.method_60655("tidy-hud", "general")),
            ),
        )

        ClientTickEvents.END_CLIENT_TICK.register { client ->
            InfoHudRenderer.tick(client)
            // The while loop handles each true result from method_1436 and opens a screen per
            // result, with client.field_1755 passed to the screen constructor.
            while (openConfigKey.method_1436()) {
                client.method_1507(TidyConfigScreen(client.field_1755))
            }
        }

        HudRenderCallback.EVENT.register { context: class_332, _: class_9779 ->
            InfoHudRenderer.render(context)
            ArmorHudRenderer.render(context)
            PotionHudRenderer.render(context)
        }

        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            dispatcher.register(
                ClientCommandManager.literal("tidyhud")
                    .executes {
                        // The screen is opened inside an execute call instead of directly in the
                        // command body.
                        class_310.method_1551().execute {
                            // Unlike the key path, this screen gets null instead of the client's
                            // current field_1755.
                            class_310.method_1551().method_1507(TidyConfigScreen(null))
                        }
                        // Brigadier takes this int as the command's result; 1 marks one successful
                        // run.
                        1
                    },
            )
        }

        logger.info("TidyHUD initialized")
    }
}
