package dallelin.core.client.model.data;

import net.minecraft.nbt.CompoundNBT;
import net.minecraftforge.client.model.data.ModelProperty;

/**
 * Model data keys shared by tiles and their baked models.
 */
public class ModelProperties
{
	/** Free-form data a tile hands to its model, e.g. which alternate parts to draw. */
	public static final ModelProperty<CompoundNBT> NBTProperty = new ModelProperty<>();
}
