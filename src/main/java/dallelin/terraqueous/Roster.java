/*
 * Creates one villager point-of-interest type and one villager profession through Forge deferred
 * registers that are attached to the mod event bus. register must run during mod construction,
 * before the registry events fire. finish runs afterwards, once the entries exist.
 */
package dallelin.terraqueous;

import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Method;

import net.minecraft.entity.merchant.villager.VillagerProfession;
import net.minecraft.util.SoundEvents;
import net.minecraft.village.PointOfInterestType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

import dallelin.terraqueous.common.block.BlockPlanter;
import dallelin.terraqueous.common.block.BlockPlanter.SoilType;

public class Roster
{
	public static void register(IEventBus eventBus)
	{
		POI_TYPES.REGISTRY.register(eventBus);
		PROFESSIONS.REGISTRY.register(eventBus);
	}

	public static void finish()
	{
		try
		{
			// Looks up a static PointOfInterestType method that takes one PointOfInterestType,
			// then calls it with the planter type. get() only works after the POI registry has
			// fired.
			Method registerStates = ObfuscationReflectionHelper.findMethod(PointOfInterestType.class, "func_221052_a", PointOfInterestType.class);
			registerStates.setAccessible(true);
			registerStates.invoke(null, POI_TYPES.TOOL_PLANTER.get());
		}
		catch (Exception e) {}
	}

	public static class POI_TYPES
	{
		private static final DeferredRegister<PointOfInterestType> REGISTRY = DeferredRegister.create(ForgeRegistries.POI_TYPES, Terraqueous.MOD_ID);

		/**
		 * The supplier runs at registry time, so Values.blockPlanter must already be set. The type
		 * matches only the planter state whose SOIL is TOOLS.
		 */
		public static final RegistryObject<PointOfInterestType> TOOL_PLANTER = REGISTRY.register("tool_planter", () -> new PointOfInterestType("tool_planter", ImmutableSet.of(Values.blockPlanter.func_176223_P().func_206870_a(BlockPlanter.SOIL, SoilType.TOOLS)), 1, 1));
	}

	public static class PROFESSIONS
	{
		private static final DeferredRegister<VillagerProfession> REGISTRY = DeferredRegister.create(ForgeRegistries.PROFESSIONS, Terraqueous.MOD_ID);

		/**
		 * Reads TOOL_PLANTER.get() inside the supplier, so the POI entry must be populated before
		 * professions register.
		 */
		public static final RegistryObject<VillagerProfession> GARDNER = REGISTRY.register("gardner", () -> new VillagerProfession("gardner", POI_TYPES.TOOL_PLANTER.get(), ImmutableSet.of(), ImmutableSet.of(Values.blockSmallFlowerPot, Values.blockMediumFlowerPot, Values.blockLargeFlowerPot), SoundEvents.field_219626_bz));
	}
}
