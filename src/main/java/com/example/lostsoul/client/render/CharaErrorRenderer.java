/*
 * Draws the Chara error mob on the client with a stock humanoid model, built from a vanilla model
 * layer, and a fixed texture. The 0.5f passed to the superclass sets the shadow radius.
 */
package com.example.lostsoul.client.render;

import com.example.lostsoul.entity.custom.CharaErrorEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CharaErrorRenderer extends MobRenderer<CharaErrorEntity, HumanoidModel<CharaErrorEntity>> {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("lostsoul", "textures/entity/chara_error.png");

    public CharaErrorRenderer(EntityRendererProvider.Context context) {
        super(context, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_)), 0.5f);
    }

    @Override
    public ResourceLocation m_5478_(CharaErrorEntity entity) {
        return TEXTURE;
    }
}
