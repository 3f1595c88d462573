// Stand-in for Brigadier (not Brigadier): a dispatcher of literal commands that runs one when its name
// is typed; anything else is an error.
package com.mojang.brigadier

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

class CommandContext<S>(val source: S)

class LiteralArgumentBuilder<S>(val literal: String) {
    var command: Command<S>? = null
        private set

    fun executes(command: Command<S>) = apply { this.command = command }
}

class CommandDispatcher<S> {
    private val commands = mutableMapOf<String, Command<S>>()

    fun register(command: LiteralArgumentBuilder<S>) { command.command?.let { commands[command.literal] = it } }

    /**
     * Throws IllegalArgumentException here, where Brigadier throws CommandSyntaxException.
     */
    fun execute(input: String, source: S): Int =
        (commands[input] ?: throw IllegalArgumentException("Unknown or incomplete command: $input")).run(CommandContext(source))
}
