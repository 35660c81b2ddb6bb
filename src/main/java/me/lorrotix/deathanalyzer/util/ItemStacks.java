/*
 * Wraps one ItemStack in a fluent builder. The as factories create it, chained calls change that
 * same stack in place, and build returns it. Metadata changes go through mapMeta, which fetches
 * the meta, applies the change and stores it back.
 */
package me.lorrotix.deathanalyzer.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStacks {

    private final ItemStack itemStack;

    private ItemStacks(ItemStack itemStack) {
        this.itemStack = itemStack;
    }

    public static ItemStacks as(Material material) {
        return as(new ItemStack(material));
    }

    public static ItemStacks as(ItemStack itemStack) {
        return new ItemStacks(itemStack);
    }

    /**
     * A null spec gives stone. Exactly one semicolon splits the text into a material name and a
     * durability, so "WOOL;14" gives wool with durability 14. Any other text is read whole as a
     * material name.
     */
    public static ItemStacks as(String input) {
        if (input == null) return as(Material.STONE);

        boolean hasData = StringUtils.countMatches(input, ";") == 1;
        if (hasData) {
            String[] data = input.split(";");

            return as(Material.matchMaterial(data[0])).durability(Integer.parseInt(data[1]));
        } else {
            return as(Material.matchMaterial(input));
        }
    }

    public ItemStacks mapItem(Consumer<ItemStack> action) {
        action.accept(itemStack);

        return this;
    }

    public ItemStacks mapMeta(Consumer<ItemMeta> action) {
        ItemMeta meta = itemStack.getItemMeta();
        action.accept(meta);
        // The meta fetched from the stack is a copy, so changes reach the item only once it is
        // stored back here.
        itemStack.setItemMeta(meta);

        return this;
    }

    public ItemStacks name(String name) {
        return mapMeta(itemMeta -> itemMeta.setDisplayName(Texts.color(name)));
    }

    public ItemStacks lore(String... lore) {
        return mapMeta(itemMeta -> itemMeta.setLore(Arrays.stream(lore)
                .map(Texts::color)
                .collect(Collectors.toList())));
    }

    public ItemStacks appendLore(String... lore) {
        return mapMeta(itemMeta -> {
            // Existing lore is kept and the new colored lines are added after it. An item with no
            // lore starts from an empty list.
            List<String> currentLore = itemMeta.getLore();
            if (currentLore == null) currentLore = new ArrayList<>();
            currentLore.addAll(Arrays.stream(lore)
                    .map(Texts::color)
                    .collect(Collectors.toList()));
            itemMeta.setLore(currentLore);
        });
    }

    public ItemStacks durability(int durability) {
        return mapItem(item -> item.setDurability((short) durability));
    }

    public ItemStack build() {
        return itemStack;
    }

}
