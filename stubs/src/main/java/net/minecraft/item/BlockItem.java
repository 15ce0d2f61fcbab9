// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockItem extends Item
{
	private final Block block;

	public BlockItem(Block block, Item.Properties properties)
	{
		super(properties);
		this.block = block;
		Item.field_179220_a.put(block, this);
	}

	public Block func_179223_d() { return block; }

	@Override
	public ActionResultType func_195939_a(ItemUseContext context)
	{
		return func_195942_a(new BlockItemUseContext(context));
	}

	public ActionResultType func_195942_a(BlockItemUseContext context)
	{
		if (!context.func_196011_b()) return ActionResultType.FAIL;
		BlockState state = func_195945_b(context);
		// Only survival at the spot is checked; vanilla also refuses a state that would collide
		// with entities there.
		if (state == null || !state.func_196955_c(context.func_195991_k(), context.func_195995_a())) return ActionResultType.FAIL;
		World world = context.func_195991_k();
		BlockPos pos = context.func_195995_a();
		if (!world.func_180501_a(pos, state, 11)) return ActionResultType.FAIL;
		ItemStack stack = context.func_195996_i();
		PlayerEntity player = context.func_195999_j();
		BlockState placed = world.func_180495_p(pos);
		if (placed.func_177230_c() == state.func_177230_c())
		{
			placed = func_219985_a(pos, world, stack, placed);
			func_195943_a(pos, world, player, stack, placed);
			placed.func_177230_c().func_180633_a(world, pos, placed, player, stack);
		}
		// Unlike vanilla, no placement sound plays and no advancement triggers.
		if (player == null || !player.field_71075_bZ.field_75098_d) stack.func_190918_g(1);
		return ActionResultType.func_233537_a_(world.field_72995_K);
	}

	/** Applies the stack's "BlockStateTag" (property name -> value name) to the placed state. */
	private BlockState func_219985_a(BlockPos pos, World world, ItemStack stack, BlockState state)
	{
		CompoundNBT tag = stack.func_179543_a("BlockStateTag");
		if (tag == null) return state;
		BlockState updated = state;
		for (net.minecraft.state.Property<?> property : state.func_235904_r_()) if (tag.func_74764_b(property.func_177701_a())) updated = with(updated, property, tag.func_74779_i(property.func_177701_a()));
		if (updated != state) world.func_180501_a(pos, updated, 2);
		return updated;
	}

	private static <T extends Comparable<T>> BlockState with(BlockState state, net.minecraft.state.Property<T> property, String value)
	{
		return property.func_185929_b(value).map(v -> state.func_206870_a(property, v)).orElse(state);
	}

	@Nullable
	protected BlockState func_195945_b(BlockItemUseContext context) { return block.func_196258_a(context); }

	/**
	 * Unlike vanilla, there is no operator check for protected block entities, and the merged tag
	 * loads even when it is unchanged.
	 */
	protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state)
	{
		CompoundNBT nbt = stack.func_179543_a("BlockEntityTag");
		TileEntity tile = world.func_175625_s(pos);
		if (nbt == null || tile == null) return false;
		CompoundNBT merged = tile.func_189515_b(new CompoundNBT());
		merged.func_197643_a(nbt);
		merged.func_74768_a("x", pos.func_177958_n());
		merged.func_74768_a("y", pos.func_177956_o());
		merged.func_74768_a("z", pos.func_177952_p());
		tile.func_230337_a_(state, merged);
		tile.func_70296_d();
		return true;
	}

	@Override
	public String func_77658_a() { return block.func_149739_a(); }

	/**
	 * This adds the item itself, while vanilla asks the block to fill the group.
	 */
	@Override
	public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items)
	{
		if (func_194125_a(group)) items.add(new ItemStack(this));
	}
}
