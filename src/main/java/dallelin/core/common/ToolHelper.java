/*
 * Holds the shared hammer tool type, looked up by name.
 */
package dallelin.core.common;

import net.minecraftforge.common.ToolType;

public class ToolHelper
{
	public static final ToolType TYPE_HAMMER = ToolType.get("hammer");
}
