/*
 * Wires the mod into Forge at load time. The constructor hands each deferred register to the mod
 * event bus and attaches three setup listeners, and two nested subscriber classes are picked up
 * through their annotations. Work then follows the loading phases: common setup queues network
 * message registration, and creative-tab building places items into three vanilla tabs. Client
 * setup binds a render layer and the menu screens, and separate mod-bus events supply entity
 * attributes, a model layer and the entity renderers. The two Nekomata entity types get their
 * attribute builders and renderers here from the classes that define them.
 */
package melvatro;

import com.mojang.logging.LogUtils;

import melvatro.client.NukeMissileModel;
import melvatro.client.NukeMissileRenderer;
import melvatro.client.gui.CentrifugeScreen;
import melvatro.client.gui.NukeArmingScreen;
import melvatro.client.gui.NukeScreen;
import melvatro.init.BlockInit;
import melvatro.init.ItemInit;
import melvatro.init.MenuInit;
import melvatro.init.ModBlockEntities;
import melvatro.init.ModEffects;
import melvatro.init.ModEntities;
import melvatro.network.ModMessages;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MelvaTro.MODID)
public class MelvaTro {
    public static final String MODID = "melvatro";
    private static final Logger LOGGER = LogUtils.getLogger();

    public MelvaTro() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Deferred registers only take effect once they are attached to the mod bus, and that has
        // to happen here during construction, before the registry events fire.
        BlockInit.BLOCKS.register(modEventBus);
        ItemInit.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        MenuInit.MENUS.register(modEventBus);
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModEffects.EFFECTS.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreative);
        modEventBus.addListener(this::clientSetup);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // enqueueWork defers ModMessages.register to the main thread after the parallel setup
        // phase, so it does not run concurrently with other mods' setup.
        event.enqueueWork(ModMessages::register);
    }

    /**
     * Runs once for each creative tab being built. Each matching block appends its items in the
     * order written, and a tab that matches none of the three keys gets nothing from this mod.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.m_246326_(ItemInit.SURVIVAL_KNIFE.get());
            event.m_246326_(ItemInit.SUPPORT_RADIO.get());
            event.m_246326_(ItemInit.SOLID_HAMMER.get());
            event.m_246326_(ItemInit.NEKOMA01_DETONATOR.get());
            event.m_246326_(ItemInit.NUKE_MISSILE_ITEM.get());
            event.m_246326_(ItemInit.NUKE_PART_0_ITEM.get());
            event.m_246326_(ItemInit.NUKE_PART_1_ITEM.get());
            event.m_246326_(ItemInit.NUKE_PART_2_ITEM.get());
            event.m_246326_(ItemInit.NUKE_PART_3_ITEM.get());
            event.m_246326_(ItemInit.NUKE_BLOCK_ITEM.get());
            event.m_246326_(ItemInit.RADIOACTIVE_BLOCK_ITEM.get());
            event.m_246326_(ItemInit.CENTRIFUGE_ITEM.get()); 
        }
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246326_(ItemInit.RAW_URANIUM.get());
            event.m_246326_(ItemInit.URANIUM_INGOT.get());
            event.m_246326_(ItemInit.YELLOWCAKE.get());
            event.m_246326_(ItemInit.ENRICHED_URANIUM.get());
            event.m_246326_(ItemInit.URANIUM_ORE_ITEM.get());
            event.m_246326_(ItemInit.YELLOWCAKE_ORE_ITEM.get());
            event.m_246326_(ItemInit.RAW_COBALT.get());
            event.m_246326_(ItemInit.COBALT_INGOT.get());
            event.m_246326_(ItemInit.COBALT_YELLOWCAKE.get()); 
            event.m_246326_(ItemInit.COBALT_64.get());
            event.m_246326_(ItemInit.COBALT_ORE_ITEM.get());
            event.m_246326_(ItemInit.ENRICHED_URANIUM_BLOCK_ITEM.get());
        }
        if (event.getTabKey() == CreativeModeTabs.f_256791_) {
            event.m_246326_(ItemInit.KIRARA_BLESSING_ITEM.get());
            event.m_246326_(ItemInit.CALENDAR_BLOCK_ITEM.get()); 
        }
    }

    public void clientSetup(final FMLClientSetupEvent event) {
        // Render-layer and screen binding run inside enqueueWork so they execute on the main
        // client thread instead of the parallel setup thread.
        event.enqueueWork(() -> {
            // NUKE_PART_3 is the only block given a render layer here.
            ItemBlockRenderTypes.setRenderLayer(BlockInit.NUKE_PART_3.get(), RenderType.m_110466_());
            // Each menu type is paired with a factory that builds its screen from the menu, the
            // player inventory and the title. A menu type left out here would get no screen on the
            // client.
            MenuScreens.m_96206_(MenuInit.NUKE_MENU.get(), (menu, inventory, title) -> new NukeScreen(menu, inventory, title));
            MenuScreens.m_96206_(MenuInit.NUKE_ARMING_MENU.get(), (menu, inventory, title) -> new NukeArmingScreen(menu, inventory, title));
            MenuScreens.m_96206_(MenuInit.CENTRIFUGE_MENU.get(), (menu, inventory, title) -> new CentrifugeScreen(menu, inventory, title));
        });
    }

    /**
     * Subscribed on both sides, because attributes are needed wherever the entities exist,
     * including a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEventBusEvents {
        @SubscribeEvent
        public static void entityAttributes(EntityAttributeCreationEvent event) {
            // Aseguramos que el soldado y el aliado tengan sus atributos (vida, ataque, etc) registrados
            event.put(ModEntities.NEKOMATA_SOLDIER.get(), NekomataSoldier.createAttributes().m_22265_());
            // Each put pairs an entity type with the finished builder from that class's static
            // createAttributes. A living entity type left out here would have no attribute map
            // when spawned.
            event.put(ModEntities.NEKOMATA_ALLY.get(), NekomataAlly.createAttributes().m_22265_());
        }
    }

    /**
     * Dist.CLIENT limits this class to the physical client, so the client-only model and renderer
     * classes are never loaded on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
            event.registerLayerDefinition(ModModelLayers.NUKE_MISSILE, NukeMissileModel::createBodyLayer);
        }

        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The soldier gets the renderer that picks among numbered skins, while the ally's
            // renderer always uses one texture.
            event.registerEntityRenderer(ModEntities.NEKOMATA_SOLDIER.get(), NekomataSoldierRenderer::new);
            // Renderizador del aliado de élite
            event.registerEntityRenderer(ModEntities.NEKOMATA_ALLY.get(), NekomataEliteRenderer::new);
            event.registerEntityRenderer(ModEntities.NUKE_MISSILE.get(), NukeMissileRenderer::new);
        }
    }
}
