/*
 * Lets a player buy, switch on or switch off each of eight abilities from a menu, storing the
 * choices in a per-player YAML file. Every inventory click is first checked against the configured
 * GUI title, then cancelled, then tested against eight parallel blocks that each match one
 * ability's configured slot and display name. A matching block checks that ability's permission
 * and then does one of three things: turns the ability off, turns it on for free if it was already
 * bought, or charges the configured price through the shared economy before turning it on. Each
 * change is written with the file's saveConf, and afterwards the menu closes with a sound.
 */
package me.panda.abilities.GUI;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Permissions.Permission;
import me.panda.abilities.Utils.Messages;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no fields. Everything comes from the plugin config, the event and the clicking player's
 * ability file, so one instance can serve clicks from all players.
 */
public class AbilitiesGUIClick implements Listener {

    /**
     * Bukkit calls this for every inventory click on the server, not only this menu, so the title
     * test below narrows it. Bukkit finds handlers by the annotation, so a private method is still
     * dispatched.
     */
    @EventHandler
    private void inventoryClick(InventoryClickEvent e) {
        // The cast happens before the try so that p is in scope for the outer catch's log message.
        Player p = (Player) e.getWhoClicked();
        try {
            // Fetched on every click rather than kept in a field, so the handler always reads the
            // plugin's current config object.
            FileConfiguration config = Main.getInstance().getConfig();
            // A new AbilityFile is built on every click from the player's UUID plus .yml, so each
            // player's flags live in their own file and this class keeps nothing between clicks.
            AbilityFile file = new AbilityFile(p.getUniqueId() + ".yml");
            // The stack in the clicked slot; empty slots give null or air and are handled after
            // the click is cancelled.
            ItemStack clicked = e.getCurrentItem();

            // The configured title is compared as-is, without translating & colour codes. A
            // missing Settings.GUI.Title gives null, equals(null) is false, and every click
            // returns here.
            if (!e.getView().getTitle().equals(config.getString("Settings.GUI.Title"))) return;
            // Cancelling comes before the empty-slot check, so nothing can be moved in this menu
            // even when the click lands on an empty slot.
            e.setCancelled(true);
            // Empty clicks stop here, before the menu closes and the sound plays.
            if (clicked == null || clicked.getType().equals(Material.AIR)) return;

            // DepthStrider
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.DepthStrider.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DepthStrider.DisplayName")))) {
                // Each ability block is a separate if rather than an else-if, so every click is
                // tested against all eight slot and name pairs in turn. The name is compared after
                // translating & codes, so the item's coloured name must equal the translated
                // config value exactly. Without the toggle permission the player gets only the
                // permission message, no flag changes, and the menu still closes below.
                if (p.hasPermission(Permission.depthstridertogglegui)) {
                    // The stored on flag picks the branch. True means this click switches the
                    // ability off; false or missing (getBoolean returns false) leads to the
                    // buy-or-enable path.
                    if (file.getConf().getBoolean(AbilityFile.depthstrider)) {
                        try {
                            // Switching off leaves the purchase flag untouched, so a later click
                            // turns the ability back on without charging again.
                            file.getConf().set(AbilityFile.depthstrider, false);
                            p.sendMessage(Messages.DepthStrideroff);
                            // The flag is set and the message sent before saveConf, so the player
                            // still sees the off message if saving throws into the catch.
                            file.saveConf();
                        } catch (Exception Ex) {
                            // The player and action are logged along with the stack trace, and the
                            // handler carries on, so the menu still closes afterwards.
                            Messages.severe("An error occured by: " + p.getName() + ", turning off DepthStrider  with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            // A missing Price key reads as 0.0, and then any balance of 0 or more
                            // passes the check below.
                            double price = config.getDouble("Settings.GUI.Abilities.DepthStrider.Price");
                            // The purchase flag records the one-time payment; once it is true, the
                            // else branch enables the ability at no cost.
                            if (!file.getConf().getBoolean(AbilityFile.depthstriderpurchase)) {
                                // With a price of 500, a balance of 750 passes and leaves 250
                                // after the withdrawal, and exactly 500 also passes and leaves 0
                                // because the test is >=. A balance of 499.99 fails, and the
                                // player gets only the not-enough-money message.
                                if (Main.econ.getBalance(p) >= price) {
                                    // Main.econ is a static economy handle shared with the rest of
                                    // the plugin.
                                    Main.econ.withdrawPlayer(p, price);
                                    // The purchase flag and the on flag are both set in memory,
                                    // and then one saveConf writes them together.
                                    file.getConf().set(AbilityFile.depthstriderpurchase, true);
                                    p.sendMessage(Messages.DepthStriderpurchased);
                                    file.getConf().set(AbilityFile.depthstrider, true);
                                    p.sendMessage(Messages.DepthStrideron);
                                    file.saveConf();
                                } else {
                                    // This path withdraws nothing and saves nothing.
                                    p.sendMessage(Messages.DepthStridernotenoughmoney);
                                }
                            } else {
                                // Already bought: the on flag is set and saved with no balance
                                // check.
                                file.getConf().set(AbilityFile.depthstrider, true);
                                p.sendMessage(Messages.DepthStrideron);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on DepthStrider with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // DoubleExp
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.DoubleExp.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DoubleExp.DisplayName")))) {
                // Same flow as the DepthStrider block, using the DoubleExp slot, name, permission,
                // flags, price and messages.
                if (p.hasPermission(Permission.doubleexptogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.doubleexp)) {
                        try {
                            file.getConf().set(AbilityFile.doubleexp, false);
                            p.sendMessage(Messages.DoubleExpoff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off DoubleExp with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            // With a price of 1000, a balance of 1000 buys the ability and leaves
                            // 0, while a balance of 999 gets only the not-enough-money message.
                            double price = config.getDouble("Settings.GUI.Abilities.DoubleExp.Price");
                            if (!file.getConf().getBoolean(AbilityFile.doubleexppurchase)) {
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.doubleexppurchase, true);
                                    p.sendMessage(Messages.DoubleExppurchased);
                                    file.getConf().set(AbilityFile.doubleexp, true);
                                    p.sendMessage(Messages.DoubleExpon);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.DoubleExpnotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.doubleexp, true);
                                p.sendMessage(Messages.DoubleExpon);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on DoubleExp with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // ExplosionDamage
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.ExplosionDamage.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.ExplosionDamage.DisplayName")))) {
                // Same flow as above, using the ExplosionDamage keys. If two abilities were given
                // the same slot and display name in config, both blocks would act on one click,
                // because the blocks do not exclude each other.
                if (p.hasPermission(Permission.explosiondamagetogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.explosiondamage)) {
                        try {
                            file.getConf().set(AbilityFile.explosiondamage, false);
                            p.sendMessage(Messages.ExplosionDamageoff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off ExplosionDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            double price = config.getDouble("Settings.GUI.Abilities.ExplosionDamage.Price");
                            // The on path is reached only when the stored on flag is false, so a
                            // bought but switched-off ability comes here and takes the free
                            // branch.
                            if (!file.getConf().getBoolean(AbilityFile.explosiondamagepurchase)) {
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.explosiondamagepurchase, true);
                                    p.sendMessage(Messages.ExplosionDamagepurchased);
                                    file.getConf().set(AbilityFile.explosiondamage, true);
                                    p.sendMessage(Messages.ExplosionDamageon);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.ExplosionDamagenotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.explosiondamage, true);
                                p.sendMessage(Messages.ExplosionDamageon);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on ExplosionDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // FallDamage
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.FallDamage.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FallDamage.DisplayName")))) {
                // Same flow as above, using the FallDamage keys and permission.
                if (p.hasPermission(Permission.falldamagetogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.falldamage)) {
                        try {
                            file.getConf().set(AbilityFile.falldamage, false);
                            p.sendMessage(Messages.FallDamageoff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off FallDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            double price = config.getDouble("Settings.GUI.Abilities.FallDamage.Price");
                            // The first purchase sends two messages, the purchased one and then
                            // the on one; a re-enable sends only the on message.
                            if (!file.getConf().getBoolean(AbilityFile.falldamagepurchase)) {
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.falldamagepurchase, true);
                                    p.sendMessage(Messages.FallDamagepurchased);
                                    file.getConf().set(AbilityFile.falldamage, true);
                                    p.sendMessage(Messages.FallDamageon);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.FallDamagenotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.falldamage, true);
                                p.sendMessage(Messages.FallDamageon);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on FallDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // FireDamage
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.FireDamage.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FireDamage.DisplayName")))) {
                // Same flow as above, using the FireDamage keys and permission.
                if (p.hasPermission(Permission.firedamagetogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.firedamage)) {
                        try {
                            file.getConf().set(AbilityFile.firedamage, false);
                            p.sendMessage(Messages.FireDamageoff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off FireDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            // The price is read only on this path, so switching off never consults
                            // it.
                            double price = config.getDouble("Settings.GUI.Abilities.FireDamage.Price");
                            if (!file.getConf().getBoolean(AbilityFile.firedamagepurchase)) {
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.firedamagepurchase, true);
                                    p.sendMessage(Messages.FireDamagepurchased);
                                    file.getConf().set(AbilityFile.firedamage, true);
                                    p.sendMessage(Messages.FireDamageon);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.FireDamagenotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.firedamage, true);
                                p.sendMessage(Messages.FireDamageon);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on FireDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // Miner
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.Miner.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.Miner.DisplayName")))) {
                // Same flow as above, using the Miner keys and permission.
                if (p.hasPermission(Permission.minertogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.miner)) {
                        try {
                            file.getConf().set(AbilityFile.miner, false);
                            p.sendMessage(Messages.Mineroff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off Miner with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            double price = config.getDouble("Settings.GUI.Abilities.Miner.Price");
                            // A player who bought Miner and switched it off still has the purchase
                            // flag set, so this test is false and nothing is charged.
                            if (!file.getConf().getBoolean(AbilityFile.minerpurchase)) {
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.minerpurchase, true);
                                    p.sendMessage(Messages.Minerpurchased);
                                    file.getConf().set(AbilityFile.miner, true);
                                    p.sendMessage(Messages.Mineron);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.Minernotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.miner, true);
                                p.sendMessage(Messages.Mineron);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on Miner with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // MobTarget
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.MobTarget.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.MobTarget.DisplayName")))) {
                // Same flow as above, using the MobTarget keys and permission.
                if (p.hasPermission(Permission.mobtargettogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.mobtarget)) {
                        try {
                            file.getConf().set(AbilityFile.mobtarget, false);
                            p.sendMessage(Messages.MobTargetoff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off MobTarget with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            double price = config.getDouble("Settings.GUI.Abilities.MobTarget.Price");
                            if (!file.getConf().getBoolean(AbilityFile.mobtargetpurchase)) {
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.mobtargetpurchase, true);
                                    p.sendMessage(Messages.MobTargetpurchased);
                                    file.getConf().set(AbilityFile.mobtarget, true);
                                    p.sendMessage(Messages.MobTargeton);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.MobTargetnotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.mobtarget, true);
                                p.sendMessage(Messages.MobTargeton);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on MobTarget with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // SuperJump
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.SuperJump.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.SuperJump.DisplayName")))) {
                // Same flow as above, using the SuperJump keys and permission.
                if (p.hasPermission(Permission.superjumptogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.superjump)) {
                        try {
                            file.getConf().set(AbilityFile.superjump, false);
                            p.sendMessage(Messages.SuperJumpoff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off SuperJump with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            double price = config.getDouble("Settings.GUI.Abilities.SuperJump.Price");
                            if (!file.getConf().getBoolean(AbilityFile.superjumppurchase)) {
                                // Balance and price are both doubles, so fractional prices such as
                                // 12.5 work: a balance of 12.5 passes and leaves 0.
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.superjumppurchase, true);
                                    p.sendMessage(Messages.SuperJumppurchased);
                                    file.getConf().set(AbilityFile.superjump, true);
                                    p.sendMessage(Messages.SuperJumpon);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.SuperJumpnotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.superjump, true);
                                p.sendMessage(Messages.SuperJumpon);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on SuperJump with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // WaterDamage
            if (e.getSlot() == (config.getInt("Settings.GUI.Abilities.WaterDamage.Slot")) && (clicked.getItemMeta().getDisplayName()).equals(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.WaterDamage.DisplayName")))) {
                // Same flow as above, using the WaterDamage keys and permission; it is the last of
                // the eight checks.
                if (p.hasPermission(Permission.waterdamagetogglegui)) {
                    if (file.getConf().getBoolean(AbilityFile.waterdamage)) {
                        try {
                            file.getConf().set(AbilityFile.waterdamage, false);
                            p.sendMessage(Messages.WaterDamageoff);
                            file.saveConf();
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning off WaterDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    } else {
                        try {
                            double price = config.getDouble("Settings.GUI.Abilities.WaterDamage.Price");
                            // Once bought, the purchase flag stays true, because none of these
                            // blocks ever sets it back to false.
                            if (!file.getConf().getBoolean(AbilityFile.waterdamagepurchase)) {
                                if (Main.econ.getBalance(p) >= price) {
                                    Main.econ.withdrawPlayer(p, price);
                                    file.getConf().set(AbilityFile.waterdamagepurchase, true);
                                    p.sendMessage(Messages.WaterDamagepurchased);
                                    file.getConf().set(AbilityFile.waterdamage, true);
                                    p.sendMessage(Messages.WaterDamageon);
                                    file.saveConf();
                                } else {
                                    p.sendMessage(Messages.WaterDamagenotenoughmoney);
                                }
                            } else {
                                file.getConf().set(AbilityFile.waterdamage, true);
                                p.sendMessage(Messages.WaterDamageon);
                                file.saveConf();
                            }
                        } catch (Exception Ex) {
                            Messages.severe("An error occured by: " + p.getName() + ", turning on WaterDamage with AbilitiesGUI,\nError: " + Ex.getMessage());
                            Ex.printStackTrace();
                        }
                    }
                } else {
                    p.sendMessage(Messages.Permission);
                }
            }

            // Reached after every non-empty click in this menu, whether or not a block matched or
            // succeeded, so each change requires reopening the menu.
            p.closeInventory();
            // The anvil sound plays at the player's location with volume 1 and pitch 1, the normal
            // playback values, as click feedback.
            p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1, 1);
        } catch (Exception Ex) {
            // Catches anything thrown outside the per-ability try blocks, for example from the
            // config lookups or item meta in the match conditions. When that happens,
            // closeInventory and the sound are skipped. The message ends at Error: and the details
            // appear only in the printed stack trace.
            Messages.severe("An error occured! when " + p.getName() + " opened clicked in the Abilities GUI, this may be due to miss configuration or contact dev for help\nError: ");
            Ex.printStackTrace();
        }
    }
}
