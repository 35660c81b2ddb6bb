package me.lorrotix.deathanalyzer.damage;

/**
 * This class is responsible for housing all environment damage categories that
 * are accounted for by this plugin.
 */
public enum EnvironmentDamageType {
    SUFFOCATION,
    /**
     * Only BLOCK carries sub-types; every other constant uses the no-arg constructor, so
     * getBlockDamageTypes returns null for it.
     */
    BLOCK(new BlockDamageType[]{BlockDamageType.CACTUS, BlockDamageType.FALLING_BLOCK, BlockDamageType.MAGMA_BLOCK}),
    FALL,
    STARVATION,
    DROWNING,
    SUICIDE,
    POTION_INSTANT_DAMAGE,
    POTION_WITHER,
    POISON,
    FIRE,
    LAVA,
    VOID,
    LIGHTNING,
    FLEW_INTO_WALL,
    COLLISION_CRAMMING,
    CUSTOM;

    private BlockDamageType[] blockDamageTypes;

    EnvironmentDamageType(final BlockDamageType[] blockDamageTypes) {
        this.blockDamageTypes = blockDamageTypes;
    }


    /**
     * Leaves blockDamageTypes null for the constants declared without sub-types.
     */
    EnvironmentDamageType() {}


    /**
     * Returns the internal array itself, so a caller that changes it changes it for every user of
     * the constant.
     */
    public BlockDamageType[] getBlockDamageTypes() {
        return blockDamageTypes;
    }


    /**
     * This subclass determines what block type caused a <code>BLOCK</code> damage.
     */
    public enum BlockDamageType {
        CACTUS,
        FALLING_BLOCK,
        MAGMA_BLOCK;
    }
}
