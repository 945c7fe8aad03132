// Stand-in for the Bukkit API (see README): only the members that the plug-in and bStats call.
package org.bukkit.entity;

public interface Phantom extends Entity {
}
