// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.HoglinEntity;
import net.minecraft.entity.monster.PhantomEntity;
import net.minecraft.entity.monster.SilverfishEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZoglinEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.monster.ZombifiedPiglinEntity;
import net.minecraft.entity.monster.piglin.PiglinEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.MooshroomEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.passive.ParrotEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> extends net.minecraftforge.registries.ForgeRegistryEntry<EntityType<?>>
{
	public static final EntityType<ItemEntity> field_200765_E = register("item", Builder.<ItemEntity>func_220322_a((type, world) -> new ItemEntity(type, world), EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
	public static final EntityType<LightningBoltEntity> field_200728_aG = register("lightning_bolt", Builder.<LightningBoltEntity>func_220322_a(LightningBoltEntity::new, EntityClassification.MISC).func_220321_a(0.0F, 0.0F));

	public static final EntityType<PlayerEntity> field_200729_aH = register("player", Builder.<PlayerEntity>func_220322_a((type, world) -> null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F));
	/**
	 * Creating a potion gives null in this stub, unlike Minecraft, whose potion type builds a real
	 * PotionEntity.
	 */
	public static final EntityType<PotionEntity> field_200754_as = register("potion", Builder.<PotionEntity>func_220322_a((type, world) -> null, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));

	/**
	 * The hostile types from here down are classed CREATURE in this stub, unlike Minecraft, which
	 * classes them MONSTER and bats AMBIENT; wither skeletons and zombified piglins are also not
	 * fire-immune here, unlike Minecraft.
	 */
	public static final EntityType<WitherSkeletonEntity> field_200722_aA = register("wither_skeleton", Builder.<WitherSkeletonEntity>func_220322_a(WitherSkeletonEntity::new, EntityClassification.CREATURE).func_220321_a(0.7F, 2.4F));
	public static final EntityType<SkeletonEntity> field_200741_ag = register("skeleton", Builder.<SkeletonEntity>func_220322_a(SkeletonEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.99F));
	public static final EntityType<WolfEntity> field_200724_aC = register("wolf", Builder.<WolfEntity>func_220322_a(WolfEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.85F));
	public static final EntityType<ZombieEntity> field_200725_aD = register("zombie", Builder.<ZombieEntity>func_220322_a(ZombieEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F));
	public static final EntityType<ZombieVillagerEntity> field_200727_aF = register("zombie_villager", Builder.<ZombieVillagerEntity>func_220322_a(ZombieVillagerEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F));
	public static final EntityType<RabbitEntity> field_200736_ab = register("rabbit", Builder.<RabbitEntity>func_220322_a(RabbitEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.5F));
	public static final EntityType<SheepEntity> field_200737_ac = register("sheep", Builder.<SheepEntity>func_220322_a(SheepEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.3F));
	public static final EntityType<SilverfishEntity> field_200740_af = register("silverfish", Builder.<SilverfishEntity>func_220322_a(SilverfishEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.3F));
	public static final EntityType<EndermiteEntity> field_200804_r = register("endermite", Builder.<EndermiteEntity>func_220322_a(EndermiteEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.3F));
	public static final EntityType<SlimeEntity> field_200743_ai = register("slime", Builder.<SlimeEntity>func_220322_a(SlimeEntity::new, EntityClassification.CREATURE).func_220321_a(2.04F, 2.04F));
	public static final EntityType<SpiderEntity> field_200748_an = register("spider", Builder.<SpiderEntity>func_220322_a(SpiderEntity::new, EntityClassification.CREATURE).func_220321_a(1.4F, 0.9F));
	public static final EntityType<CaveSpiderEntity> field_200794_h = register("cave_spider", Builder.<CaveSpiderEntity>func_220322_a(CaveSpiderEntity::new, EntityClassification.CREATURE).func_220321_a(0.7F, 0.5F));
	public static final EntityType<VillagerEntity> field_200756_av = register("villager", Builder.<VillagerEntity>func_220322_a(VillagerEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F));
	public static final EntityType<WitchEntity> field_200759_ay = register("witch", Builder.<WitchEntity>func_220322_a(WitchEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F));
	public static final EntityType<MooshroomEntity> field_200780_T = register("mooshroom", Builder.<MooshroomEntity>func_220322_a(MooshroomEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F));
	public static final EntityType<OcelotEntity> field_200781_U = register("ocelot", Builder.<OcelotEntity>func_220322_a(OcelotEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 0.7F));
	public static final EntityType<ParrotEntity> field_200783_W = register("parrot", Builder.<ParrotEntity>func_220322_a(ParrotEntity::new, EntityClassification.CREATURE).func_220321_a(0.5F, 0.9F));
	public static final EntityType<PigEntity> field_200784_X = register("pig", Builder.<PigEntity>func_220322_a(PigEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 0.9F));
	public static final EntityType<BatEntity> field_200791_e = register("bat", Builder.<BatEntity>func_220322_a(BatEntity::new, EntityClassification.CREATURE).func_220321_a(0.5F, 0.9F));
	public static final EntityType<ChickenEntity> field_200795_i = register("chicken", Builder.<ChickenEntity>func_220322_a(ChickenEntity::new, EntityClassification.CREATURE).func_220321_a(0.4F, 0.7F));
	public static final EntityType<CowEntity> field_200796_j = register("cow", Builder.<CowEntity>func_220322_a(CowEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 1.4F));
	public static final EntityType<CreeperEntity> field_200797_k = register("creeper", Builder.<CreeperEntity>func_220322_a(CreeperEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.7F));
	public static final EntityType<EndermanEntity> field_200803_q = register("enderman", Builder.<EndermanEntity>func_220322_a(EndermanEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 2.9F));
	public static final EntityType<PhantomEntity> field_203097_aH = register("phantom", Builder.<PhantomEntity>func_220322_a(PhantomEntity::new, EntityClassification.CREATURE).func_220321_a(0.9F, 0.5F));
	public static final EntityType<HoglinEntity> field_233588_G_ = register("hoglin", Builder.<HoglinEntity>func_220322_a(HoglinEntity::new, EntityClassification.CREATURE).func_220321_a(1.3965F, 1.4F));
	public static final EntityType<ZoglinEntity> field_233590_aW_ = register("zoglin", Builder.<ZoglinEntity>func_220322_a(ZoglinEntity::new, EntityClassification.CREATURE).func_220321_a(1.3965F, 1.4F));
	public static final EntityType<PiglinEntity> field_233591_ai_ = register("piglin", Builder.<PiglinEntity>func_220322_a(PiglinEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F));
	public static final EntityType<ZombifiedPiglinEntity> field_233592_ba_ = register("zombified_piglin", Builder.<ZombifiedPiglinEntity>func_220322_a(ZombifiedPiglinEntity::new, EntityClassification.CREATURE).func_220321_a(0.6F, 1.95F));

	private final IFactory<T> factory;
	private final EntityClassification classification;
	private final float width, height;
	private final boolean immuneToFire;

	public EntityType(IFactory<T> factory, EntityClassification classification, float width, float height, boolean immuneToFire)
	{
		this.factory = factory;
		this.classification = classification;
		this.width = width;
		this.height = height;
		this.immuneToFire = immuneToFire;
	}

	/** Makes a vanilla type named minecraft:name and puts it in the entity registry. */
	protected static <T extends Entity> EntityType<T> register(String name, Builder<T> builder)
	{
		EntityType<T> type = builder.func_206830_a(name);
		type.setRegistryName(new ResourceLocation("minecraft", name));
		ForgeRegistries.ENTITIES.register(type);
		return type;
	}

	@Nullable
	public T func_200721_a(World world) { return factory.create(this, world); }

	/** Spawns one at the block, as a spawn egg does; null when this type cannot be made. */
	public T func_220331_a(net.minecraft.world.server.ServerWorld world, @javax.annotation.Nullable net.minecraft.item.ItemStack stack, @javax.annotation.Nullable net.minecraft.entity.player.PlayerEntity player, net.minecraft.util.math.BlockPos pos, SpawnReason reason, boolean alignToBottom, boolean offset)
	{
		// This stub ignores the stack, player, reason and alignToBottom and always faces yaw 0,
		// unlike Minecraft, which takes the stack's custom name and entity data, picks a random
		// yaw and runs a mob's initial-spawn setup.
		T entity = func_200721_a(world);
		if (entity == null) return null;
		entity.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + (offset ? 1 : 0), pos.func_177952_p() + 0.5D, 0F, 0F);
		world.func_217376_c(entity);
		return entity;
	}
	public EntityClassification func_220339_d() { return classification; }
	public boolean func_220340_c() { return immuneToFire; }
	public float getWidth() { return width; }
	public float getHeight() { return height; }
	public String func_210760_d() { ResourceLocation n = getRegistryName(); return n == null ? "entity.unregistered" : "entity." + n.func_110624_b() + "." + n.func_110623_a(); }

	public interface IFactory<T extends Entity>
	{
		T create(EntityType<T> type, World world);
	}

	public static class Builder<T extends Entity>
	{
		private final IFactory<T> factory;
		private final EntityClassification classification;
		private float width = 0.6F, height = 1.8F;
		private boolean immuneToFire;

		private Builder(IFactory<T> factory, EntityClassification classification)
		{
			this.factory = factory;
			this.classification = classification;
		}

		public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) { return new Builder<T>(factory, classification); }

		public Builder<T> func_220321_a(float width, float height) { this.width = width; this.height = height; return this; }
		public Builder<T> func_200705_b() { return this; }
		public Builder<T> func_220320_c() { immuneToFire = true; return this; }
		/**
		 * These three only return the builder in this stub, while Forge stores the range, interval
		 * and velocity flag for entity tracking.
		 */
		public Builder<T> setTrackingRange(int range) { return this; }
		public Builder<T> setUpdateInterval(int interval) { return this; }
		public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
		public EntityType<T> func_206830_a(String id) { return new EntityType<T>(factory, classification, width, height, immuneToFire); }
	}
}
