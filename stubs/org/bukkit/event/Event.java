// Stand-in for org.bukkit.event.Event of the Bukkit 1.12 API.
package org.bukkit.event;

public abstract class Event {
}
