/*
 * Draws chests with textures chosen per block. It turns the block's registry path into a texture
 * key and caches one material per key in a map shared by all instances. From December 24 to 26,
 * judged once when the renderer is built, it defers to the base chest textures. A second static
 * cache keeps one tile entity per block, created on first request.
 */
package dallelin.terraqueous.client.render;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.renderer.Atlases;
import net.minecraft.client.renderer.model.RenderMaterial;
import net.minecraft.client.renderer.tileentity.ChestTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.state.properties.ChestType;
import net.minecraft.tileentity.IChestLid;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RenderChests<T extends TileEntity & IChestLid> extends ChestTileEntityRenderer<T>
{
	/**
	 * Filled lazily in getMaterial, so every chest block with the same key shares one material
	 * instance.
	 */
	private static final Map<String, RenderMaterial> MATERIALS = new HashMap<>();
	private static final Map<Block, TileEntity> BLOCK_ENTITY = new HashMap<>();

	protected boolean xmasTextures;

	public RenderChests(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn);
		Calendar calendar = Calendar.getInstance();
		// Calendar months start at zero, so the +1 makes December 12. The date is checked only
		// here, so a renderer built before December 24 keeps the normal textures.
		if ((calendar.get(Calendar.MONTH) + 1) == 12 && calendar.get(Calendar.DATE) >= 24 && calendar.get(Calendar.DATE) <= 26)
		{
			this.xmasTextures = true;
		}
	}

	@Override
	protected RenderMaterial getMaterial(T tileEntityIn, ChestType typeIn)
	{
		// Falls back to the base textures in the holiday window, or when there is no tile entity
		// or block state to read the block from.
		if (!this.xmasTextures && tileEntityIn != null && tileEntityIn.func_195044_w() != null)
		{
			String key = getKey(tileEntityIn.func_195044_w().func_177230_c(), typeIn);
			if (!MATERIALS.containsKey(key)) MATERIALS.put(key, new RenderMaterial(Atlases.field_228747_f_, new ResourceLocation("terraqueous", key)));
			return MATERIALS.get(key);
		}
		return super.getMaterial(tileEntityIn, typeIn);
	}

	/**
	 * The registry path "x_chest" gives "entity/chest/x_normal", or "entity/chest/x_normal_" plus
	 * the type's func_176610_l() text for non-single halves. "x_trapped_chest" gives
	 * "entity/chest/x_trapped", and a path not ending in "_chest" gives
	 * "entity/chest/apple_normal".
	 */
	public static String getKey(Block block, ChestType type)
	{
		String wood = Registry.field_212618_g.func_177774_c(block).func_110623_a();
		StringBuilder sb = new StringBuilder("entity/chest/");
		if (wood.endsWith("_chest"))
		{
			sb.append(wood, 0, wood.length() - 6);
		}
		else sb.append("apple");
		if (!wood.endsWith("trapped_chest")) sb.append("_normal");
		if (type != ChestType.SINGLE) sb.append("_").append(type.func_176610_l());
		return sb.toString();
	}

	public static TileEntity getForBlock(Block block)
	{
		if (!BLOCK_ENTITY.containsKey(block))
		{
			// The block must implement ITileEntityProvider, or this cast throws. The entity is
			// made with a null argument and reused for every later request for the same block.
			BLOCK_ENTITY.put(block, ((ITileEntityProvider) block).func_196283_a_(null));
		}

		return BLOCK_ENTITY.get(block);
	}
}
