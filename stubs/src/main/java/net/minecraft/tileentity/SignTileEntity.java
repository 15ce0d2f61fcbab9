// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tileentity;

import java.util.Arrays;

import net.minecraft.item.DyeColor;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * A sign's tile: four lines of text in a dye colour. The vanilla sign tile type is not modelled:
 * subclasses give their own type through func_200662_C.
 */
public class SignTileEntity extends TileEntity
{
	private final ITextComponent[] text = new ITextComponent[4];
	private DyeColor textColor = DyeColor.BLACK;

	public SignTileEntity()
	{
		super(null);
		Arrays.fill(this.text, StringTextComponent.field_240750_d_);
	}

	public ITextComponent func_212366_a(int line)
	{
		return this.text[line];
	}

	public DyeColor func_214066_f()
	{
		return this.textColor;
	}
}
