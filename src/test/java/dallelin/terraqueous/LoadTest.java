/*
 * Boots the shared test host, then uses reflection over Values and Values.Container to check that
 * registration left no public static field null. It also looks up sample entries by id in the
 * Forge registries.
 */
package dallelin.terraqueous;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class LoadTest
{
	/** L1: every Values field that registration assigns is set, and the registries hold the mod's entries. */
	@Test
	void everyRegisteredValueIsSet() throws Exception
	{
		TestHost.server();
		for (Field field : Values.class.getFields())
		{
			// Reading an instance field needs an object, so only statics are checked; getFields
			// returns only public members.
			if (!Modifier.isStatic(field.getModifiers())) continue;
			Object value = field.get(null);
			assertNotNull(value, field.getName());
			// A map or collection can be non-null yet hold null for an entry whose registration
			// did not run, so contents are scanned too.
			if (value instanceof Map) assertFalse(((Map<?, ?>) value).containsValue(null), field.getName());
			if (value instanceof Collection) assertFalse(((Collection<?>) value).contains(null), field.getName());
		}
		for (Field field : Values.Container.class.getFields())
			assertNotNull(field.get(null), "Container." + field.getName());

		// assertSame demands the registry hold the very instance stored in Values, not merely an
		// equal one.
		assertSame(Values.blockCraftBench, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("terraqueous:craftbench")));
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("terraqueous:craftbench")));
		assertSame(Roster.PROFESSIONS.GARDNER.get(), ForgeRegistries.PROFESSIONS.getValue(new ResourceLocation("terraqueous:gardner")));
		// Checks that the stack built from the storm scroll is not empty.
		assertFalse(new ItemStack(Values.itemStormScroll).func_190926_b());
		assertNotNull(Values.tabTerraqueous);
	}
}
