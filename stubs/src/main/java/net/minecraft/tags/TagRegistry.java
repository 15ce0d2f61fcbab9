// Stand-in for the host's API (Minecraft 1.16 / Forge): only what the mod calls.
package net.minecraft.tags;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;

/**
 * The tags of one kind (blocks, items, fluids). Named tags are handed out before binding and
 * filled by bind(); bindAll() reads data/<ns>/tags/<folder>/*.json from the classpath.
 */
public class TagRegistry<T>
{
	private static final List<TagRegistry<?>> ALL = new ArrayList<>();

	private final String folder;
	private final Function<ResourceLocation, T> lookup;
	private final Map<ResourceLocation, NamedTag<T>> tags = new LinkedHashMap<>();

	public TagRegistry(String folder, Function<ResourceLocation, T> lookup)
	{
		this.folder = folder;
		this.lookup = lookup;
		ALL.add(this);
	}

	/**
	 * A tag handed out before bind() simply reads as empty; the host's throws
	 * IllegalStateException when used before binding.
	 */
	public synchronized ITag.INamedTag<T> func_232937_a_(String id)
	{
		ResourceLocation name = new ResourceLocation(id);
		NamedTag<T> tag = tags.get(name);
		if (tag == null) tags.put(name, tag = new NamedTag<T>(name));
		return tag;
	}

	public ITag.INamedTag<T> createOptional(ResourceLocation name) { return func_232937_a_(name.toString()); }

	public synchronized ITag<T> func_199910_a(ResourceLocation name)
	{
		NamedTag<T> tag = tags.get(name);
		return tag == null ? new NamedTag<T>(name) : tag;
	}

	public synchronized Map<ResourceLocation, ITag<T>> func_241833_a() { return Collections.<ResourceLocation, ITag<T>>unmodifiableMap(tags); }

	public synchronized Set<ResourceLocation> getOwningTags(T element)
	{
		Set<ResourceLocation> out = new LinkedHashSet<>();
		for (NamedTag<T> tag : tags.values()) if (tag.values.contains(element)) out.add(tag.name);
		return out;
	}

	/** Sets the members of every tag from the JSON definitions, keyed by tag name. */
	public synchronized void bind(Map<ResourceLocation, List<JsonObject>> definitions)
	{
		Map<ResourceLocation, Set<T>> resolved = new TreeMap<>();
		for (ResourceLocation name : definitions.keySet()) resolve(name, definitions, resolved, new HashSet<ResourceLocation>());
		for (NamedTag<T> tag : tags.values()) tag.values.clear();
		for (Map.Entry<ResourceLocation, Set<T>> e : resolved.entrySet())
		{
			NamedTag<T> tag = tags.get(e.getKey());
			if (tag == null) tags.put(e.getKey(), tag = new NamedTag<T>(e.getKey()));
			tag.values.addAll(e.getValue());
		}
	}

	private Set<T> resolve(ResourceLocation name, Map<ResourceLocation, List<JsonObject>> defs, Map<ResourceLocation, Set<T>> done, Set<ResourceLocation> visiting)
	{
		Set<T> out = done.get(name);
		if (out != null) return out;
		out = new LinkedHashSet<>();
		// A reference back into a tag still being resolved adds nothing, and an undefined tag
		// resolves empty; the host fails such tags.
		if (!visiting.add(name) || !defs.containsKey(name)) return out;
		for (JsonObject json : defs.get(name))
		{
			// Earlier files for the same name come first in classpath root order, not data-pack
			// order, so that order decides what replace clears.
			if (json.has("replace") && json.get("replace").getAsBoolean()) out.clear();
			JsonArray values = json.has("values") ? json.getAsJsonArray("values") : new JsonArray();
			for (JsonElement v : values)
			{
				// The required flag of object entries is never read: every missing entry is
				// skipped as if optional.
				String id = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
				if (id.startsWith("#")) out.addAll(resolve(new ResourceLocation(id.substring(1)), defs, done, visiting));
				else
				{
					T element = lookup.apply(new ResourceLocation(id));
					if (element != null) out.add(element);
				}
			}
		}
		done.put(name, out);
		return out;
	}

	/** Binds the block, item and fluid tags from every data/<ns>/tags/<folder>/ JSON file on the classpath. */
	public static void bindAll()
	{
		// The vanilla entries must be registered before names are resolved.
		java.util.Objects.requireNonNull(net.minecraft.block.Blocks.field_150350_a);
		java.util.Objects.requireNonNull(net.minecraft.item.Items.field_190931_a);
		java.util.Objects.requireNonNull(net.minecraft.fluid.Fluids.field_204541_a);
		BlockTags.getCollection();
		ItemTags.getCollection();
		FluidTags.getCollection();
		Map<String, Map<ResourceLocation, List<JsonObject>>> byFolder = new LinkedHashMap<>();
		for (TagRegistry<?> registry : ALL) byFolder.put(registry.folder, new LinkedHashMap<ResourceLocation, List<JsonObject>>());
		for (Map.Entry<String, URL> file : findTagFiles())
		{
			String[] parts = file.getKey().split("/", 5); // data, ns, tags, folder, path.json
			Map<ResourceLocation, List<JsonObject>> defs = byFolder.get(parts[3]);
			if (defs == null) continue;
			ResourceLocation name = new ResourceLocation(parts[1], parts[4].substring(0, parts[4].length() - 5));
			try (InputStream in = file.getValue().openStream())
			{
				JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				defs.computeIfAbsent(name, k -> new ArrayList<JsonObject>()).add(json);
			}
			catch (IOException | RuntimeException e)
			{
				// One unreadable file stops the whole bind, where the host logs it and loads the
				// rest.
				throw new RuntimeException("Couldn't read tag " + name + " from " + file.getValue(), e);
			}
		}
		for (TagRegistry<?> registry : ALL) registry.bind(byFolder.get(registry.folder));
	}

	/** ("data/ns/tags/folder/path.json", URL) for every such file in the classpath directories and jars; one path may come from several roots. */
	private static List<Map.Entry<String, URL>> findTagFiles()
	{
		List<Map.Entry<String, URL>> out = new ArrayList<>();
		Set<String> roots = new LinkedHashSet<>();
		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) if (!entry.isEmpty()) roots.add(new File(entry).getAbsolutePath());
		try
		{
			ClassLoader loader = TagRegistry.class.getClassLoader();
			for (Enumeration<URL> e = loader.getResources("data"); e.hasMoreElements();)
			{
				URL url = e.nextElement();
				if ("file".equals(url.getProtocol())) roots.add(new File(url.toURI()).getParentFile().getAbsolutePath());
				else if ("jar".equals(url.getProtocol())) roots.add(new File(new URL(url.getPath().substring(0, url.getPath().indexOf("!/"))).toURI()).getAbsolutePath());
			}
		}
		catch (Exception e)
		{
			// The class path entries above are enough.
		}
		for (String root : roots)
		{
			File f = new File(root);
			try
			{
				if (f.isDirectory()) scanDir(new File(f, "data"), "data", out);
				else if (f.isFile() && root.endsWith(".jar"))
				{
					try (JarFile jar = new JarFile(f))
					{
						for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();)
						{
							String n = e.nextElement().getName();
							if (isTagFile(n)) out.add(new java.util.AbstractMap.SimpleEntry<String, URL>(n, new URL("jar:" + f.toURI().toURL() + "!/" + n)));
						}
					}
				}
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
		return out;
	}

	private static void scanDir(File dir, String path, List<Map.Entry<String, URL>> out) throws IOException
	{
		File[] files = dir.listFiles();
		if (files == null) return;
		for (File f : files)
		{
			String p = path + "/" + f.getName();
			if (f.isDirectory()) scanDir(f, p, out);
			else if (isTagFile(p)) out.add(new java.util.AbstractMap.SimpleEntry<String, URL>(p, f.toURI().toURL()));
		}
	}

	private static boolean isTagFile(String path)
	{
		String[] parts = path.split("/", 5);
		return parts.length == 5 && parts[0].equals("data") && parts[2].equals("tags") && path.endsWith(".json");
	}

	static class NamedTag<T> implements ITag.INamedTag<T>
	{
		final ResourceLocation name;
		final Set<T> values = new LinkedHashSet<>();

		NamedTag(ResourceLocation name)
		{
			this.name = name;
		}

		@Override
		public ResourceLocation func_230234_a_() { return name; }

		@Override
		public boolean func_230235_a_(T element) { return values.contains(element); }

		@Override
		public List<T> func_230236_b_() { return new ArrayList<T>(values); }

		@Override
		public String toString() { return "NamedTag[" + name + "]"; }
	}
}
