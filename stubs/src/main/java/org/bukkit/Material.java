/* Stand-in for Bukkit 1.12's Material: the materials that the plugin and its config.yml name. */
package org.bukkit;

public enum Material {
    ANVIL, ARROW, BARRIER, BLAZE_ROD, BOW, CACTUS, DIAMOND_SWORD, DRAGONS_BREATH, EGG, ELYTRA,
    ENCHANTED_BOOK, END_CRYSTAL, ENDER_PEARL, FEATHER, FIREBALL, FLINT_AND_STEEL, IRON_SWORD,
    LAVA_BUCKET, NETHER_STAR, PISTON_BASE, POTION, ROTTEN_FLESH, SKULL_ITEM, SNOW_BALL, SPIDER_EYE,
    SPLASH_POTION, STAINED_GLASS_PANE, STONE, STONE_SWORD, SULPHUR, TNT, WATER_BUCKET;

    /**
     * The material of that name, in any case, or null when there is none.
     */
    public static Material matchMaterial(String name) {
        // A null name gives null here, whereas Bukkit rejects null.
        for (Material material : values()) {
            if (material.name().equalsIgnoreCase(name)) {
                return material;
            }
        }
        return null;
    }
}
