// Stand-in for Minecraft 1.20.1, not the game's code: only what the mod uses.
package net.minecraft.world.damagesource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.resources.ResourceLocation;

public record DamageType(String msgId) {
    private static final Pattern MESSAGE_ID = Pattern.compile("\"message_id\"\\s*:\\s*\"([^\"]*)\"");

    /** Host-internal: reads data/<namespace>/damage_type/<path>.json from the class path; a missing one throws. */
    public static DamageType load(ResourceLocation id) {
        String file = "data/" + id.m_135827_() + "/damage_type/" + id.m_135815_() + ".json";
        try (InputStream in = DamageType.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing damage type: " + id);
            Matcher m = MESSAGE_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException("Damage type without message_id: " + id);
            return new DamageType(m.group(1));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
