// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event
{
	/**
	 * The mouse wheel turned; cancelling keeps the hotbar slot.
	 */
	@Cancelable
	public static class MouseScrollEvent extends InputEvent
	{
		private final double scrollDelta;

		public MouseScrollEvent(double scrollDelta)
		{
			this.scrollDelta = scrollDelta;
		}

		public double getScrollDelta() { return scrollDelta; }
	}
}
