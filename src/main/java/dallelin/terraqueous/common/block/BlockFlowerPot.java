/*
 * A pot block whose TileEntityFlowerPot holds one plant stack, a facing for that plant and an
 * RGB16 colour, while the block state carries only WATERLOGGED. Right-clicking with a block item
 * stores one of it in the pot and hands back any earlier plant. Sneaking with an empty hand takes
 * the plant out. Both paths sync the tile to clients. The colour is set from a placed ItemBlockRGB
 * stack and can be changed by recolorBlock with a dye name. getColorFor reads it for rendering,
 * and func_185473_a copies it into the picked stack. The stored plant is added to drops and is
 * returned by a sneaking pick-block.
 */
package dallelin.terraqueous.common.block;

import com.google.common.base.Strings;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.IWaterLoggable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.DistExecutor;

import dallelin.core.common.Function;
import dallelin.core.common.IColored;
import dallelin.core.common.rgb16.IRGB16_Block;
import dallelin.core.common.rgb16.RGB16;
import dallelin.core.common.rgb16.RGB16StackHelper;
import dallelin.core.common.rgb16.TileEntityRGB16;
import dallelin.terraqueous.client.render.RenderRegistry;
import dallelin.terraqueous.common.item.ItemBlockRGB;
import dallelin.terraqueous.common.tileentity.TileEntityFlowerPot;

public class BlockFlowerPot extends Block implements IColored, IRGB16_Block, IWaterLoggable
{
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.field_208198_y;
    public static final RGB16 BASE_COLOR = new RGB16(0x0A, 0x05, 0x04);

    /**
     * Boxes are indexed by size, all centred. Index 0 is 7 wide and 6 high, index 1 is 10 wide and
     * 8 high, and index 2 is 13 wide and 10 high, in the units of the coordinates.
     */
    private static final VoxelShape[] SHAPE = { Block.func_208617_a(4.5D, 0D, 4.5D, 11.5D, 6D, 11.5D), Block.func_208617_a(3D, 0D, 3D, 13D, 8D, 13D), Block.func_208617_a(1.5D, 0D, 1.5D, 14.5D, 10D, 14.5D) };

    private final int size;

    public BlockFlowerPot(int size)
    {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e).func_200943_b(0.2F).func_200947_a(SoundType.field_185851_d).harvestTool(ToolType.PICKAXE).harvestLevel(0));
        // The value is clamped before it is stored, because func_220053_a uses it directly as an
        // index into SHAPE. For example, 1 picks the middle box and -5 clamps to 0.
        this.size = MathHelper.func_76125_a(size, 0, 3);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(WATERLOGGED, false));
        this.doLater();
    }

    public void doLater()
    {
        // Only the client adds the block to RenderRegistry.COLORIZE. The nested lambda keeps that
        // client-side class from being touched on a server.
        DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> RenderRegistry.COLORIZE.add(this));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // There is no super call here. WATERLOGGED is the only property this block adds, so each
        // pot has just two states.
        builder.func_206894_a(WATERLOGGED);
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return new TileEntityFlowerPot();
    }

    private TileEntityFlowerPot getTile(IBlockReader world, BlockPos pos)
    {
        TileEntity tile = world.func_175625_s(pos);
        // Returns null when the position holds no tile or a tile of another type, so every caller
        // checks for null first.
        return tile instanceof TileEntityFlowerPot ? (TileEntityFlowerPot) tile : null;
    }

    @Override
    public FluidState func_204507_t(BlockState state)
    {
        return state.func_177229_b(WATERLOGGED) ? Fluids.field_204546_a.func_207204_a(false) : super.func_204507_t(state);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context)
    {
        // The parent is not consulted. Placement always starts from the default state and only
        // WATERLOGGED is set, from the fluid at the target position.
        return this.func_176223_P().func_206870_a(WATERLOGGED, context.func_195991_k().func_204610_c(context.func_195995_a()).func_206886_c() == Fluids.field_204546_a);
    }

    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos currentPos, BlockPos facingPos)
    {
        if (state.func_177229_b(WATERLOGGED))
        {
            world.func_205219_F_().func_205360_a(currentPos, Fluids.field_204546_a, Fluids.field_204546_a.func_205569_a(world));
        }

        return super.func_196271_a(state, facing, facingState, world, currentPos, facingPos);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context)
    {
        // Every state shares the one box chosen by the size given at construction.
        return SHAPE[this.size];
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack)
    {
        TileEntityRGB16 tile = this.getTile(world, pos);
        // Only an ItemBlockRGB stack carries a colour to copy. A placer that is not a player is
        // passed on as null.
        if (tile != null && stack.func_77973_b() instanceof ItemBlockRGB)
        {
            tile.setRGB16(((ItemBlockRGB) stack.func_77973_b()).getRGB16(stack), placer instanceof PlayerEntity ? (PlayerEntity) placer : null);
        }
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit)
    {
        TileEntityFlowerPot tile = this.getTile(world, pos);
        if (tile != null && player != null)
        {
            ItemStack heldStack = player.func_184586_b(hand);
            if (heldStack.func_190926_b())
            {
                // With an empty hand, only a sneaking player at a filled pot gets a result; every
                // other empty-hand use passes. When the player's field_71075_bZ.field_75098_d flag
                // is set, no item is given back, but the pot is emptied either way.
                if (!tile.getPlantStack().func_190926_b() && player.func_225608_bj_())
                {
                    if (!player.field_71075_bZ.field_75098_d)
                    {
                        Function.giveItem(player, tile.getPlantStack());
                    }

                    tile.setPlantStack(ItemStack.field_190927_a);
                    Function.syncTile(tile);
                    return ActionResultType.SUCCESS;
                }

                return ActionResultType.PASS;
            }

            Item heldItem = heldStack.func_77973_b();
            ItemStack giveStack = null;

            // Any BlockItem is accepted. A one-item copy of the held stack is stored, and the
            // previous plant is kept in giveStack so it can be handed back.
            if (heldItem instanceof BlockItem)
            {
                Block block = Block.func_149634_a(heldItem);
                if (!tile.getPlantStack().func_190926_b()) giveStack = tile.getPlantStack();
                // The plant's facing comes from the player's facing, passed through func_176734_d.
                tile.setPlantFacing(player.func_174811_aO().func_176734_d());
                tile.setPlantStack(heldStack.func_77946_l().func_77979_a(1));
                Function.syncTile(tile);

                // The sound comes from the held block's sound type. Its pitch is nextFloat() * 0.1
                // + 0.9, so it falls between 0.9 inclusive and 1.0 exclusive.
                world.func_184133_a(player, pos, block.func_220072_p(block.func_176223_P()).func_185841_e(), SoundCategory.BLOCKS, 1F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);

                // When the flag is set, the held stack is not reduced and the replaced plant is
                // simply overwritten rather than returned.
                if (!player.field_71075_bZ.field_75098_d)
                {
                    heldStack.func_190918_g(1);
                    if (giveStack != null)
                    {
                        Function.giveItem(player, giveStack);
                    }
                }
                return ActionResultType.SUCCESS;
            }

            return ActionResultType.PASS;
        }

        return ActionResultType.PASS;
    }

    public boolean recolorBlock(BlockState state, IWorld world, BlockPos pos, PlayerEntity player, Hand hand, Direction side, Vector3d hitVec, String dyeName)
    {
        // A null or empty dye name returns false without touching the tile.
        if (!Strings.isNullOrEmpty(dyeName))
        {
            TileEntityFlowerPot tile = this.getTile(world, pos);
            if (tile != null)
            {
                // The colour changes and syncs only when func_201670_d() is false. The arm swing
                // and the true result happen on both sides.
                if (!world.func_201670_d())
                {
                    // Without a player, the values are set straight from the dye name. With one,
                    // recolor receives that player as well.
                    if (player == null)
                    {
                        tile.getRGB16(null).setValues(dyeName);
                    }
                    else
                    {
                        tile.getRGB16(player).recolor(player, dyeName);
                    }

                    Function.syncTile(tile);
                }

                if (player != null)
                {
                    player.func_184609_a(hand);
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public int getColorFor(IColored.Data data, int index)
    {
        // Without a world and position, or without a tile, the colour falls back to 0xFFFFFF.
        if (data.world != null && data.pos != null)
        {
            TileEntityFlowerPot tile = this.getTile(data.world, data.pos);
            if (tile != null) return tile.getRGB16(null).getColor();
        }

        return 0xFFFFFF;
    }

    @Override
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder)
    {
        List<ItemStack> drops = super.func_220076_a(state, builder);
        // The tile is read from the loot context's field_216288_h parameter. Its plant stack is
        // added unchanged to the parent's drops.
        TileEntity builderTile = builder.func_216019_b(LootParameters.field_216288_h);

        if (builderTile instanceof TileEntityFlowerPot)
        {
            ItemStack plantStack = ((TileEntityFlowerPot) builderTile).getPlantStack();

            if (!plantStack.func_190926_b())
            {
                drops.add(plantStack);
            }
        }

        return drops;
    }

    @Override
    public ItemStack getPickBlock(BlockState state, RayTraceResult target, IBlockReader world, BlockPos pos, PlayerEntity player)
    {
        // Only a sneaking player at a filled pot gets the plant stack. Otherwise the parent's pick
        // result is returned.
        if (player.func_225608_bj_())
        {
            TileEntityFlowerPot tile = this.getTile(world, pos);

            if (tile != null)
            {
                ItemStack plantStack = tile.getPlantStack();

                if (!plantStack.func_190926_b())
                {
                    return plantStack;
                }
            }
        }

        return super.getPickBlock(state, target, world, pos, player);
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state)
    {
        // The stack takes the tile's colour through RGB16StackHelper. With no tile at the
        // position, a plain pot stack is returned.
        ItemStack stack = new ItemStack(this);
        TileEntityFlowerPot tile = this.getTile(world, pos);
        if (tile != null) RGB16StackHelper.setRGB16(stack, tile.getRGB16(null));
        return stack;
    }
}
