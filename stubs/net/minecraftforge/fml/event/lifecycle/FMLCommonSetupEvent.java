// Stand-in for Forge 47, not Forge's code: only what the mod uses.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

/**
 * Runs the work at once and returns nothing, while Forge queues it and returns a future.
 */
public class FMLCommonSetupEvent extends Event {
    public void enqueueWork(Runnable work) { work.run(); }
}
