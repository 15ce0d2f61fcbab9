/*
 * Defines a vine block that adds a HAS_FRUIT flag to the vanilla vine states. Fruit appears
 * through the ticked growth path or through bonemeal, and both end in grow, which sets the flag.
 * Using a fruiting vine gives or drops the plant type's fruit and clears the flag. On the client
 * the block registers itself for tinting, with its color taken from the foliage kind mapped from
 * plantType. The item form stores the flag, so picking and placing carry it over.
 */
package dallelin.terraqueous.common.block;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.VineBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.Function;
import dallelin.core.common.IBonemealable;
import dallelin.core.common.IColored;
import dallelin.terraqueous.Values;
import dallelin.terraqueous.api.plant.PlantAPI.PlantType;
import dallelin.terraqueous.client.misc.FoliageColor;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.item.ItemBlockVine;
import dallelin.terraqueous.common.misc.PlantFunctions;

public class BlockVine extends VineBlock implements IBonemealable, IColored
{
    /**
     * Added to the state container in func_206840_a and defaulted to false in the constructor.
     */
    public static final BooleanProperty HAS_FRUIT = BooleanProperty.func_177716_a("has_fruit");
    protected final PlantType plantType;

    public BlockVine(PlantType plantType)
    {
        super(Properties.func_200945_a(Material.field_151582_l).func_200942_a().func_200944_c().func_200943_b(0.2F).func_200947_a(SoundType.field_185850_c));
        this.plantType = plantType;
        // Sets HAS_FRUIT false on the default state, so vines placed without a fruit-carrying item
        // start bare.
        this.func_180632_j(this.func_176223_P().func_206870_a(HAS_FRUIT, false));
        this.doLater();
    }

    public void doLater()
    {
        // The double lambda keeps the client-only RenderRegistry from being loaded on a dedicated
        // server, where the call does nothing.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        super.func_206840_a(builder);
        builder.func_206894_a(HAS_FRUIT);
    }

    public PlantType getPlantType()
    {
        return this.plantType;
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        if (state.func_177229_b(HAS_FRUIT))
        {
            // The map may lack this plant type; then no item is produced, but the fruit is still
            // removed below.
            Item fruit = Values.itemPlantFruit.get(this.plantType);

            if (fruit != null)
            {
                // A null player falls back to dropping the stack at the vine's position.
                if (player != null)
                    Function.giveItem(player, new ItemStack(fruit));
                else
                    Function.dropItem(world, pos, new ItemStack(fruit));
            }

            // Returning SUCCESS after clearing the flag skips the parent's handling for fruiting
            // vines.
            Function.setBlock(world, pos, state.func_206870_a(HAS_FRUIT, false), true);
            return ActionResultType.SUCCESS;
        }

        return super.func_225533_a_(state, world, pos, player, hand, hit);
    }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand)
    {
        super.func_225542_b_(state, world, pos, rand);
        // The parent's tick may have changed or replaced the block, so the state is reread and
        // checked to still be this vine before fruiting.
        state = world.func_180495_p(pos);

        // When the other checks pass, rand.nextBoolean gives a one-in-two chance per call.
        if (state.func_177230_c() == this && !state.func_177229_b(HAS_FRUIT) && rand.nextBoolean() && PlantFunctions.canGrowFruit(world, pos, this.plantType))
        {
            this.grow(world, rand, pos, state);
        }
    }

    @Override
    public boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient)
    {
        return !state.func_177229_b(HAS_FRUIT);
    }

    @Override
    public boolean canUseBonemeal(World world, Random rand, BlockPos pos, BlockState state)
    {
        // Succeeds 45% of the time: a roll of 0.44 grows fruit, while 0.45 does nothing. It never
        // succeeds on a vine that already has fruit.
        return rand.nextFloat() < 0.45F && this.canGrow(world, pos, state, false);
    }

    @Override
    public void grow(World world, Random rand, BlockPos pos, BlockState state)
    {
        Function.setBlock(world, pos, state.func_206870_a(HAS_FRUIT, true), true);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public int getColorFor(Data data, int frame)
    {
        switch (frame)
        {
            case 0:
                // Frame 0 is the leaf tint. With a world and position it follows the biome,
                // otherwise it uses the fixed render color.
                if (data.world != null && data.pos != null)
                {
                    return FoliageColor.getBiomeColor(data.world, data.pos, FoliageColor.EnumFoliage.getFoliage(this.plantType));
                }

                return FoliageColor.getRenderColor(FoliageColor.EnumFoliage.getFoliage(this.plantType));

            default:
                // Other frames stay untinted as white.
                return 0xFFFFFF;
        }
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        BlockState state = super.func_196258_a(context);
        ItemStack stack = context.func_195996_i();

        // Only ItemBlockVine stacks carry the fruit flag. Other items keep the parent's state, and
        // a null state from the parent is passed through.
        if (state != null && stack.func_77973_b() instanceof ItemBlockVine)
        {
            state = state.func_206870_a(HAS_FRUIT, ItemBlockVine.hasFruit(stack));
        }

        return state;
    }

    @Override
    public ItemStack func_185473_a(IBlockReader worldIn, BlockPos pos, BlockState state)
    {
        // Encodes the current fruit flag into the stack, matching what func_196258_a reads back on
        // placement.
        return ItemBlockVine.create(this.plantType, state.func_177229_b(HAS_FRUIT));
    }

    public static BlockState getFruitVariant(BlockState state)
    {
        // Non-vine states are returned unchanged, so callers can pass any state.
        if (state.func_177230_c() instanceof BlockVine)
        {
            state = state.func_206870_a(HAS_FRUIT, true);
        }

        return state;
    }
}
