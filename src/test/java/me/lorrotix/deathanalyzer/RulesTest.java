/*
 * Unit checks of the helper rules, run without a server. They cover parsing icon strings,
 * splitting lists into pages, time text, finding the attacker behind a projectile, and mapping
 * slots to page buttons.
 */
package me.lorrotix.deathanalyzer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;

import me.lorrotix.deathanalyzer.gui.PageButtonType;
import me.lorrotix.deathanalyzer.util.Durations;
import me.lorrotix.deathanalyzer.util.Events;
import me.lorrotix.deathanalyzer.util.ItemStacks;

import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.projectiles.ProjectileSource;
import org.junit.jupiter.api.Test;

class RulesTest {

    @Test
    void itemStacksAsReadsMaterialAndData() {
        ItemStack plain = ItemStacks.as("FEATHER").build();
        // "MATERIAL;data" sets the durability. Without the part after the semicolon the durability
        // is 0, and null gives STONE.
        ItemStack withData = ItemStacks.as("SKULL_ITEM;3").build();

        assertEquals(Material.FEATHER, plain.getType());
        assertEquals(0, plain.getDurability());
        assertEquals(Material.SKULL_ITEM, withData.getType());
        assertEquals(3, withData.getDurability());
        assertEquals(Material.STONE, ItemStacks.as((String) null).build().getType());
    }

    @Test
    void partitionFillsInOrderAndDropsTheRest() {
        // Seven items in at most three pages of two: the pages fill in order and item 7 is
        // dropped.
        assertEquals(Arrays.asList(Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5, 6)),
                me.lorrotix.deathanalyzer.util.Collections.partition(Arrays.asList(1, 2, 3, 4, 5, 6, 7), 3, 2));
        // One item in two pages of fourteen gives one page of one and a second, empty page, so
        // here the result has the number of pages asked for.
        assertEquals(Arrays.asList(Arrays.asList(1), Collections.emptyList()),
                me.lorrotix.deathanalyzer.util.Collections.partition(Arrays.asList(1), 2, 14));
    }

    @Test
    void formatTimeShowsUnitsFromTheLargest() {
        assertEquals("5s", Durations.formatTime(5));
        assertEquals("1m 5s", Durations.formatTime(65));
        // 3725 seconds is 3600 (1h) plus 120 (2m) plus 5 (5s).
        assertEquals("1h 2m 5s", Durations.formatTime(3725));
    }

    @Test
    void fightingEntitiesResolveAProjectileToItsLivingShooter() {
        Player victim = new Player("Steve");
        Creature skeleton = new Creature("Skeleton");
        ProjectileSource dispenser = new ProjectileSource() {
        };
        TNTPrimed tnt = new TNTPrimed();
        Arrow fromDispenser = new Arrow(dispenser);

        // The key is the attacker and the value is the victim, and an arrow's living shooter takes
        // the arrow's place.
        assertSame(skeleton, Events.getFightingEntities(hit(new Arrow(skeleton), victim)).getKey());
        assertSame(victim, Events.getFightingEntities(hit(new Arrow(skeleton), victim)).getValue());
        // An arrow with no shooter gives a null attacker.
        assertNull(Events.getFightingEntities(hit(new Arrow(null), victim)).getKey());
        // A shooter that is not an entity leaves the arrow itself as the attacker. A damager that
        // is not a projectile, like primed TNT, is kept as it is.
        assertSame(fromDispenser, Events.getFightingEntities(hit(fromDispenser, victim)).getKey());
        assertSame(tnt, Events.getFightingEntities(hit(tnt, victim)).getKey());
    }

    /**
     * Every hit here has cause PROJECTILE and 1 damage; only the damager changes.
     */
    private static EntityDamageByEntityEvent hit(org.bukkit.entity.Entity damager, Player victim) {
        return new EntityDamageByEntityEvent(damager, victim, DamageCause.PROJECTILE, 1);
    }

    @Test
    void pageButtonsMatchOnlyTheirSlots() {
        assertEquals(Optional.of(PageButtonType.PREVIOUS), PageButtonType.match(30));
        assertEquals(Optional.of(PageButtonType.NEXT), PageButtonType.match(32));
        // Slot 31, between the two buttons, matches neither of them.
        assertEquals(Optional.empty(), PageButtonType.match(31));
    }
}
