/*
 * Registers the command path lostsoul event event_chara_1, which runs
 * ModWorldEvents.triggerForPlayer on the player who issued it and reports back to the sender.
 */
package com.example.lostsoul.command;

import com.example.lostsoul.events.ModWorldEvents;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ModCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("lostsoul")
                .then(Commands.m_82127_("event")
                        .then(Commands.m_82127_("event_chara_1")
                                .executes(ModCommands::executeEvent))));
    }

    private static int executeEvent(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        // Any source whose m_81373_() is not a ServerPlayer, null included, takes the else branch;
        // 1 and 0 are the Brigadier results for success and failure.
        if (source.m_81373_() instanceof ServerPlayer player) {
            ModWorldEvents.triggerForPlayer(player);
            source.m_288197_(() -> Component.m_237113_("已触发该事件"), true);
            return 1;
        } else {
            source.m_81352_(Component.m_237113_("该指令只能由玩家执行"));
            return 0;
        }
    }
}
