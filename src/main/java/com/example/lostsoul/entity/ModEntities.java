/*
 * Declares the mod's three entity types in a DeferredRegister under the lostsoul namespace and
 * attaches spawn rules to two of them. register must be given the mod event bus so that the
 * suppliers run when the entity type registry fills. registerSpawnPlacements reads the resulting
 * types through get, so it can only run after that registration has happened.
 */
package com.example.lostsoul.entity;

import com.example.lostsoul.entity.custom.AmalgamateEntity;
import com.example.lostsoul.entity.custom.CharaErrorEntity;
import com.example.lostsoul.entity.custom.MysteryManEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "lostsoul");

    public static final RegistryObject<EntityType<MysteryManEntity>> MYSTERY_MAN =
            ENTITIES.register("mysteryman",
                    () -> EntityType.Builder.m_20704_(MysteryManEntity::new, MobCategory.CREATURE)
                            .m_20699_(1.0f, 2.0f)
                            .m_20702_(8)
                            .m_20712_("mysteryman"));

    public static final RegistryObject<EntityType<AmalgamateEntity>> AMALGAMATE =
            ENTITIES.register("amalgamate",
                    () -> EntityType.Builder.m_20704_(AmalgamateEntity::new, MobCategory.MONSTER)
                            .m_20699_(1.0f, 2.0f)
                            .m_20702_(8)
                            .m_20712_("amalgamate"));

    public static final RegistryObject<EntityType<CharaErrorEntity>> CHARA_ERROR =
            ENTITIES.register("chara_error",
                    () -> EntityType.Builder.m_20704_(CharaErrorEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 1.8f)
                            .m_20702_(16)
                            .m_20712_("chara_error"));

    public static void registerSpawnPlacements() {
        // Both placements use ON_GROUND with MOTION_BLOCKING_NO_LEAVES and hand the remaining
        // checks to a static method on each entity class; MYSTERY_MAN gets no placement here.
        SpawnPlacements.m_21754_(AMALGAMATE.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, AmalgamateEntity::checkAmalgamateSpawnRules);

        SpawnPlacements.m_21754_(CHARA_ERROR.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, CharaErrorEntity::checkSpawnRules);
    }

    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
