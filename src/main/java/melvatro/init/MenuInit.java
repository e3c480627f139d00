/*
 * Registers three menu types in the melvatro namespace through IForgeMenuType.create. Its factory
 * receives a window id, the player inventory and a network buffer, so each menu class needs a
 * constructor of that shape for its method reference to compile.
 */
package melvatro.init;

import melvatro.world.inventory.CentrifugeMenu;
import melvatro.world.inventory.NukeArmingMenu;
import melvatro.world.inventory.NukeMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class MenuInit {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "melvatro");

    public static final RegistryObject<MenuType<NukeMenu>> NUKE_MENU = MENUS.register("nuke_menu", () -> IForgeMenuType.create(NukeMenu::new));

    public static final RegistryObject<MenuType<NukeArmingMenu>> NUKE_ARMING_MENU = MENUS.register("nuke_arming_menu", () -> IForgeMenuType.create(NukeArmingMenu::new));

    public static final RegistryObject<MenuType<CentrifugeMenu>> CENTRIFUGE_MENU = MENUS.register("centrifuge_menu", 
            () -> IForgeMenuType.create(CentrifugeMenu::new));
}
