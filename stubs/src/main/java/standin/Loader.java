// The stand-in's mod loader, doing Forge's part: reads each mods.toml, builds the mods, and posts the loading events.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Loader {
    /** The folders that the mods were loaded from, with their assets and data. */
    public static final List<Path> MOD_ROOTS = new ArrayList<>();
    /** On the client: each entity type's renderer, its model layers baked. */
    public static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static final Map<String, Map<ModConfig.Type, ForgeConfigSpec>> CONFIGS = new LinkedHashMap<>();
    private static final List<IEventBus> MOD_BUSES = new ArrayList<>();

    private Loader() {
    }

    /** Loads the mods on the class path, once a JVM, on the given side; each call reads the configs from gameDir/config. */
    @SuppressWarnings("unchecked")
    public static synchronized void load(Dist dist, Path gameDir) throws Exception {
        if (MOD_BUSES.isEmpty()) {
            FMLEnvironment.dist = dist;
            ForgeRegistries.BLOCKS.getValues(); // the game's registries are made first, in their order
            for (URL url : Collections.list(Loader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                Path root = Path.of(url.toURI()).getParent().getParent();
                MOD_ROOTS.add(root);
                List<Class<?>> classes = new ArrayList<>();
                for (Path file : find(root, "**.class")) {
                    String name = root.relativize(file).toString().replace('/', '.');
                    try {
                        classes.add(Class.forName(name.substring(0, name.length() - 6), false, Loader.class.getClassLoader()));
                    } catch (LinkageError | ClassNotFoundException e) {
                        // a class that cannot load here is no mod class
                    }
                }
                for (Config mod : new TomlParser().parse(url).<List<Config>>get("mods")) {
                    constructMod(mod.get("modId"), classes, dist);
                }
                // Only en_us files are read, once, into one shared map; the game loads the
                // selected language from resource packs.
                for (Path lang : find(root, "assets/*/lang/en_us.json")) {
                    try (Reader reader = Files.newBufferedReader(lang)) {
                        Language.TRANSLATIONS.putAll(new Gson().fromJson(reader, Map.class));
                    }
                }
            }
            for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistry.BY_KEY.values())) {
                postToMods(new RegisterEvent(registry));
            }
            postToMods(new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            // No client setup or later lifecycle events follow, though Forge fires them after
            // common setup.
            postToMods(new FMLCommonSetupEvent());
            if (dist == Dist.CLIENT) {
                createRenderers();
            }
        }
        for (var entry : CONFIGS.entrySet()) {
            for (var config : entry.getValue().entrySet()) {
                // Server configs are read from here too, where Forge reads them per world; a
                // missing file counts as empty and is not written with defaults.
                Path file = gameDir.resolve("config").resolve(entry.getKey() + "-" + config.getKey().name().toLowerCase() + ".toml");
                config.getValue().setConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
            }
        }
    }

    private static void constructMod(String modId, List<Class<?>> classes, Dist dist) throws Exception {
        IEventBus modBus = new EventBus();
        MOD_BUSES.add(modBus);
        new FMLJavaModLoadingContext(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                type.getDeclaredConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // An empty modid matches no mod here; Forge gives such a subscriber the mod declared
            // in its jar.
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        CONFIGS.put(modId, new LinkedHashMap<>(ModLoadingContext.get().configs));
        ModLoadingContext.get().configs.clear();
    }

    /** The files under a mod's root whose path from it matches the glob. */
    static List<Path> find(Path root, String glob) throws IOException {
        PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + glob);
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(file -> matcher.matches(root.relativize(file))).toList();
        }
    }

    private static void createRenderers() {
        var layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        postToMods(layers);
        Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();
        // Only this vanilla layer is baked beside the mods' layers; the game bakes all of them.
        roots.put(ModelLayers.f_171162_, LayerDefinition.m_171565_(HumanoidModel.createMesh(), 64, 64));
        layers.layers.forEach((location, definition) -> roots.put(location, definition.get()));
        var renderers = new EntityRenderersEvent.RegisterRenderers();
        postToMods(renderers);
        var context = new EntityRendererProvider.Context(new EntityModelSet(roots));
        renderers.renderers.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
    }

    private static void postToMods(Event event) {
        // Posts to each mod bus in turn on this thread; Forge dispatches common setup to mods in
        // parallel.
        MOD_BUSES.forEach(bus -> bus.post(event));
    }
}
