/*
 * Answers a player's use by sending a text report on the world's daily schedule, and otherwise
 * acts as a thin block whose hitbox follows its stored direction. On use, the handler reads the
 * raw time and splits it into a day number and a tick within the 24000-tick cycle. It names the
 * current phase with getPhase and finds the nearest upcoming event by measuring forward from that
 * tick, wrapping into the next cycle. The tick constants are shared by getPhase and the event
 * search, but the printed schedule is literal text.
 */
package melvatro.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * ════════════════════════════════════════════════════════════
 *  KIRARI CALENDAR
 *
 *  Al usarlo lee el tiempo del mundo directamente y lo compara
 *  contra los ticks de eventos:
 *    13000 → Horda 1
 *    15000 → Escaramuza 1
 *    18000 → Horda 2 (máxima)
 *    20500 → Escaramuza 2
 *    23000 → Fin noche
 * ════════════════════════════════════════════════════════════
 */
public class CalendarBlock extends HorizontalDirectionalBlock {

    // ── Hitbox plana según orientación ─────────────────────────────
    private static final VoxelShape SHAPE_NORTH  = Block.m_49796_(1, 1, 15, 15, 15, 16);
    /**
     * Each shape is one unit thick on one horizontal axis and spans 1 to 15 on the other two.
     * SHAPE_NORTH sits at 15–16 on the third argument axis and SHAPE_SOUTH at 0–1, while WEST and
     * EAST mirror that on the first axis.
     */
    private static final VoxelShape SHAPE_SOUTH  = Block.m_49796_(1, 1,  0, 15, 15,  1);
    private static final VoxelShape SHAPE_WEST   = Block.m_49796_(15, 1,  1, 16, 15, 15);
    private static final VoxelShape SHAPE_EAST   = Block.m_49796_(0,  1,  1,  1, 15, 15);

    // Ticks constantes para los eventos del día
    private static final long NOON         =  6000L; // Mediodía del juego
    private static final long DUSK         = 12000L; // Atardecer
    private static final long HORDE_1      = 13000L; // Primera horda
    private static final long SKIRMISH     = 15000L; // Escaramuza 1
    private static final long MIDNIGHT     = 18000L; // Horda máxima
    private static final long SKIRMISH_2   = 20500L; // Escaramuza 2
    private static final long PRE_DAWN     = 23000L; // Pre-amanecer
    /**
     * Every event tick lies below this value. The use handler reduces world time modulo DAY_LENGTH
     * before comparing, and also lists it as the final event.
     */
    private static final long DAY_LENGTH   = 24000L; // Ciclo completo de Minecraft

    /**
     * NORTH is the default for f_54117_, which matches the fallback case in m_5940_.
     */
    public CalendarBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54117_);
    }

    /**
     * The placed state takes its f_54117_ value from the placement context. That value alone
     * decides which hitbox m_5940_ returns.
     */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_54117_, context.m_8125_().m_122424_());
    }

    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    @Override
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return 1.0F; }

    /**
     * SOUTH, WEST and EAST get their own shapes; any other value falls through to SHAPE_NORTH.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        return switch (state.m_61143_(f_54117_)) {
            case SOUTH -> SHAPE_SOUTH;
            case WEST  -> SHAPE_WEST;
            case EAST  -> SHAPE_EAST;
            default    -> SHAPE_NORTH;
        };
    }

    // ════════════════════════════════════════════════════════
    //  USO — Reporte cronológico desde tick real
    // ════════════════════════════════════════════════════════
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                 Player player, InteractionHand hand, BlockHitResult hit) {
        // When level.f_46443_ is set, the handler reports success without reading the time or
        // sending anything.
        if (level.f_46443_) return InteractionResult.SUCCESS;

        // Example: a raw time of 50000 gives day 50000 / 24000 + 1 = 3 and timeInDay 50000 % 24000
        // = 2000, which getPhase names as morning.
        long rawTime   = level.m_46468_();
        long day       = (rawTime / DAY_LENGTH) + 1L;
        long timeInDay = rawTime % DAY_LENGTH;
        String phase   = getPhase(timeInDay);

        // Calcular ticks hasta el próximo evento
        // Eventos ordenados cronológicamente, con el fin del día al final
        long[] events = { HORDE_1, SKIRMISH, MIDNIGHT, SKIRMISH_2, PRE_DAWN, DAY_LENGTH };
        // Entries line up by index with events, so adding or reordering an event needs the same
        // change in both arrays.
        String[] eventNames = {
            "§cHORDA §7(primera oleada)",
            "§eESCERAMUZA §7(refuerzo nocturno)",
            "§4HORDA MÁXIMA §7(medianoche)",
            "§eESCERAMUZA §7(segunda oleada)",
            "§aAmanecer inminente §7(mobs se queman)",
            "§aNUEVO DÍA"
        };

        // The loop picks the smallest forward distance, and a distance of zero or less is pushed
        // into the next cycle. Example: at timeInDay 2000 the first distance is 11000, which wins.
        // At 23500 only the DAY_LENGTH entry is close, at 500 ticks, so it covers the gap after
        // PRE_DAWN.
        long nextTicks  = DAY_LENGTH; // fallback = nuevo día al terminar las horas
        String nextName = "§aNuevo día";
        for (int i = 0; i < events.length; i++) {
            long diff = events[i] - timeInDay;
            if (diff <= 0) diff += DAY_LENGTH; // ya pasó hoy → próximo día
            if (diff < nextTicks) { nextTicks = diff; nextName = eventNames[i]; }
        }

        // Ticks are turned into minutes and seconds at 20 ticks per second, with the remainder
        // truncated. Example: 11000 ticks is 550 s, shown as 9m 10s.
        long minLeft = (nextTicks / 20) / 60;
        long secLeft = (nextTicks / 20) % 60;

        // ── Pantalla cronológica ──────────────────────
        player.m_213846_(
            Component.m_237113_("§8╔═══════════════════════════════╗"));
        player.m_213846_(
            Component.m_237113_("§8║ §6Nekomata-OS §8║ §fReporte Cronológico §8║"));
        player.m_213846_(
            Component.m_237113_("§8╠═══════════════════════════════╣"));
        player.m_213846_(
            Component.m_237113_("§8║ §7Día: §e" + day + "  §7Fase: " + phase));
        player.m_213846_(
            Component.m_237113_("§8║ §7Tick: §f" + timeInDay + " §8/ 24000"));
        player.m_213846_(
            Component.m_237113_("§8╠═══════════════════════════════╣"));
        player.m_213846_(
            Component.m_237113_("§8║ §7Próximo evento: " + nextName));
        player.m_213846_(
            Component.m_237113_("§8║ §7Faltan: §c" + minLeft + "m " + secLeft + "s"));
        player.m_213846_(
            Component.m_237113_("§8╠═══════════════════════════════╣"));
        player.m_213846_(
            Component.m_237113_("§8║ §7Horario del día:"));
        // These times are fixed strings that use the same minute:second conversion from tick 0,
        // for example 13000 ticks as 10:50. They do not read the constants, so changing a constant
        // also means editing the matching line here.
        player.m_213846_(
            Component.m_237113_("§8║  §a00:00 §8→ §7Amanecer         §8(tick 0)"));
        player.m_213846_(
            Component.m_237113_("§8║  §e05:00 §8→ §7Mediodía         §8(tick 6000)"));
        player.m_213846_(
            Component.m_237113_("§8║  §610:50 §8→ §7Atardecer        §8(tick 13000)"));
        player.m_213846_(
            Component.m_237113_("§8║  §c10:50 §8→ §cPrimera Horda    §8(tick 13000)"));
        player.m_213846_(
            Component.m_237113_("§8║  §e12:30 §8→ §eEscaramuza       §8(tick 15000)"));
        player.m_213846_(
            Component.m_237113_("§8║  §415:00 §8→ §4Horda Máxima     §8(tick 18000)"));
        player.m_213846_(
            Component.m_237113_("§8║  §e17:05 §8→ §eEscaramuza 2     §8(tick 20500)"));
        player.m_213846_(
            Component.m_237113_("§8║  §a19:10 §8→ §7Pre-Amanecer     §8(tick 23000)"));
        player.m_213846_(
            Component.m_237113_("§8╚═══════════════════════════════╝"));
        player.m_213846_(
            Component.m_237113_("§8[§6NSD§8] §fMantente alerta, Comandante."));

        return InteractionResult.SUCCESS;
    }

    /**
     * The thresholds are tested in ascending order and the first match wins. Example: t = 12500
     * fails the NOON and DUSK tests and returns the dusk phase. Anything from PRE_DAWN up to 23999
     * reaches the final return.
     */
    private String getPhase(long t) {
        if (t < NOON)       return "§aDía §7(mañana)";
        if (t < DUSK)       return "§eDía §7(tarde)";
        if (t < HORDE_1)    return "§6Atardecer §7(precaución)";
        if (t < SKIRMISH)   return "§cNoche §7— §cPRIMERA HORDA";
        if (t < MIDNIGHT)   return "§eNoche §7— §eEscaramuza activa";
        if (t < SKIRMISH_2) return "§4Medianoche §7— §4HORDA MÁXIMA";
        if (t < PRE_DAWN)   return "§eNoche §7— §eEscaramuza 2";
        return                     "§6Pre-Amanecer §7(mobs debilitándose)";
    }
}
