// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client.util;

public class InputMappings
{
	public static final class Input
	{
		private final int keyCode;

		public Input(int keyCode)
		{
			this.keyCode = keyCode;
		}

		public int func_197937_c()
		{
			return this.keyCode;
		}
	}
}
