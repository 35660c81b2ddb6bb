/*
 * Records one hit: the applicable that matched, the damage in hearts, the attacker for by-entity
 * hits, and the creation time. The format method fills a configured template with these values,
 * showing the time as the seconds elapsed since creation.
 */
package me.lorrotix.deathanalyzer.tracker;

import java.text.DecimalFormat;
import java.time.Duration;
import java.time.Instant;

import me.lorrotix.deathanalyzer.damage.api.DamageApplicable;
import me.lorrotix.deathanalyzer.util.Durations;
import me.lorrotix.deathanalyzer.util.Events;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageInformation {

    private static final DecimalFormat DAMAGE_FORMAT = new DecimalFormat("0.#");

    /**
     * Set at construction, so elapsed time counts from when the hit was recorded;
     * getElapsedDuration and the %time% placeholder both use it.
     */
    private Instant start = Instant.now();

    private DamageApplicable damageApplicable;

    private Entity attacker;
    private double damage;

    public DamageInformation(DamageApplicable damageApplicable, EntityDamageEvent event) {
        this.damageApplicable = damageApplicable;
        // Final damage is halved, which turns health points into hearts; for example, 7 points is
        // stored as 3.5.
        this.damage = event.getFinalDamage() / 2;
    }

    public DamageInformation(DamageApplicable damageApplicable, EntityDamageByEntityEvent event) {
        this.damageApplicable = damageApplicable;
        this.damage = event.getFinalDamage() / 2;

        // Only this constructor sets the attacker; hits recorded through the other constructor
        // keep it null.
        this.attacker = Events.getFightingEntities(event).getKey();
    }

    public Duration getElapsedDuration() {
        return Duration.between(start, Instant.now());
    }

    public String format(String input) {
        return input
                .replace("%damage_type%", damageApplicable.getCauseName())
                .replace("%damage%", DAMAGE_FORMAT.format(damage))
                .replace("%damage_percent%", DAMAGE_FORMAT.format(damage / 10 * 100) + "%")
                .replace("%possible_attacker_none%", attacker == null ? "none" : attacker.getName())
                .replace("%possible_attacker%", attacker == null ? "" : attacker.getName())
                .replace("%time%", Durations.formatTime(getElapsedDuration().getSeconds()));
    }

    public Instant getStart() {
        return this.start;
    }

    public DamageApplicable getDamageApplicable() {
        return this.damageApplicable;
    }

    public Entity getAttacker() {
        return this.attacker;
    }

    public double getDamage() {
        return this.damage;
    }

    public void setStart(Instant start) {
        this.start = start;
    }

    public void setDamageApplicable(DamageApplicable damageApplicable) {
        this.damageApplicable = damageApplicable;
    }

    public void setAttacker(Entity attacker) {
        this.attacker = attacker;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }
}
