/*
 * Defines an ambient creature that is drawn toward players and acts as soon as one comes close. In
 * m_8099_, vanilla float and look goals are registered alongside the nested FollowPlayerGoal,
 * which drives m_21573_ toward the nearest player until it is inside the stop distance. When the
 * level's f_46443_ flag is false, the m_8119_ override looks for a player within 4.0. It passes
 * the "message.kick.1" translatable component to that ServerPlayer's f_8906_.m_9942_ and then
 * calls m_146870_ on itself. Spawning is gated by checkAmalgamateSpawnRules, which adds the
 * level's m_46462_ check to the standard AmbientCreature rule.
 */
package com.example.lostsoul.entity.custom;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class AmalgamateEntity extends AmbientCreature {
    public AmalgamateEntity(EntityType<? extends AmbientCreature> type, Level level) {
        super(type, level);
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
        // Lower numbers win in the goal selector, so floating (0) outranks looking at players (1),
        // following (2) and idle looking (3).
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 8.0F, 1.0F));
        this.f_21345_.m_25352_(2, new FollowPlayerGoal(this, 0.8, 16.0F, 2.0F));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AmbientCreature.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(Attributes.f_22281_, 0.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The proximity check is skipped entirely when f_46443_ is true.
        if (!m_9236_().f_46443_) {
            Player nearestPlayer = m_9236_().m_45930_(this, 4.0);
            // A nearby Player that is not a ServerPlayer is ignored, and the entity stays in
            // place; m_146870_ runs only after a message has gone to a ServerPlayer.
            if (nearestPlayer instanceof ServerPlayer serverPlayer) {
                serverPlayer.f_8906_.m_9942_(Component.m_237115_("message.kick.1"));
                this.m_146870_();
            }
        }
    }

    public static boolean checkAmalgamateSpawnRules(EntityType<AmalgamateEntity> type,
                                                    ServerLevelAccessor level,
                                                    MobSpawnType spawnType,
                                                    BlockPos pos,
                                                    RandomSource random) {
        // The m_46462_ check on the level from m_6018_ runs first, so the AmbientCreature rule is
        // consulted only when it passes.
        return level.m_6018_().m_46462_() && AmbientCreature.m_217057_(type, level, spawnType, pos, random);
    }

    /**
     * m_8036_ stores the nearest player in target, and m_8045_, m_8037_ and m_8041_ then read that
     * shared field; with the arguments from m_8099_ it searches 16.0 out and stops within 2.0.
     */
    static class FollowPlayerGoal extends Goal {
        private final AmalgamateEntity mob;
        private final double speedModifier;
        private final float maxDistance;
        private final float stopDistance;
        private Player target;

        public FollowPlayerGoal(AmalgamateEntity mob, double speedModifier, float maxDistance, float stopDistance) {
            this.mob = mob;
            this.speedModifier = speedModifier;
            this.maxDistance = maxDistance;
            this.stopDistance = stopDistance;
            m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        @Override
        public boolean m_8036_() {
            // Re-queried on every m_8036_ call, so target can switch to a different player each
            // time the goal starts.
            this.target = mob.m_9236_().m_45930_(mob, maxDistance);
            return target != null && target.m_6084_() && !target.m_5833_();
        }

        @Override
        public boolean m_8045_() {
            // With stopDistance 2.0 the threshold is 4.0, so an m_20280_ value of 3.9 ends the
            // goal. maxDistance is not checked here, so a target that moves beyond 16.0 keeps
            // being followed.
            return target != null && target.m_6084_() && !target.m_5833_() &&
                    mob.m_20280_(target) > stopDistance * stopDistance;
        }

        @Override
        public void m_8041_() {
            // Clears the shared target so that a stale player is not read before the next m_8036_
            // call refills it.
            this.target = null;
            mob.m_21573_().m_26573_();
        }

        @Override
        public void m_8037_() {
            if (target == null) return;
            double distanceSq = mob.m_20280_(target);

            // The same squared comparison as m_8045_: outside the stop radius it faces the target
            // and moves, inside it calls m_26573_ on the navigation.
            if (distanceSq > stopDistance * stopDistance) {
                mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
                mob.m_21573_().m_5624_(target, speedModifier);
            } else {
                mob.m_21573_().m_26573_();
            }
        }
    }
}
