// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** The stand-in keeps the SRG names, so lookups are by that name directly. */
public class ObfuscationReflectionHelper
{
	public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes)
	{
		try
		{
			Method method = clazz.getDeclaredMethod(name, parameterTypes);
			method.setAccessible(true);
			return method;
		}
		catch (NoSuchMethodException e) { throw new RuntimeException(e); }
	}

	public static Field findField(Class<?> clazz, String name)
	{
		try
		{
			Field field = clazz.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		}
		catch (NoSuchFieldException e) { throw new RuntimeException(e); }
	}

	@SuppressWarnings("unchecked")
	public static <T, E> T getPrivateValue(Class<? super E> clazz, E instance, String name)
	{
		try { return (T) findField(clazz, name).get(instance); }
		catch (IllegalAccessException e) { throw new RuntimeException(e); }
	}
}
