/*
 * Inventory holder contract for the death-analysis view: page-button clicks and closing are routed
 * through these two callbacks.
 */
package me.lorrotix.deathanalyzer.gui;

import me.lorrotix.deathanalyzer.tracker.DeathAnalysis;

import org.bukkit.inventory.InventoryHolder;

public interface DeathAnalysisGuiHolder extends InventoryHolder {

    void onClickPageButton(PageButtonType pageButtonType, DeathAnalysis deathAnalysis);
    void onClose();
}
