// Stand-in for the host's API (JEI): the part of JEI that finds the plugins and runs them.
package mezz.jei;

import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.common.io.ByteStreams;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaRecipeCategoryUid;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.ingredient.ICraftingGridHelper;
import mezz.jei.api.gui.ingredient.IGuiIngredient;
import mezz.jei.api.gui.ingredient.IGuiIngredientGroup;
import mezz.jei.api.gui.ingredient.IGuiItemStackGroup;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

/**
 * Call start() once the recipes are known (JEI does it when a world is joined). JEI's crafting
 * category is built in; other categories and recipes of JEI's own are added with addCategory/addRecipes.
 */
public final class JustEnoughItems
{
	public static final Map<ResourceLocation, IRecipeCategory<?>> CATEGORIES = new LinkedHashMap<>();
	public static final Map<ResourceLocation, List<Object>> RECIPES = new HashMap<>();
	public static final Map<ResourceLocation, List<IRecipeTransferHandler<?>>> HANDLERS = new HashMap<>();

	/**
	 * Every drawable handed out is this one empty object, so backgrounds, icons and textures draw
	 * nothing, unlike JEI.
	 */
	private static final IDrawable DRAWABLE = new IDrawable() {};
	private static final IDrawableBuilder BUILDER = new IDrawableBuilder()
	{
		public IDrawableBuilder setTextureSize(int width, int height) { return this; }
		public IDrawable build() { return DRAWABLE; }
	};
	private static final IGuiHelper GUI_HELPER = new IGuiHelper()
	{
		public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) { return DRAWABLE; }
		public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) { return BUILDER; }
		public ICraftingGridHelper createCraftingGridHelper(int craftInputSlot1) { return new GridHelper(craftInputSlot1); }
	};

	/** JEI's own crafting category: the output in slot 0, the 3x3 grid from slot 1. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static final IRecipeCategory<IRecipe<?>> CRAFTING = new IRecipeCategory<IRecipe<?>>()
	{
		private final ICraftingGridHelper grid = GUI_HELPER.createCraftingGridHelper(1);

		public ResourceLocation getUid() { return VanillaRecipeCategoryUid.CRAFTING; }
		public Class<? extends IRecipe<?>> getRecipeClass() { return (Class) IRecipe.class; }
		public String getTitle() { return "Crafting"; }
		public IDrawable getBackground() { return DRAWABLE; }
		public IDrawable getIcon() { return DRAWABLE; }

		public void setIngredients(IRecipe<?> recipe, IIngredients ingredients)
		{
			ingredients.setInputLists(VanillaTypes.ITEM, recipe.func_192400_c().stream().map(ingredient -> Arrays.asList(ingredient.func_193365_a())).collect(Collectors.toList()));
			ingredients.setOutput(VanillaTypes.ITEM, recipe.func_77571_b());
		}

		public void setRecipe(IRecipeLayout layout, IRecipe<?> recipe, IIngredients ingredients)
		{
			IGuiItemStackGroup stacks = layout.getItemStacks();
			stacks.init(0, false, 94, 18);
			for (int i = 0; i < 9; i++) stacks.init(1 + i, true, i % 3 * 18, i / 3 * 18);
			// Shaped recipes are laid out by input count alone, unlike JEI, which uses the shaped
			// recipe's width and height: a one-wide column of three inputs gets width 2 here and
			// lands in slots 1, 2 and 4, not 1, 4 and 7.
			grid.setInputs(stacks, ingredients.getInputs(VanillaTypes.ITEM));
			stacks.set(0, ingredients.getOutputs(VanillaTypes.ITEM).get(0));
		}
	};

	public static List<IModPlugin> start() throws Exception
	{
		CATEGORIES.clear();
		RECIPES.clear();
		HANDLERS.clear();
		addCategory(CRAFTING);
		List<IModPlugin> plugins = findPlugins();
		IJeiHelpers helpers = () -> GUI_HELPER;

		for (IModPlugin plugin : plugins)
			plugin.registerCategories(new IRecipeCategoryRegistration()
			{
				public void addRecipeCategories(IRecipeCategory<?>... categories) { Arrays.stream(categories).forEach(JustEnoughItems::addCategory); }
				public IJeiHelpers getJeiHelpers() { return helpers; }
			});

		for (IModPlugin plugin : plugins)
			plugin.registerRecipes(JustEnoughItems::addRecipes);

		for (IModPlugin plugin : plugins)
			plugin.registerRecipeTransferHandlers(new IRecipeTransferRegistration()
			{
				public <C extends Container> void addRecipeTransferHandler(IRecipeTransferHandler<C> handler, ResourceLocation uid) { HANDLERS.computeIfAbsent(uid, k -> new ArrayList<>()).add(handler); }
			});

		return plugins;
	}

	public static void addCategory(IRecipeCategory<?> category)
	{
		CATEGORIES.put(category.getUid(), category);
	}

	public static void addRecipes(Collection<?> recipes, ResourceLocation uid)
	{
		RECIPES.computeIfAbsent(uid, k -> new ArrayList<>()).addAll(recipes);
	}

	public static List<Object> getRecipes(ResourceLocation uid)
	{
		return RECIPES.getOrDefault(uid, Collections.emptyList());
	}

	/** What JEI builds to show one recipe: the category fills the ingredients and lays out its slots. */
	@SuppressWarnings("unchecked")
	public static <T> IRecipeLayout layout(ResourceLocation uid, T recipe)
	{
		IRecipeCategory<T> category = (IRecipeCategory<T>)CATEGORIES.get(uid);
		Ingredients ingredients = new Ingredients();
		Layout layout = new Layout();
		category.setIngredients(recipe, ingredients);
		category.setRecipe(layout, recipe, ingredients);
		return layout;
	}

	/** The "+" button: a handler for the open container is asked first without, then with doTransfer. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static IRecipeTransferError transfer(Container container, ResourceLocation uid, Object recipe, PlayerEntity player, boolean maxTransfer)
	{
		for (IRecipeTransferHandler handler : HANDLERS.getOrDefault(uid, Collections.emptyList()))
		{
			// A handler here also serves subclasses of its container class; JEI looks handlers up
			// by the container's exact class.
			if (handler.getContainerClass().isInstance(container))
			{
				IRecipeLayout layout = layout(uid, recipe);
				IRecipeTransferError error = handler.transferRecipe(container, layout, player, maxTransfer, false);
				return error != null ? error : handler.transferRecipe(container, layout, player, maxTransfer, true);
			}
		}

		return new IRecipeTransferError() {};
	}

	/** Plugins are the @JeiPlugin classes in the mods' roots (those holding META-INF/mods.toml). */
	private static List<IModPlugin> findPlugins() throws Exception
	{
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<String> names = new ArrayList<>();

		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml")))
		{
			if (url.getProtocol().equals("jar"))
			{
				JarURLConnection connection = (JarURLConnection)url.openConnection();
				connection.setUseCaches(false);

				try (JarFile jar = connection.getJarFile())
				{
					for (JarEntry entry : Collections.list(jar.entries()))
						if (entry.getName().endsWith(".class") && isPlugin(ByteStreams.toByteArray(jar.getInputStream(entry))))
							names.add(entry.getName());
				}
			}
			else
			{
				Path root = Paths.get(url.toURI()).getParent().getParent();

				try (Stream<Path> files = Files.walk(root))
				{
					for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList()))
						if (isPlugin(Files.readAllBytes(file)))
							names.add(root.relativize(file).toString().replace('\\', '/'));
				}
			}
		}

		List<IModPlugin> plugins = new ArrayList<>();

		for (String name : names)
		{
			Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), true, loader);

			if (type.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(type))
				plugins.add((IModPlugin)type.getDeclaredConstructor().newInstance());
		}

		return plugins;
	}

	private static boolean isPlugin(byte[] bytes)
	{
		// Plugins are found by searching raw class bytes for the annotation's type descriptor; JEI
		// takes them from Forge's annotation scan data instead.
		return new String(bytes, StandardCharsets.ISO_8859_1).contains("Lmezz/jei/api/JeiPlugin;");
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static class Ingredients implements IIngredients
	{
		private final Map<IIngredientType<?>, List> inputs = new HashMap<>(), outputs = new HashMap<>();

		public <T> void setInputLists(IIngredientType<T> type, List<List<T>> lists) { inputs.put(type, lists); }
		public <T> void setOutput(IIngredientType<T> type, T output) { outputs.put(type, Collections.singletonList(Collections.singletonList(output))); }
		public <T> List<List<T>> getInputs(IIngredientType<T> type) { return inputs.getOrDefault(type, Collections.emptyList()); }
		public <T> List<List<T>> getOutputs(IIngredientType<T> type) { return outputs.getOrDefault(type, Collections.emptyList()); }
	}

	private static class Slot<T> implements IGuiIngredient<T>
	{
		private final boolean input;
		private List<T> all = Collections.emptyList();

		Slot(boolean input) { this.input = input; }
		/**
		 * Always the first alternative; JEI cycles a slot's displayed ingredient through all of
		 * them over time.
		 */
		public T getDisplayedIngredient() { return all.isEmpty() ? null : all.get(0); }
		public List<T> getAllIngredients() { return all; }
		public boolean isInput() { return input; }
	}

	private static class Group<T> implements IGuiIngredientGroup<T>
	{
		private final Map<Integer, Slot<T>> slots = new TreeMap<>();

		/**
		 * The x and y positions are dropped; JEI keeps them to draw the slot.
		 */
		public void init(int index, boolean input, int x, int y) { slots.put(index, new Slot<>(input)); }
		public void set(int index, List<T> ingredients) { slots.get(index).all = ingredients == null ? Collections.emptyList() : new ArrayList<>(ingredients); }
		public Map<Integer, ? extends IGuiIngredient<T>> getGuiIngredients() { return slots; }
	}

	private static class ItemGroup extends Group<net.minecraft.item.ItemStack> implements IGuiItemStackGroup
	{
	}

	private static class Layout implements IRecipeLayout
	{
		private final ItemGroup items = new ItemGroup();
		private final Map<IIngredientType<?>, Group<?>> groups = new HashMap<>();

		public IGuiItemStackGroup getItemStacks() { return items; }

		@SuppressWarnings("unchecked")
		public <T> IGuiIngredientGroup<T> getIngredientsGroup(IIngredientType<T> type)
		{
			return type.getIngredientClass() == net.minecraft.item.ItemStack.class ? (IGuiIngredientGroup<T>)items : (IGuiIngredientGroup<T>)groups.computeIfAbsent(type, k -> new Group<>());
		}
	}

	/** Lays inputs of a width x width recipe into the 3x3 grid, row by row from craftInputSlot1. */
	private static class GridHelper implements ICraftingGridHelper
	{
		private final int craftInputSlot1;

		GridHelper(int craftInputSlot1) { this.craftInputSlot1 = craftInputSlot1; }

		public <T> void setInputs(IGuiIngredientGroup<T> group, List<List<T>> inputs)
		{
			int width = inputs.size() > 4 ? 3 : inputs.size() > 1 ? 2 : 1;

			for (int i = 0; i < inputs.size(); i++)
				group.set(craftInputSlot1 + i / width * 3 + i % width, inputs.get(i));
		}
	}
}
