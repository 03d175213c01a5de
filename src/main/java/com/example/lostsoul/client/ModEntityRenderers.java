/*
 * Client-only mod-bus subscriber that connects three entity types to renderers. Layer definitions
 * are registered under lostsoul:mysteryman and lostsoul:amalgamate with layer name "main". The
 * nested renderers rebuild those same locations and pass them to context.m_174023_, so the strings
 * must match in both places. Each nested renderer returns one fixed texture for every entity.
 */
package com.example.lostsoul.client;

import com.example.lostsoul.client.model.AmalgamateModel;
import com.example.lostsoul.client.model.MysteryManModel;
import com.example.lostsoul.client.render.CharaErrorRenderer;
import com.example.lostsoul.entity.ModEntities;
import com.example.lostsoul.entity.custom.AmalgamateEntity;
import com.example.lostsoul.entity.custom.MysteryManEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "lostsoul", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ModEntityRenderers {

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Only two layer definitions are registered here; CHARA_ERROR's CharaErrorRenderer gets
        // none from this class.
        event.registerLayerDefinition(
                new ModelLayerLocation(new ResourceLocation("lostsoul", "mysteryman"), "main"),
                MysteryManModel::createBodyLayer
        );

        event.registerLayerDefinition(
                new ModelLayerLocation(new ResourceLocation("lostsoul", "amalgamate"), "main"),
                AmalgamateModel::createBodyLayer
        );
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.MYSTERY_MAN.get(), MysteryManRenderer::new);
        event.registerEntityRenderer(ModEntities.AMALGAMATE.get(), AmalgamateRenderer::new);
        event.registerEntityRenderer(ModEntities.CHARA_ERROR.get(), CharaErrorRenderer::new);
    }

    @OnlyIn(Dist.CLIENT)
    public static class MysteryManRenderer extends MobRenderer<MysteryManEntity, MysteryManModel> {
        private static final ResourceLocation TEXTURE = new ResourceLocation("lostsoul", "textures/entity/mysteryman.png");

        public MysteryManRenderer(EntityRendererProvider.Context context) {
            // This location repeats the one registered in registerLayerDefinitions, and the
            // trailing 0.5f is MobRenderer's shadow radius.
            super(context, new MysteryManModel(context.m_174023_(
                    new ModelLayerLocation(new ResourceLocation("lostsoul", "mysteryman"), "main")
            )), 0.5f);
        }

        /**
         * The entity argument is ignored, so every instance shares one texture.
         */
        @Override
        public ResourceLocation m_5478_(MysteryManEntity entity) {
            return TEXTURE;
        }
    }

    @OnlyIn(Dist.CLIENT)
    public static class AmalgamateRenderer extends MobRenderer<AmalgamateEntity, AmalgamateModel> {
        private static final ResourceLocation TEXTURE =
                new ResourceLocation("lostsoul", "textures/entity/amalgamate.png");

        public AmalgamateRenderer(EntityRendererProvider.Context context) {
            // Same pattern as MysteryManRenderer, with the amalgamate location and texture and the
            // same 0.5f shadow radius.
            super(context,
                    new AmalgamateModel(context.m_174023_(
                            new ModelLayerLocation(new ResourceLocation("lostsoul", "amalgamate"), "main")
                    )),
                    0.5f);
        }

        @Override
        public ResourceLocation m_5478_(AmalgamateEntity entity) {
            return TEXTURE;
        }
    }
}
