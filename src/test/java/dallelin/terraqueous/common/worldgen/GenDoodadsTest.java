/*
 * Checks which doodad features GenDoodads.getFeaturesFor picks for a category and a climate. The
 * lists are compared in order after GenTreesTest.features has reduced each configured feature to
 * its feature object. TestHost.server() runs first so that the registry objects can be resolved.
 */
package dallelin.terraqueous.common.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import net.minecraft.world.biome.Biome.Category;
import net.minecraft.world.biome.Biome.Climate;
import net.minecraft.world.biome.Biome.RainType;

import dallelin.terraqueous.TestHost;

class GenDoodadsTest
{
	/** The Nether gets burnium and the End endimium, nothing else; elsewhere stone, with sticks in woods and bones where hot and dry. */
	@Test
	void doodadsByCategoryAndClimate()
	{
		TestHost.server();
		Climate hotDry = new Climate(RainType.NONE, 2.0F, 0.0F);
		// The same hot, dry climate gives only burnium in the Nether but stone plus bone on
		// plains, so the category decides before the climate does.
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_BURNIUM_DOODAD.get()), GenTreesTest.features(GenDoodads.getFeaturesFor(Category.NETHER, hotDry)));
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_ENDIMIUM_DOODAD.get()), GenTreesTest.features(GenDoodads.getFeaturesFor(Category.THEEND, new Climate(RainType.NONE, 0.5F, 0.5F))));
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_STONE_DOODAD.get(), WorldGenRegistry.FEATURE_BONE_DOODAD.get()), GenTreesTest.features(GenDoodads.getFeaturesFor(Category.PLAINS, hotDry)));
		// A wet jungle gets the stick doodad instead of bone.
		assertEquals(Arrays.asList(WorldGenRegistry.FEATURE_STONE_DOODAD.get(), WorldGenRegistry.FEATURE_STICK_DOODAD.get()), GenTreesTest.features(GenDoodads.getFeaturesFor(Category.JUNGLE, new Climate(RainType.RAIN, 0.95F, 0.9F))));
	}
}
