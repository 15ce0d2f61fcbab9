// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer
{
	IVertexBuilder getBuffer(RenderType type);

	static Impl func_228455_a_(BufferBuilder buffer)
	{
		return new Impl(buffer);
	}

	class Impl implements IRenderTypeBuffer
	{
		protected final BufferBuilder buffer;

		protected Impl(BufferBuilder buffer)
		{
			this.buffer = buffer;
		}

		@Override
		public IVertexBuilder getBuffer(RenderType type)
		{
			return this.buffer;
		}

		/** Draws what was buffered: nothing here. */
		public void func_228461_a_() {}
	}
}
