// Stand-in for the host's API (brigadier): only what the mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * The command line and a cursor into it.
 */
public class StringReader
{
	private final String string;
	private int cursor;

	public StringReader(String string)
	{
		this.string = string;
	}

	public int getCursor()
	{
		return this.cursor;
	}

	public void setCursor(int cursor)
	{
		this.cursor = cursor;
	}

	public boolean canRead()
	{
		return this.cursor < this.string.length();
	}

	public char peek()
	{
		return this.string.charAt(this.cursor);
	}

	public void skip()
	{
		this.cursor++;
	}

	/**
	 * The text up to the next space (or the end).
	 */
	public String readUnquotedString()
	{
		int start = this.cursor;
		while (canRead() && peek() != ' ') skip();
		return this.string.substring(start, this.cursor);
	}

	public double readDouble() throws CommandSyntaxException
	{
		String number = readUnquotedString();

		try
		{
			return Double.parseDouble(number);
		}
		catch (NumberFormatException e)
		{
			throw new CommandSyntaxException("Invalid double '" + number + "'");
		}
	}
}
