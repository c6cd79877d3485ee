package org.bukkit.entity;

/**
 * Stand-in for the Bukkit API's Entity: anything in the world; this stand-in has no world.
 */
public interface Entity {
}
