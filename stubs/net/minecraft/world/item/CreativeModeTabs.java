// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    private static final ResourceKey<Registry<CreativeModeTab>> TABS = ResourceKey.registry("creative_mode_tab");
    public static final ResourceKey<CreativeModeTab> f_256797_ = ResourceKey.m_135785_(TABS, new ResourceLocation("combat"));
    public static final ResourceKey<CreativeModeTab> f_256968_ = ResourceKey.m_135785_(TABS, new ResourceLocation("ingredients"));
    public static final ResourceKey<CreativeModeTab> f_256791_ = ResourceKey.m_135785_(TABS, new ResourceLocation("functional_blocks"));

    /** Host-internal: the tabs whose contents are built. */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256797_, f_256968_, f_256791_);
}
