/*
 * Checks loading and the event command end to end, each test on its own Game built in a temp
 * folder. It covers what the registries hold after load, the command run by a player, and the same
 * command from a source that has no player.
 */
package com.example.lostsoul;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lostsoul.entity.ModEntities;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class LostSoulTest {
    @TempDir
    Path gameDir;

    @Test
    void loadingRegistersTheModsObjectsUnderItsId() throws Exception {
        // Building the Game loads the mod, so the registries are filled by the time it returns.
        new Game(gameDir);
        assertSame(ModEntities.CHARA_ERROR.get(), ForgeRegistries.ENTITY_TYPES.getValue(LostSoul.asResource("chara_error")));
        // These totals cover whole registries as Game fills them, so adding any item, block or
        // sound changes them. A new block changes both the 31 and the 6, because registerBlock
        // also adds an item.
        assertEquals(31, ForgeRegistries.ITEMS.getValues().size());
        assertInstanceOf(BlockItem.class, ForgeRegistries.ITEMS.getValue(LostSoul.asResource("true_lab_teleporter")));
        assertEquals(6, ForgeRegistries.BLOCKS.getValues().size());
        assertEquals(4, ForgeRegistries.SOUND_EVENTS.getValues().size());
        assertInstanceOf(CreativeModeTab.class, ForgeRegistry.of(Registries.f_279569_).getValue(LostSoul.asResource("lostsoul_spawn_egg_tab")));
    }

    @Test
    void eventCommandGivesThePlayerTheCharaMessages() throws Exception {
        Game game = new Game(gameDir);
        // 1 is the command's success result. Without a running steam.exe the player gets the
        // greeting, then the goodbye, then the command's confirmation line.
        assertEquals(1, game.chat("/lostsoul event event_chara_1"));
        assertEquals(List.of("* Greetings. I am Chara.", "* Never mind. See you soon.", "已触发该事件"), Game.messages(game.player));
    }

    @Test
    void eventCommandFromNoPlayerFailsAndDoesNothing() throws Exception {
        Game game = new Game(gameDir);
        List<Component> feedback = new ArrayList<>();
        // A source with a null entity has no player behind it. Result 0 and the reply show the
        // command rejects it before acting: nothing reaches the player's chat and no entity, such
        // as a lightning bolt, appears in the overworld.
        assertEquals(0, game.server.m_129892_().m_230957_(new CommandSourceStack(feedback::add, null), "lostsoul event event_chara_1"));
        assertEquals("该指令只能由玩家执行", feedback.get(0).getString());
        assertTrue(Game.messages(game.player).isEmpty());
        assertTrue(game.server.m_129783_().m_8583_().isEmpty());
    }
}
