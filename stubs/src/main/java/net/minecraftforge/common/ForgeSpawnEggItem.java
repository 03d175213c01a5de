// Stand-in for Forge's ForgeSpawnEggItem.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Properties properties) {
        super(properties);
        this.typeSupplier = type;
    }

    /**
     * Unlike the game's egg, this spawns one block above the clicked block whatever face was hit,
     * and it keeps the stack.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (context.m_43725_().f_46443_) {
            return InteractionResult.PASS;
        }
        Entity entity = typeSupplier.get().m_20615_(context.m_43725_());
        BlockPos pos = context.m_8083_().m_7918_(0, 1, 0);
        entity.m_7678_(pos.x() + 0.5, pos.y(), pos.z() + 0.5, 0, 0);
        context.m_43725_().m_7967_(entity);
        return InteractionResult.CONSUME;
    }
}
