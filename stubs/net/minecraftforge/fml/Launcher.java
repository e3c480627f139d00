// Launcher of the host stand-in, not Forge's or the game's code: loads the mod as the loader does and plays a world.
package net.minecraftforge.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class Launcher {
    public static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    public static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TABS = new LinkedHashMap<>();
    public static final Map<net.minecraft.world.entity.EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
    private static Object mod;

    /**
     * Once per JVM: finds the @Mod class and the @Mod.EventBusSubscriber classes among the compiled classes,
     * builds the mod, fires the registry events (blocks, then items, then the rest), attribute creation, common
     * and client setup, the creative tabs, layer definitions and renderers, and the commands.
     */
    public static synchronized Object load() throws Exception {
        if (mod != null) return mod;
        for (String c : List.of("net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
                "net.minecraft.world.entity.EntityType", "net.minecraft.world.effect.MobEffects")) {
            Class.forName(c);
        }
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Class<?> modClass = null;
        for (Class<?> c : compiledClasses()) {
            // Any class carrying @Mod counts as the mod, and if several do, the last one walked
            // wins; Forge instead finds mods through their mods.toml metadata.
            if (c.isAnnotationPresent(Mod.class)) modClass = c;
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
                SUBSCRIBERS.add(c);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class among the compiled classes");
        mod = modClass.getConstructor().newInstance();
        for (ForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS)) {
            modBus.post(new RegisterEvent(r));
        }
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new FMLCommonSetupEvent());
        // Common and client setup both fire in one process, one after the other, while Forge fires
        // client setup only on a physical client.
        modBus.post(new FMLClientSetupEvent());
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
            List<ItemStack> contents = new ArrayList<>();
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, contents));
            TABS.put(tab, contents);
        }
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        EntityRendererProvider.Context context = new EntityRendererProvider.Context();
        EntityRenderersEvent.RegisterRenderers.PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
        // Commands are registered once at load, whereas Forge fires this event each time a server
        // builds its command tree, reloads included.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
        return mod;
    }

    private static List<Class<?>> compiledClasses() throws Exception {
        Path root = Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                String name = root.relativize(p).toString().replace('\\', '/');
                if (!name.endsWith(".class") || name.startsWith("net/minecraft") || name.startsWith("com/mojang")) continue;
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
            }
        }
        return classes;
    }

    /** An overworld with its stone floor and one operator player standing on it at 0.5, 1, 0.5. */
    public static ServerPlayer newWorld() {
        ServerLevel level = new MinecraftServer().m_129783_();
        ServerPlayer player = new ServerPlayer(level);
        player.permissionLevel = 4;
        player.m_7678_(0.5, 1, 0.5, 0, 0);
        level.m_7967_(player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        load();
        for (ForgeRegistry<?> r : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES,
                ForgeRegistries.MENU_TYPES, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS)) {
            List<?> ids = r.getKeys().stream().filter(k -> !k.m_135827_().equals("minecraft")).toList();
            System.out.println("registered " + ids.size() + ": " + ids);
        }
        TABS.forEach((tab, items) -> System.out.println("tab " + tab.m_135782_() + ": " + items));
        System.out.println("commands: " + COMMANDS.getRoot().getChildren().keySet());
        ServerPlayer player = newWorld();
        ServerLevel level = player.m_284548_();
        System.out.println("World ready. '/command' runs a command as the player, 'tick N' runs N ticks.");
        int chat = 0, titles = 0, actionBar = 0;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            try {
                if (line.startsWith("/")) {
                    COMMANDS.execute(line.substring(1), player.m_20203_());
                } else if (line.startsWith("tick")) {
                    int n = line.length() > 4 ? Integer.parseInt(line.substring(4).trim()) : 1;
                    for (int i = 0; i < n; i++) level.tick();
                } else if (!line.isEmpty()) {
                    System.out.println("? '/command' or 'tick N'");
                }
            } catch (CommandSyntaxException | NumberFormatException e) {
                System.out.println("error: " + e.getMessage());
            }
            for (; titles < player.f_8906_.titles.size(); titles++) System.out.println("[title] " + player.f_8906_.titles.get(titles));
            for (; chat < player.chat.size(); chat++) System.out.println("[chat] " + player.chat.get(chat));
            for (; actionBar < player.actionBar.size(); actionBar++) System.out.println("[action bar] " + player.actionBar.get(actionBar));
        }
    }
}
