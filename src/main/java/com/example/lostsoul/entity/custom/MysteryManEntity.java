/*
 * Defines a stationary ambient creature that plays a sound and vanishes once any player comes
 * near. Its only goals look at players and look around. When f_46443_ is false, m_8119_ waits for
 * a player within 4.0. triggerVanish then sets hasTriggered, plays ModSounds.MYSTERY_GO at the
 * entity's position and emits 10 particles. After that, each call advances vanishTimer, and
 * m_146870_ runs once it reaches SOUND_DURATION.
 */
package com.example.lostsoul.entity.custom;

import com.example.lostsoul.sound.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ambient.AmbientCreature;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MysteryManEntity extends AmbientCreature {
    /**
     * Set true only in triggerVanish and never reset in this class, so the sound and particles
     * fire at most once per entity.
     */
    private boolean hasTriggered = false;
    private int vanishTimer = 0;
    /**
     * Counted in m_8119_ calls after the trigger: vanishTimer goes 1, 2, … and m_146870_ is called
     * when it reaches 10.
     */
    private static final int SOUND_DURATION = 10;

    public MysteryManEntity(EntityType<? extends AmbientCreature> type, Level level) {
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
        this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 8.0F, 1.0F));
        this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return AmbientCreature.m_21552_()
                .m_22268_(Attributes.f_22276_, 1.0)
                .m_22268_(Attributes.f_22279_, 0.0)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (m_9236_().f_46443_) {
            return;
        }

        if (hasTriggered) {
            vanishTimer++;
            if (vanishTimer >= SOUND_DURATION) {
                this.m_146870_();
            }
            // Returning here means no further player search happens once the entity has triggered.
            return;
        }

        Player nearestPlayer = m_9236_().m_45930_(this, 4.0);

        if (nearestPlayer != null) {
            triggerVanish();
        }
    }

    private void triggerVanish() {
        // Repeats the f_46443_ guard so the method does nothing if it is reached while that flag
        // is true.
        if (m_9236_().f_46443_) return;
        hasTriggered = true;

        m_9236_().m_5594_(
                null,
                m_20183_(),
                ModSounds.MYSTERY_GO.get(),
                SoundSource.HOSTILE,
                1.0F,
                1.0F
        );

        // m_8767_ requires a ServerLevel; it emits 10 particles centred 0.5 above the m_20186_
        // value, spread 0.3 on each axis, with 0.1 as the final argument.
        if (m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123759_,
                    m_20185_(), m_20186_() + 0.5, m_20189_(),
                    10,
                    0.3, 0.3, 0.3,
                    0.1
            );
        }
    }
}
