package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's Event: something that happens on the server and reaches the
 * listeners.
 */
public abstract class Event {
}
