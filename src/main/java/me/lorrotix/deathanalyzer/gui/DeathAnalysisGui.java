/*
 * Shows the damage entries of a DeathAnalysis as icons in a 36-slot inventory framed by a border,
 * with previous and next buttons for paging through them 14 at a time. The constructor builds the
 * frame, the buttons and the first page, then registers the instance as its own listener. Clicks
 * on the page buttons rebuild the page, and closing the inventory ends the session. Icons are
 * sorted by elapsed seconds, and their name and lore come from configured format strings passed
 * through DamageInformation.format. The GUI is its own inventory holder, which is how the handlers
 * tell its inventory apart from any other.
 */
package me.lorrotix.deathanalyzer.gui;

import com.google.common.collect.Streams;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import me.lorrotix.deathanalyzer.DeathAnalyzer;
import me.lorrotix.deathanalyzer.tracker.DamageInformation;
import me.lorrotix.deathanalyzer.tracker.DeathAnalysis;
import me.lorrotix.deathanalyzer.util.Collections;
import me.lorrotix.deathanalyzer.util.ItemStacks;
import me.lorrotix.deathanalyzer.util.Texts;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class DeathAnalysisGui implements DeathAnalysisGuiHolder, Listener {

    /**
     * One placeholder item, whose name is a single space, is shared by every GUI and set into each
     * border slot.
     */
    private static final ItemStack BORDER_PLACEHOLDER;
    static {
        BORDER_PLACEHOLDER = ItemStacks.as(Material.STAINED_GLASS_PANE)
                .durability(15)
                .name(" ")
                .build();
    }

    // Slots of the outer frame: right column, left column, top row and bottom row.
    private static final Function<Inventory, Set<Integer>> BORDER_DESIGN = inventory ->
            Streams.concat(
                    IntStream.iterate(8, i -> i + 9).limit(inventory.getSize() / 9),
                    IntStream.range(0, inventory.getSize()).filter(value -> value % 9 == 0),
                    IntStream.range(0, 9),
                    IntStream.range(inventory.getSize() - 9, inventory.getSize())
            ).boxed()
            .collect(Collectors.toSet());

    /**
     * Both references are set to null in onClose, after which the listener is unregistered and
     * receives no more events.
     */
    private DeathAnalyzer deathAnalyzer;
    private DeathAnalysis deathAnalysis;

    /**
     * Built once from config and put back by remapContent after every clear.
     */
    private final ItemStack previousButton;
    private final ItemStack nextButton;

    /**
     * Zero-based index into the pages built in onClickPageButton; the constructor's first view
     * counts as page 0.
     */
    private int currentPage = 0;
    private final Inventory inventory;

    public DeathAnalysisGui(
            DeathAnalyzer deathAnalyzer,
            DeathAnalysis deathAnalysis
    ) {
        this.deathAnalyzer = deathAnalyzer;
        this.deathAnalysis = deathAnalysis;
        // The title counts every damage entry.
        this.inventory = Bukkit.createInventory(this, 36, Texts.color(deathAnalyzer.getConfig().getString("death-analysis-gui-name")
                .replace("%total_damages%", Integer.toString(deathAnalysis.getDamageInformation().size()))));
        BORDER_DESIGN.apply(inventory).forEach(slot -> inventory.setItem(slot, BORDER_PLACEHOLDER));
        this.previousButton = ItemStacks.as(this.deathAnalyzer.getConfig().getString("death-analysis-gui-previous-page-button-icon")).name(this.deathAnalyzer.getConfig().getString("death-analysis-gui-previous-page-button-icon-name")).build();
        this.nextButton = ItemStacks.as(this.deathAnalyzer.getConfig().getString("death-analysis-gui-next-page-button-icon")).name(this.deathAnalyzer.getConfig().getString("death-analysis-gui-next-page-button-icon-name")).build();

        // The first page shows every entry sorted by elapsed seconds; addItem fills only free
        // slots, so any items beyond the free space are dropped.
        remapContent(this.deathAnalysis.getDamageInformation().stream()
                .sorted(Comparator.comparing(damageInformation -> damageInformation.getElapsedDuration().getSeconds()))
                .map(damageInformation ->
                        ItemStacks.as(damageInformation.getDamageApplicable().getIcon())
                                .appendLore(this.deathAnalyzer.getConfig().getStringList("death-analysis-gui-icon-format-lore").stream()
                                        .map(damageInformation::format)
                                        .toArray(String[]::new))
                                .name(damageInformation.format(this.deathAnalyzer.getConfig().getString("death-analysis-gui-icon-format-name")))
                                .build())
                .toArray(ItemStack[]::new));

        // Each GUI registers itself as a listener for its lifetime, and onClose unregisters it.
        Bukkit.getPluginManager().registerEvents(this, deathAnalyzer);
    }

    @Override
    public Inventory getInventory() {
        return inventory;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Inventory clickedInventory = event.getClickedInventory();
        // Any click while this GUI is open is cancelled before the slot check, so no item can be
        // moved anywhere in it, not even by a shift-click in the player's own inventory.
        if (event.getInventory().getHolder() == this) {
            event.setCancelled(true);
        }
        // The holder is compared by identity, so each open GUI only handles clicks in its own
        // inventory.
        if (clickedInventory != null && clickedInventory.getHolder() == this) {
            int slot = event.getSlot();
            Optional<PageButtonType> searchedPageButtonType = PageButtonType.match(slot);
            // Any slot other than the two button slots, including border panes and entry icons,
            // yields no button, so the click is ignored.
            if (!searchedPageButtonType.isPresent()) {
                return;
            }

            PageButtonType pageButtonType = searchedPageButtonType.get();
            // The GUI's own analysis is passed, so every page rebuild uses the entries this GUI
            // was created with.
            onClickPageButton(pageButtonType, deathAnalysis);
            return;
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Closes of other inventories reach this handler too; only closing this GUI's inventory
        // triggers cleanup.
        if (event.getInventory().getHolder() == this) {
            onClose();
        }
    }

    @Override
    public void onClickPageButton(PageButtonType pageButtonType, DeathAnalysis deathAnalysis) {
        // Pages are rebuilt on every click from the same entries as the first view.
        List<DamageInformation> damageInformations = deathAnalysis.getDamageInformation().stream().sorted(Comparator.comparing(damageInformation -> damageInformation.getElapsedDuration().getSeconds())).collect(Collectors.toList());
        // With 36 slots the border covers slots 0-9, 17-18 and 26-35, leaving 10-16 and 19-25, 14
        // slots in all, hence 14 entries per page; the second argument is 1 for up to 14 entries
        // and otherwise ceil(n / 14.0), so 30 entries give 3.
        List<List<DamageInformation>> pages = Collections.partition(damageInformations, damageInformations.size() <= 14 ? 1 : (int) Math.ceil(damageInformations.size() / 14.0), 14);
        switch (pageButtonType) {
            case NEXT:
                // pages.size() - 1 is the last index, so NEXT stops on the last page; the size
                // check covers a partition with no pages.
                if (pages.size() == 0 || currentPage == (pages.size() - 1)) {
                    return;
                }

                // Clearing removes the border and buttons along with the old icons; remapContent
                // redraws them.
                inventory.clear();
                currentPage++;
                remapContent(pages.get(currentPage).stream()
                        .map(damageInformation ->
                                ItemStacks.as(damageInformation.getDamageApplicable().getIcon())
                                        .appendLore(deathAnalyzer.getConfig().getStringList("death-analysis-gui-icon-format-lore").stream().map(damageInformation::format).toArray(String[]::new))
                                        .name(damageInformation.format(deathAnalyzer.getConfig().getString("death-analysis-gui-icon-format-name"))).build())
                            .toArray(ItemStack[]::new));
                break;
            case PREVIOUS:
                // Page 0 has no previous page, so PREVIOUS does nothing there.
                if (currentPage == 0) {
                    return;
                }

                inventory.clear();
                currentPage--;
                remapContent(pages.get(currentPage).stream()
                        .map(damageInformation ->
                                ItemStacks.as(damageInformation.getDamageApplicable().getIcon())
                                        .appendLore(deathAnalyzer.getConfig().getStringList("death-analysis-gui-icon-format-lore").stream().map(damageInformation::format).toArray(String[]::new))
                                        .name(damageInformation.format(deathAnalyzer.getConfig().getString("death-analysis-gui-icon-format-name"))).build())
                            .toArray(ItemStack[]::new));
                break;
        }
    }

    @Override
    public void onClose() {
        // The damage list is cleared in place on the analysis itself, so the entries shown here
        // are gone once the GUI closes; this must run before the reference is nulled.
        deathAnalysis.setJustRespawned(false);
        deathAnalysis.getDamageInformation().clear();
        deathAnalyzer = null;
        deathAnalysis = null;
        // Removes this instance's click and close handlers, which were registered in the
        // constructor.
        HandlerList.unregisterAll(this);
    }

    private void remapContent(ItemStack[] itemStacks) {
        // The border goes first so that addItem, which fills empty slots, can only place icons in
        // the 14 inner slots; the buttons are set last and replace border panes at slots 30 and
        // 32.
        BORDER_DESIGN.apply(inventory).forEach(slot -> inventory.setItem(slot, BORDER_PLACEHOLDER));
        inventory.addItem(itemStacks);
        inventory.setItem(PageButtonType.PREVIOUS.getSlot(), previousButton);
        inventory.setItem(PageButtonType.NEXT.getSlot(), nextButton);
    }

    public static boolean isOpen(Player player) {
        InventoryView openInventory = player.getOpenInventory();
        if (openInventory == null) return false;
        Inventory topInventory = openInventory.getTopInventory();
        // Any DeathAnalysisGuiHolder counts, not only a particular GUI, so this tells whether some
        // death-analysis view is open as the player's top inventory.
        return topInventory != null
                && topInventory.getHolder() != null
                && topInventory.getHolder() instanceof DeathAnalysisGuiHolder;
    }

    public void open(Player player) {
        player.openInventory(getInventory());
    }
}
