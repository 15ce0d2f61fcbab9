// Stand-in for the host's API (brigadier): only what the mod calls.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception
{
	public CommandSyntaxException(String message)
	{
		super(message);
	}
}
