/*
 * Holds one player's recorded hits in arrival order, plus a flag that stays set between death and
 * the cleanup after respawn. The analysis counts as informed once the list is non-empty. The
 * getter returns the list itself, so the expire task and the respawn cleanup change it in place.
 */
package me.lorrotix.deathanalyzer.tracker;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

public class DeathAnalysis {

    private final Player player;
    private boolean justRespawned;

    private final List<DamageInformation> damageInformation = new ArrayList<>();

    public DeathAnalysis(Player player) {
        this.player = player;
    }

    public void appendInformation(DamageInformation damageInformation) {
        this.damageInformation.add(damageInformation);
    }

    public boolean isInformed() {
        return !this.damageInformation.isEmpty();
    }

    public Player getPlayer() {
        return this.player;
    }

    public boolean isJustRespawned() {
        return this.justRespawned;
    }

    public List<DamageInformation> getDamageInformation() {
        return this.damageInformation;
    }

    public void setJustRespawned(boolean justRespawned) {
        this.justRespawned = justRespawned;
    }
}
