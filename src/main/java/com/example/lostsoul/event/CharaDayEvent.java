/*
 * Runs a one-time scripted event in the overworld. On server level ticks it stores a start tick in
 * a per-world saved record. Once at least five 24000-tick days have passed and the level's day
 * time falls between 6000 and 12000, it sends a chain of translated chat messages to one player.
 * The chain branches on SteamDetector results, and one branch also strikes lightning at that
 * player. The record also holds a triggered flag, and setting it ends all later checks.
 */
package com.example.lostsoul.event;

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
 * 事件处理类 (使用直接世界计时器)
 */
public class CharaDayEvent {

    // SavedData 类（自包含）
    private static class ModSavedData extends SavedData {
        /**
         * 0 means no start tick has been stored yet, and onWorldTick treats it as the first-run
         * signal.
         */
        private long worldCreateTime = 0L;
        /**
         * Only triggerEvent sets this, after the messages are sent; once true, onWorldTick stops
         * at its early return.
         */
        private boolean eventTriggered = false;
        
        /**
         * Writes both fields under WorldCreateTime and EventTriggered; load reads the same keys
         * back, so renaming one side loses the stored value.
         */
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
    
    // 获取世界数据
    private ModSavedData getWorldData(ServerLevel level) {
        // Looks up the record stored as chara_event_data, passing load to read a stored tag and
        // the constructor to make a fresh record.
        return level.m_8895_().m_164861_(
            ModSavedData::load,
            ModSavedData::new,
            "chara_event_data"
        );
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.LevelTickEvent event) {
        // The END phase and server levels only, so the saved record is never touched from the
        // client level.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != Level.f_46428_) return; // 只在主世界
        
        try {
            ModSavedData data = getWorldData(serverLevel);
            // 第一次运行时记录世界总时间
            if (data.worldCreateTime == 0L) {
                // First tick: store the current value as the start point and return without
                // checking, so counting begins here; m_77762_ follows every field change in this
                // class.
                data.worldCreateTime = serverLevel.m_46467_();
                data.m_77762_();
                return;
            }
            
            // 如果事件已经触发过，就不再检查
            if (data.eventTriggered) return;
            
            // 计算已经过去的天数
            long currentTime = serverLevel.m_46467_();
            // Integer division counts whole days: start 1000 and current 121000 give 120000 /
            // 24000 = 5. dayTime is the position within the day, so 126500 gives 6500, inside the
            // window (both ends inclusive).
            long daysPassed = (currentTime - data.worldCreateTime) / 24000;
            long dayTime = serverLevel.m_46468_() % 24000;
            
            // 检查是否已过五天且处于中午到傍晚之间
            if (daysPassed >= 5 && (dayTime >= 6000 && dayTime <= 12000)) {
                triggerEvent(serverLevel, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 触发事件的内容
    private void triggerEvent(ServerLevel level, ModSavedData data) {
        // 获取主世界所有玩家
        List<ServerPlayer> players = level.m_8795_(p -> true);
        // 如果没有玩家，直接返回
        if (players.isEmpty()) {
            // Returning here leaves eventTriggered false, so the check repeats on later ticks in
            // the window until a player is present.
            return;
        }
        // 拿到第一个玩家
        ServerPlayer player = players.get(0);
        
        // 第一条消息
        player.m_213846_(Component.m_237115_("message.lostsoul.chara.1").m_130940_(ChatFormatting.WHITE));
        
        // 检测Steam
        boolean hasSteam = false;
        // A failing Steam check is printed and counts as no Steam, which leads to message 4 rather
        // than stopping the event.
        try {
            hasSteam = SteamDetector.isSteamRunning();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Only the first player in the level's list gets these messages. Message 3 and lightning
        // need both checks true; message 4 ends both other paths.
        if (hasSteam) {
            player.m_213846_(Component.m_237115_("message.lostsoul.chara.2").m_130940_(ChatFormatting.WHITE));
            
            // 检测 Undertale
            boolean hasUndertale = false;
            try {
                hasUndertale = SteamDetector.hasUndertale();
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            if (hasUndertale) {
                player.m_213846_(Component.m_237115_("message.lostsoul.chara.3").m_130940_(ChatFormatting.WHITE));
                
                // 在玩家位置生成闪电
                try {
                    LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
                    if (lightning != null) {
                        // The bolt is placed at the player's block position and linked to the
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
        
        // 标记事件已触发
        data.eventTriggered = true;
        // The flag is set whichever branch ran, so reaching this line ends the event for this
        // world.
        data.m_77762_();
    }
}
