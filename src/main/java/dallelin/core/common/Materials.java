package dallelin.core.common;

import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.block.material.PushReaction;

/**
 * Materials with settings the vanilla builder does not offer.
 */
public class Materials
{
	/**
	 * Starts as a solid, opaque, movement-blocking material that does not burn.
	 */
	public static class Builder
	{
		private final MaterialColor color;
		private PushReaction pushReaction = PushReaction.NORMAL;

		public Builder(MaterialColor color)
		{
			this.color = color;
		}

		public Builder setPushReaction(PushReaction pushReaction)
		{
			this.pushReaction = pushReaction;
			return this;
		}

		public Material build()
		{
			return new Material(color, false, true, true, true, false, false, pushReaction);
		}
	}
}
