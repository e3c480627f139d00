/*
 * Runs the mod loader once and checks what the mod sets up. This covers how many of its own
 * entries each registry holds, the network channel, creative tab contents, entity attributes, menu
 * screens, a render layer and the missile model layer. It also covers entity renderers, event
 * subscribers and the two commands.
 */
package melvatro;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import melvatro.client.NukeMissileRenderer;
import melvatro.events.BlessingEventHandler;
import melvatro.events.NekomataHordeEvents;
import melvatro.events.ZombieEvolutionEvent;
import melvatro.init.BlockInit;
import melvatro.init.MenuInit;
import melvatro.init.ModEntities;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

import org.junit.jupiter.api.Test;

class LoadTest {
    /**
     * Counts the registry keys whose namespace is the mod's ID, so vanilla entries don't count.
     */
    private static long ours(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals(MelvaTro.MODID)).count();
    }

    @Test
    void loaderFillsRegistersTabsScreensRenderersAndCommands() throws Exception {
        assertInstanceOf(MelvaTro.class, Launcher.load());

        // The expected counts, in order: 13 blocks, 28 items, 2 block entity types, 3 menu types,
        // 3 entity types and 3 effects. Adding or removing any registration changes them.
        assertEquals(List.of(13L, 28L, 2L, 3L, 3L, 3L), List.of(ours(ForgeRegistries.BLOCKS), ours(ForgeRegistries.ITEMS),
                ours(ForgeRegistries.BLOCK_ENTITY_TYPES), ours(ForgeRegistries.MENU_TYPES), ours(ForgeRegistries.ENTITY_TYPES),
                ours(ForgeRegistries.MOB_EFFECTS)));
        // The channel that ModMessages.register creates under the name "messages".
        assertNotNull(NetworkRegistry.CHANNELS.get(new ResourceLocation(MelvaTro.MODID, "messages")));
        // The number of entries the mod adds to three creative tabs: 12, 12 and 2.
        assertEquals(List.of(12, 12, 2), List.of(Launcher.TABS.get(CreativeModeTabs.f_256797_).size(),
                Launcher.TABS.get(CreativeModeTabs.f_256968_).size(), Launcher.TABS.get(CreativeModeTabs.f_256791_).size()));
        assertNotNull(DefaultAttributes.get(ModEntities.NEKOMATA_SOLDIER.get()));
        assertNotNull(DefaultAttributes.get(ModEntities.NEKOMATA_ALLY.get()));
        assertTrue(MenuScreens.SCREENS.keySet().containsAll(List.of(MenuInit.NUKE_MENU.get(), MenuInit.NUKE_ARMING_MENU.get(), MenuInit.CENTRIFUGE_MENU.get())));
        // The NUKE_PART_3 block must be mapped to the same render type object that
        // RenderType.m_110466_() returns.
        assertSame(RenderType.m_110466_(), ItemBlockRenderTypes.LAYERS.get(BlockInit.NUKE_PART_3.get()));
        assertTrue(EntityRendererProvider.Context.LAYERS.containsKey(ModModelLayers.NUKE_MISSILE));
        assertInstanceOf(NekomataSoldierRenderer.class, Launcher.RENDERERS.get(ModEntities.NEKOMATA_SOLDIER.get()));
        assertInstanceOf(NekomataEliteRenderer.class, Launcher.RENDERERS.get(ModEntities.NEKOMATA_ALLY.get()));
        assertInstanceOf(NukeMissileRenderer.class, Launcher.RENDERERS.get(ModEntities.NUKE_MISSILE.get()));
        assertTrue(Launcher.SUBSCRIBERS.containsAll(List.of(HordeManager.class, PatrolManager.class, ZombieAIHandler.class,
                BlessingEventHandler.class, NekomataHordeEvents.class, ZombieEvolutionEvent.class,
                MelvaTro.ModEventBusEvents.class, MelvaTro.ClientModEvents.class)));
        // The command root must hold exactly these two names, so any other registered command
        // fails the test.
        assertEquals(Set.of("nz_spawn", "nz_stop"), Launcher.COMMANDS.getRoot().getChildren().keySet());
    }
}
