package de.fentaro.radialmenulib;

/**
 * The identity of one showing of the menu. Listeners get the same Id when it appears, and every
 * item shown carries it.
 */
public class Id {
}
