package me.lorrotix.deathanalyzer.damage;

/**
 * This class is responsible for housing all object damage categories that
 * are accounted for by this plugin.
 */
public enum ObjectDamageType {

    TNT_EXPLOSION,
    CRYSTAL_EXPLOSION,
    GHAST_FIREBALL,
    BLAZE_FIREBALL,
    WITHER_SKULL,
    WITHER_SKULL_CHARGED,
    DRAGON_BREATH,
    ENCHANTMENT_THORNS,
    DISPENSER_ARROW,
    DROPPER_ARROW,

    /**
     * Catch-all for object damage that none of the listed types covers.
     */
    CUSTOM;
}
