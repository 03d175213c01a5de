/*
 * Client model for AmalgamateEntity built from one thin box named "plane" on a 64 by 64 texture.
 * createBodyLayer defines that box and the constructor fetches it back by name. m_6973_ writes the
 * head yaw and pitch onto it in radians, and m_7695_ draws only that part after a vertical offset,
 * so the angles set in m_6973_ are the ones the draw uses.
 */
package com.example.lostsoul.client.model;

import com.example.lostsoul.entity.custom.AmalgamateEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.RenderType;

public class AmalgamateModel extends EntityModel<AmalgamateEntity> {

    private final ModelPart root;
    private final ModelPart plane;

    public AmalgamateModel(ModelPart root) {
        super(RenderType::m_110452_);
        this.root = root;
        // The name "plane" must match the one defined in createBodyLayer, or the lookup will not
        // find the part.
        this.plane = root.m_171324_("plane");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();

        int width = 64;
        int height = 64;

        float planeWidth = 64.0F;
        float planeHeight = 64.0F;
        float depth = 0.1f;

        // The first three values work out to -32, 0 and -0.05: x and z are the negated halves of
        // 64 and 0.1, so the box is balanced around zero on those two axes while y starts at 0.
        partdefinition.m_171599_("plane",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171481_(-planeWidth / 2.0F, 0.0F, -depth / 2.0F, planeWidth, planeHeight, depth),
                PartPose.m_171419_(0.0F, 0.0F, 0.0F));

        return LayerDefinition.m_171565_(meshdefinition, width, height);
    }

    @Override
    public void m_6973_(AmalgamateEntity entity, float limbSwing, float limbSwingAmount,
                          float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: a netHeadYaw of 90 gives about 1.5708, and headPitch is converted
        // the same way on the next line.
        plane.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        plane.f_104203_ = headPitch * ((float)Math.PI / 180F);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight,
                               int packedOverlay, float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.0D, -2.5D, 0.0D);

        plane.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }
}
