/*
 * Defines a hostile mob that broadcasts music packets to nearby players and runs a countdown
 * against any player who gets close. Its m_8119_ override returns early when f_46443_ is true and
 * otherwise makes two independent passes. The first pass tracks the nearest player within 32.0 by
 * UUID; whenever that player changes or disappears, it sends StartMusicPacket or StopMusicPacket
 * to every ServerPlayer within 32 blocks. The second pass sends StartOverlayPacket to a player
 * within 3.0 and counts faceTimer up to FACE_DURATION, then sends StopOverlayPacket and m_9942_
 * with "message.kick.2" before calling m_146870_. If that player leaves early, the countdown
 * resets and a StopOverlayPacket is sent.
 */
package com.example.lostsoul.entity.custom;

import com.example.lostsoul.LostSoul;
import com.example.lostsoul.network.StartMusicPacket;
import com.example.lostsoul.network.StartOverlayPacket;
import com.example.lostsoul.network.StopMusicPacket;
import com.example.lostsoul.network.StopOverlayPacket;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PacketDistributor;

public class CharaErrorEntity extends Monster {
    /**
     * UUID of the player the music was last started for, or null when nobody is tracked; it is
     * compared on each call so that music restarts only when the nearest player changes.
     */
    private UUID trackingPlayerId = null;
    /**
     * Set true after each start broadcast and reset only when no player is within 32.0; every stop
     * broadcast checks it.
     */
    private boolean musicStarted = false;

    /**
     * isFacingPlayer, faceTimer and targetPlayer make up the overlay countdown: they are set
     * together when a close player is found and cleared together when that player leaves.
     */
    private boolean isFacingPlayer = false;
    private int faceTimer = 0;
    /**
     * Counted in m_8119_ calls: faceTimer is 0 on the call that starts the countdown and rises by
     * one on each later call, so the countdown ends on the 60th call after it started.
     */
    private static final int FACE_DURATION = 60;
    private ServerPlayer targetPlayer = null;

    public CharaErrorEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22279_, 1.1)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22281_, 0.0);
    }

    @Override
    public boolean m_7341_(Entity entity) {
        return false;
    }

    @Override
    public boolean m_20160_() {
        return false;
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 16.0F, 1.0F));
        // The 3.0 stop distance matches the 3.0 radius that the overlay countdown uses, so
        // following halts at about the range where the countdown begins.
        this.f_21345_.m_25352_(2, new FollowPlayerGoal(this, 1.1, 32.0F, 3.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static boolean checkSpawnRules(EntityType<CharaErrorEntity> type,
                                          ServerLevelAccessor level,
                                          MobSpawnType spawnType,
                                          BlockPos pos,
                                          RandomSource random) {
        return level.m_6018_().m_46462_() && Monster.m_217057_(type, level, spawnType, pos, random);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().f_46443_) {
            return;
        }

        Player nearestPlayer = m_9236_().m_45930_(this, 32.0);

        if (nearestPlayer instanceof ServerPlayer serverPlayer) {
            // This branch runs when nobody is tracked yet or a different player is now nearest.
            // Listeners get a stop first, then every ServerPlayer within 32 gets a start, so a
            // change of nearest player restarts the music for all of them.
            if (trackingPlayerId == null || !trackingPlayerId.equals(serverPlayer.m_20148_())) {
                if (trackingPlayerId != null && musicStarted) {
                    sendStopMusicToAllNearby();
                }

                trackingPlayerId = serverPlayer.m_20148_();
                sendStartMusicToAllNearby();
                musicStarted = true;
            }
        } else {
            // With no ServerPlayer within 32.0, the stop is sent once and both fields are cleared,
            // so later calls with nobody near send nothing.
            if (trackingPlayerId != null && musicStarted) {
                sendStopMusicToAllNearby();
                trackingPlayerId = null;
                musicStarted = false;
            }
        }

        if (!isFacingPlayer) {
            // Uses the same nearest-player lookup at radius 3.0; only a ServerPlayer starts the
            // countdown.
            Player closePlayer = m_9236_().m_45930_(this, 3.0);

            if (closePlayer instanceof ServerPlayer serverPlayer) {
                isFacingPlayer = true;
                faceTimer = 0;
                targetPlayer = serverPlayer;

                // 发送覆盖层开始数据包
                LostSoul.NETWORK_CHANNEL.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new StartOverlayPacket(serverPlayer.m_20148_())
                );
            }
        } else {
            faceTimer++;

            if (faceTimer >= FACE_DURATION) {
                // If targetPlayer or its f_8906_ is null, both the overlay stop and m_9942_ are
                // skipped, but the entity is still removed below.
                if (targetPlayer != null && targetPlayer.f_8906_ != null) {
                    // 发送覆盖层停止数据包
                    LostSoul.NETWORK_CHANNEL.send(
                            PacketDistributor.PLAYER.with(() -> targetPlayer),
                            new StopOverlayPacket(targetPlayer.m_20148_())
                    );

                    targetPlayer.f_8906_.m_9942_(
                            Component.m_237115_("message.kick.2")
                    );
                }

                this.m_146870_();

                // This stop depends only on musicStarted, whereas the checks at the top of m_8119_
                // and in m_142687_ also require a non-null trackingPlayerId.
                if (musicStarted) {
                    sendStopMusicToAllNearby();
                }
            } else {
                Player closePlayer = m_9236_().m_45930_(this, 3.0);

                // Matching uses equals against targetPlayer, so a different player stepping nearer
                // also cancels the countdown; the next call can then start a new one for that
                // player.
                if (closePlayer == null || !closePlayer.equals(targetPlayer)) {
                    isFacingPlayer = false;
                    faceTimer = 0;

                    if (targetPlayer != null) {
                        // 发送覆盖层停止数据包
                        LostSoul.NETWORK_CHANNEL.send(
                                PacketDistributor.PLAYER.with(() -> targetPlayer),
                                new StopOverlayPacket(targetPlayer.m_20148_())
                        );
                    }
                    targetPlayer = null;
                }
            }
        }
    }

    private void sendStartMusicToAllNearby() {
        // Sends nothing when the level is not a ServerLevel.
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        // Keeps players whose m_20280_ to this entity is at most 32.0 * 32.0 = 1024.0, matching
        // the 32.0 tracking radius; each one receives its own packet carrying its own UUID.
        List<ServerPlayer> nearbyPlayers = serverLevel.m_8795_(
                player -> player instanceof ServerPlayer && player.m_20280_(this) <= 32.0 * 32.0
        );

        for (ServerPlayer player : nearbyPlayers) {
            LostSoul.NETWORK_CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new StartMusicPacket(player.m_20148_())
            );
        }
    }

    private void sendStopMusicToAllNearby() {
        // Players are selected exactly as in sendStartMusicToAllNearby, evaluated at the moment of
        // this call, and each receives a StopMusicPacket.
        if (!(m_9236_() instanceof ServerLevel serverLevel)) return;

        List<ServerPlayer> nearbyPlayers = serverLevel.m_8795_(
                player -> player instanceof ServerPlayer && player.m_20280_(this) <= 32.0 * 32.0
        );

        for (ServerPlayer player : nearbyPlayers) {
            LostSoul.NETWORK_CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new StopMusicPacket(player.m_20148_())
            );
        }
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // The stop broadcast is sent before delegating to super.m_142687_ with the same reason.
        if (trackingPlayerId != null && musicStarted) {
            sendStopMusicToAllNearby();
        }
        super.m_142687_(reason);
    }

    /**
     * The same logic as AmalgamateEntity's nested goal, typed to CharaErrorEntity and configured
     * from m_8099_ with a 32.0 range and a 3.0 stop distance.
     */
    static class FollowPlayerGoal extends Goal {
        private final CharaErrorEntity mob;
        private final double speedModifier;
        private final float maxDistance;
        private final float stopDistance;
        private Player target;

        public FollowPlayerGoal(CharaErrorEntity mob, double speedModifier, float maxDistance, float stopDistance) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.maxDistance = maxDistance;
            this.stopDistance = stopDistance;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            this.target = mob.m_9236_().m_45930_(mob, maxDistance);
            return target != null && target.m_6084_() && !target.m_5833_();
        }

        @Override
        public boolean m_8045_() {
            // maxDistance is not rechecked, so once started the goal keeps following until the
            // target fails m_6084_ or m_5833_ or comes within 3.0, which is 9.0 squared.
            return target != null && target.m_6084_() && !target.m_5833_() &&
                    mob.m_20280_(target) > stopDistance * stopDistance;
        }

        @Override
        public void m_8037_() {
            if (target == null) return;

            double distanceSq = mob.m_20280_(target);

            if (distanceSq > stopDistance * stopDistance) {
                mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
                mob.m_21573_().m_5624_(target, speedModifier);
            } else {
                mob.m_21573_().m_26573_();
            }
        }
    }
}
