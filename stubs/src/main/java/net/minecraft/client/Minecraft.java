// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.client;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.resources.IReloadableResourceManager;
import net.minecraft.resources.SimpleReloadableResourceManager;
import net.minecraftforge.client.model.ModelLoader;

public class Minecraft
{
	private static Minecraft instance;

	/** The client's player and world; set by whoever starts the client side. */
	public PlayerEntity field_71439_g;
	public ClientWorld field_71441_e;
	public final PlayerController field_71442_b = new PlayerController();
	public Screen field_71462_r;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameSettings field_71474_y = new GameSettings();
	public final MouseHelper field_71417_B = new MouseHelper();
	private final TextureManager textureManager = new TextureManager();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();
	private final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
	private final MainWindow window = new MainWindow();

	/** The one client instance, made on first use. */
	public static synchronized Minecraft func_71410_x()
	{
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	public TextureManager func_110434_K() { return this.textureManager; }

	public ItemRenderer func_175599_af() { return this.itemRenderer; }

	public BlockColors func_184125_al() { return this.blockColors; }

	/** The item tints, as the item colour event left them. */
	public ItemColors getItemColors() { return this.itemColors; }

	public IReloadableResourceManager func_195551_G() { return this.resourceManager; }

	public MainWindow func_228018_at_() { return this.window; }

	/** Opens a screen (null closes the current one), initialising it at the window's GUI size (854x480 at scale 2). */
	public void func_147108_a(Screen screen)
	{
		this.field_71462_r = screen;
		if (screen != null) screen.func_231158_b_(this, 427, 240);
	}

	/** Reloads resources: a new model loader, then every reload listener runs now, on this thread. */
	public CompletableFuture<Void> func_213237_g()
	{
		new ModelLoader(this.resourceManager);
		this.resourceManager.reloadListeners();
		return CompletableFuture.completedFuture(null);
	}

	/** Gives the game window the mouse back; nothing to grab here. */
	public void func_213228_a(boolean focused) {}
}
