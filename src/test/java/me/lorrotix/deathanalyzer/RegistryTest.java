/*
 * Checks the damage type registry. A type that another plugin registers through the Bukkit
 * services manager is matched and recorded, and each built-in type gets its icon from config.yml
 * rather than the STONE fallback.
 */
package me.lorrotix.deathanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.annotation.Nonnull;

import me.lorrotix.deathanalyzer.damage.EnvironmentDamageType;
import me.lorrotix.deathanalyzer.damage.api.DamageApplicable;
import me.lorrotix.deathanalyzer.damage.api.base.EnvironmentalDamage;
import me.lorrotix.deathanalyzer.damage.api.registry.DamageApplicableRegistry;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.jupiter.api.Test;

class RegistryTest extends PluginTest {

    @Test
    void anotherPluginsDamageTypeIsRecorded() {
        // The registry is fetched the way another plugin would get it, from the services manager.
        DamageApplicableRegistry registry = Bukkit.getServicesManager().load(DamageApplicableRegistry.class);
        // Built on an empty FileConfiguration, this type finds no icon entry and falls back to
        // STONE, as the last assertion expects.
        EnvironmentalDamage sunburn = new EnvironmentalDamage(new FileConfiguration()) {
            @Nonnull
            @Override
            public EnvironmentDamageType getEnvironment() {
                return EnvironmentDamageType.CUSTOM;
            }

            @Nonnull
            @Override
            public String getIconName() {
                return "sunburn";
            }

            @Nonnull
            @Override
            public String getCauseName() {
                return "Sunburn";
            }

            @Override
            public boolean isApplicable(EntityDamageEvent e) {
                // Matches only fire ticks, so the hit below reaches it.
                return e.getCause() == DamageCause.FIRE_TICK;
            }
        };
        registry.register(sunburn);
        Player player = server.join("Steve");
        call(new EntityDamageEvent(player, DamageCause.FIRE_TICK, 1));

        // One record belongs to sunburn and the other to a built-in type that also matches
        // FIRE_TICK. A custom type is recorded beside the built-in one rather than in its place.
        assertEquals(2, records(player).size());
        assertTrue(records(player).stream().anyMatch(record -> record.getDamageApplicable() == sunburn));
        assertEquals(Material.STONE, sunburn.getIcon().getType());
    }

    @Test
    void everyBuiltInTypeHasItsConfiguredIcon() {
        // 33 is the number of built-in types, so adding or removing one changes this count.
        assertEquals(33, plugin.getDamageApplicableRegistry().getDamageApplicables().size());
        for (DamageApplicable<?> damageApplicable : plugin.getDamageApplicableRegistry().getDamageApplicables()) {
            // STONE is the fallback when an icon name is null, so finding it means the type's icon
            // is not configured. The icon name becomes the failure message.
            assertNotEquals(Material.STONE, damageApplicable.getIcon().getType(), damageApplicable.getIconName());
        }
    }
}
