/*
 * Maps the two page buttons to slots 30 and 32 in the bottom border row of the 36-slot GUI, and
 * finds the button, if any, at a clicked slot.
 */
package me.lorrotix.deathanalyzer.gui;

import java.util.Arrays;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Page buttons keyed by inventory slot; remapContent places the buttons in these slots.
 */
public enum PageButtonType {
    PREVIOUS(30),
    NEXT(32);

    private int slot;
    private static final Set<String> VALUES;

    static {
        VALUES = Arrays.stream(values()).map(Enum::name).collect(Collectors.toSet());
    }

    public static Optional<PageButtonType> match(int slot) {
        // Looks each stored name back up with valueOf and returns the one whose slot equals the
        // argument; any other slot gives an empty Optional.
        return VALUES.stream().map(PageButtonType::valueOf).filter(pageButtonType -> pageButtonType.getSlot() == slot).findFirst();
    }

    private PageButtonType(int slot) {
        this.slot = slot;
    }

    public int getSlot() {
        return slot;
    }
}
