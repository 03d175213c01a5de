/*
 * Repeats the CharaDayEvent flow and adds a direct entry point. The tick path stores a start value
 * in a saved record named chara_event_data and waits for five 24000-tick days and an overworld day
 * time of 6000–12000. It then messages the first player and sets the triggered flag.
 * triggerForPlayer runs the same message and lightning chain for a given player without reading or
 * writing the record, so repeated calls repeat the messages and leave the once-per-world flag
 * alone.
 */
package com.example.lostsoul.events;

import com.example.lostsoul.util.SteamDetector;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * onWorldTick is an instance method and the class has no subscriber annotation, so the handler
 * only gets events through an instance registered on the event bus.
 */
public class ModWorldEvents {

    private static class ModSavedData extends SavedData {
        /**
         * 0 marks that no start value is stored yet; the first tick that passes the level checks
         * fills it.
         */
        private long worldCreateTime = 0L;
        private boolean eventTriggered = false;
        
        @Override
        public CompoundTag m_7176_(CompoundTag tag) {
            tag.m_128356_("WorldCreateTime", worldCreateTime);
            tag.m_128379_("EventTriggered", eventTriggered);
            return tag;
        }
        
        public static ModSavedData load(CompoundTag tag) {
            ModSavedData data = new ModSavedData();
            data.worldCreateTime = tag.m_128454_("WorldCreateTime");
            data.eventTriggered = tag.m_128471_("EventTriggered");
            return data;
        }
    }

    private ModSavedData getWorldData(ServerLevel level) {
        return level.m_8895_().m_164861_(
            ModSavedData::load,
            ModSavedData::new,
            "chara_event_data"
        );
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != Level.f_46428_) return;
        
        try {
            ModSavedData data = getWorldData(serverLevel);

            // First tick: store the start value and return, so counting begins on later ticks.
            if (data.worldCreateTime == 0L) {
                data.worldCreateTime = serverLevel.m_46467_();
                data.m_77762_();
                return;
            }

            if (data.eventTriggered) return;
            
            long currentTime = serverLevel.m_46467_();
            // Example: start 2000 and current 122000 give 120000 / 24000 = 5 days, which is
            // enough; a day time of 30000 gives 30000 % 24000 = 6000, which passes because both
            // window ends are inclusive.
            long daysPassed = (currentTime - data.worldCreateTime) / 24000;
            long dayTime = serverLevel.m_46468_() % 24000;
            
            if (daysPassed >= 5 && (dayTime >= 6000 && dayTime <= 12000)) {
                triggerEvent(serverLevel, data);
            }
        } catch (Exception e) {
            // Exceptions from the whole check, including any that escape triggerEvent, are printed
            // and end this tick.
            e.printStackTrace();
        }
    }

    private void triggerEvent(ServerLevel level, ModSavedData data) {

        List<ServerPlayer> players = level.m_8795_(p -> true);
        // With no players the flag stays unset and the next tick in the window tries again.
        if (players.isEmpty()) return;
        
        ServerPlayer player = players.get(0);

        player.m_213846_(Component.m_237115_("message.lostsoul.chara.1").m_130940_(ChatFormatting.WHITE));

        // These SteamDetector calls have no local catch, so an exception ends triggerEvent after
        // message 1 has been sent but before eventTriggered is set.
        boolean hasSteam = SteamDetector.isSteamRunning();
        
        if (hasSteam) {
            player.m_213846_(Component.m_237115_("message.lostsoul.chara.2").m_130940_(ChatFormatting.WHITE));

            boolean hasUndertale = SteamDetector.hasUndertale();
            
            // Message 3 and lightning need both checks true; message 4 ends both other paths.
            if (hasUndertale) {
                player.m_213846_(Component.m_237115_("message.lostsoul.chara.3").m_130940_(ChatFormatting.WHITE));

                try {
                    LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
                    if (lightning != null) {
                        // The bolt is moved to the player's block position and linked to the
                        // player through m_20879_ before being added; a null bolt skips the
                        // strike.
                        lightning.m_20219_(Vec3.m_82539_(player.m_20183_()));
                        lightning.m_20879_(player);
                        level.m_7967_(lightning);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                player.m_213846_(Component.m_237115_("message.lostsoul.chara.4").m_130940_(ChatFormatting.WHITE));
            }
        } else {
            player.m_213846_(Component.m_237115_("message.lostsoul.chara.4").m_130940_(ChatFormatting.WHITE));
        }

        // Every path that does not throw reaches this line, so the event ends for this world
        // whichever branch ran.
        data.eventTriggered = true;
        data.m_77762_();
    }
    
    /**
     * Needs only a player: the lightning uses the level from the player's m_284548_, so unlike the
     * tick path this is not limited to the overworld.
     */
    public static void triggerForPlayer(ServerPlayer player) {
        try {

            player.m_213846_(Component.m_237115_("message.lostsoul.chara.1").m_130940_(ChatFormatting.WHITE));

            boolean hasSteam = SteamDetector.isSteamRunning();

            if (hasSteam) {

                player.m_213846_(Component.m_237115_("message.lostsoul.chara.2").m_130940_(ChatFormatting.WHITE));

                boolean hasUndertale = SteamDetector.hasUndertale();

                if (hasUndertale) {

                    player.m_213846_(Component.m_237115_("message.lostsoul.chara.3").m_130940_(ChatFormatting.WHITE));

                    try {
                        LightningBolt lightning = EntityType.f_20465_.m_20615_(player.m_284548_());
                        if (lightning != null) {
                            lightning.m_20219_(Vec3.m_82539_(player.m_20183_()));
                            lightning.m_20879_(player);
                            player.m_284548_().m_7967_(lightning);
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    
                } else {

                    player.m_213846_(Component.m_237115_("message.lostsoul.chara.4").m_130940_(ChatFormatting.WHITE));
                }
            } else {

                player.m_213846_(Component.m_237115_("message.lostsoul.chara.4").m_130940_(ChatFormatting.WHITE));
            }
        } catch (Exception e) {
            // Any exception from the chain, including SteamDetector failures, is printed, and the
            // player gets a red literal error text instead of the remaining messages; the
            // lightning step has its own catch above.
            e.printStackTrace();
            player.m_213846_(Component.m_237113_("§c指令执行时发生内部错误，请查看日志"));
        }
    }
}
