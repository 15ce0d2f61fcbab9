// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.network.play.server;

import java.util.UUID;

import net.minecraft.network.IPacket;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

/** A chat line for the client; the stand-in keeps it for whoever reads it back. */
public class SChatPacket implements IPacket<Object>
{
	public final ITextComponent message;
	public final ChatType type;
	public final UUID sender;

	public SChatPacket(ITextComponent message, ChatType type, UUID sender)
	{
		this.message = message;
		this.type = type;
		this.sender = sender;
	}
}
