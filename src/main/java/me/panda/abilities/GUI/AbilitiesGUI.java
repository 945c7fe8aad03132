/*
 * Builds a nine-slot menu listing nine abilities and opens it for one player. The config under
 * Settings.GUI supplies each ability's item, display name, two lore lines, price and slot. The
 * player's own AbilityFile supplies whether each ability is bought and whether it is switched on.
 * The single static method runs the same build steps once per ability in a fixed order, reusing
 * one lore list, and opens the menu at the end. Any exception during the build is caught and
 * logged, and then the menu is not opened.
 */
package me.panda.abilities.GUI;

import java.util.ArrayList;

import me.panda.abilities.File.AbilityFile;
import me.panda.abilities.Main;
import me.panda.abilities.Utils.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AbilitiesGUI {

    /**
     * Only silences deprecation warnings from the Bukkit calls below and changes no behaviour. The
     * player must not be null, because the catch block reads the player's name as well.
     */
    @SuppressWarnings("deprecation")
    public static void createGUI(Player player){
        // The whole build sits in one try. A single bad config entry for any ability therefore
        // stops the menu from opening at all, rather than leaving just that one item out.
        try {
            // Config values are read fresh on every call rather than cached between openings.
            FileConfiguration config = Main.getInstance().getConfig();

            // Per-player state comes from a file named after the player's UUID plus ".yml". The
            // getBoolean reads on its getConf() give false for an absent key, so a player with no
            // saved flags sees every ability as unbought and Off.
            AbilityFile file = new AbilityFile(player.getUniqueId()+ ".yml");

            // The title is used exactly as read. Unlike the lore lines and display names, it gets
            // no '&' colour-code conversion.
            String inventory_name = config.getString("Settings.GUI.Title");
            // One row of nine, so the usable slots run from 0 to 8. Nine abilities fit only if
            // each one is given its own slot.
            int inventory_size = 9;
            // The player is set as the holder of the new inventory.
            Inventory abilitiesGUI = Bukkit.getServer().createInventory(player, inventory_size, inventory_name);

            // One list serves all nine items and is cleared before each one, so each item's lore
            // starts with only its own lines.
            ArrayList<String> lore = new ArrayList<String>();

            // getInt gives 0 when the key is missing and no default is set. That places the item
            // in the first slot rather than hiding it, so hiding needs an explicit negative value.
            int ds_gui_slot = config.getInt("Settings.GUI.Abilities.DepthStrider.Slot");

            // A slot of -1 or lower leaves just this ability out of the menu: its item is not
            // placed. The same rule applies to each Slot below.
            // Colour codes are converted before "%price%" is replaced. The price text itself
            // therefore carries no codes, and the "Purchased" text gets its own colours.
            String ds_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DepthStrider.Lore2"));
            // String.valueOf on a double always shows a decimal part: a Price of 250 reads
            // "250.0". From ten million upward it switches to exponent form, so 10000000 reads
            // "1.0E7".
            String ds_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.DepthStrider.Price"));

            // matchMaterial returns null when the configured Item name matches no material.
            ItemStack depthstrider = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.DepthStrider.Item")));
            ItemMeta metadepthstrider = depthstrider.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DepthStrider.Lore1")));
            // The purchase flag chooses what replaces %price% in the second lore line. For
            // example, Lore2 "&7Cost: %price%" with Price 500 shows a grey "Cost: 500.0" when
            // unbought, and "Cost: " followed by a green bold "Purchased" once bought.
            if (!file.getConf().getBoolean(AbilityFile.depthstriderpurchase)) {
                lore.add(ds_gui_lore2.replace("%price%", ds_gui_price));
            } else {
                lore.add(ds_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            // The toggle line is fixed text, not taken from config. It is read from a separate
            // flag that is not tied to the purchase flag, so the two are shown independently.
            if (!file.getConf().getBoolean(AbilityFile.depthstrider)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            // The lore ends up as three lines in this order: Lore1, then the price-or-Purchased
            // line, then the Toggle line.
            metadepthstrider.setLore(lore);
            metadepthstrider.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DepthStrider.DisplayName")));
            // Applying the meta here is what puts the lore and display name on the item. It must
            // come before the item is placed in the menu.
            depthstrider.setItemMeta(metadepthstrider);
            // If two abilities share a slot, the one placed later in this method wins. For
            // example, DepthStrider and SuperJump both at slot 4 leave only SuperJump visible
            // there.
            if(ds_gui_slot > -1) abilitiesGUI.setItem(ds_gui_slot, depthstrider);

            // DoubleExp repeats the DepthStrider steps using keys under
            // Settings.GUI.Abilities.DoubleExp and the doubleexp flags. Each later block follows
            // the same pattern with its own keys.
            int de_gui_slot = config.getInt("Settings.GUI.Abilities.DoubleExp.Slot");

            String de_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DoubleExp.Lore2"));
            String de_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.DoubleExp.Price"));

            ItemStack doubleexp = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.DoubleExp.Item")));
            ItemMeta metadoubleexp = doubleexp.getItemMeta();
            // Without this clear, DoubleExp's lore would also carry DepthStrider's three lines
            // ahead of its own.
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DoubleExp.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.doubleexppurchase)) {
                lore.add(de_gui_lore2.replace("%price%", de_gui_price));
            } else {
                lore.add(de_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.doubleexp)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metadoubleexp.setLore(lore);
            metadoubleexp.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.DoubleExp.DisplayName")));
            doubleexp.setItemMeta(metadoubleexp);
            // DoubleExp is placed after DepthStrider, so a shared slot shows DoubleExp.
            if(de_gui_slot > -1) abilitiesGUI.setItem(de_gui_slot, doubleexp);

            // ExplosionDamage reads Settings.GUI.Abilities.ExplosionDamage and the explosiondamage
            // purchase and toggle flags.
            int ed_gui_slot = config.getInt("Settings.GUI.Abilities.ExplosionDamage.Slot");

            String ed_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.ExplosionDamage.Lore2"));
            String ed_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.ExplosionDamage.Price"));

            ItemStack explosiondamage = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.ExplosionDamage.Item")));
            ItemMeta metaexplosiondamage = explosiondamage.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.ExplosionDamage.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.explosiondamagepurchase)) {
                lore.add(ed_gui_lore2.replace("%price%", ed_gui_price));
            } else {
                lore.add(ed_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.explosiondamage)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metaexplosiondamage.setLore(lore);
            metaexplosiondamage.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.ExplosionDamage.DisplayName")));
            explosiondamage.setItemMeta(metaexplosiondamage);
            // Same slot rule as above: only 0 and upward is placed.
            if(ed_gui_slot > -1) abilitiesGUI.setItem(ed_gui_slot, explosiondamage);

            // FallDamage uses the "fad" prefix, and FireDamage below uses "fid". The two locals
            // are kept apart only by these prefixes, so a prefix mixed up while editing would show
            // one ability's price or slot on the other.
            int fad_gui_slot = config.getInt("Settings.GUI.Abilities.FallDamage.Slot");

            String fad_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FallDamage.Lore2"));
            String fad_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.FallDamage.Price"));

            ItemStack falldamage = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.FallDamage.Item")));
            ItemMeta metafalldamage = falldamage.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FallDamage.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.falldamagepurchase)) {
                lore.add(fad_gui_lore2.replace("%price%", fad_gui_price));
            } else {
                lore.add(fad_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.falldamage)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metafalldamage.setLore(lore);
            metafalldamage.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FallDamage.DisplayName")));
            falldamage.setItemMeta(metafalldamage);
            if(fad_gui_slot > -1) abilitiesGUI.setItem(fad_gui_slot, falldamage);

            // FireDamage reads Settings.GUI.Abilities.FireDamage and the firedamage flags.
            int fid_gui_slot = config.getInt("Settings.GUI.Abilities.FireDamage.Slot");

            String fid_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FireDamage.Lore2"));
            String fid_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.FireDamage.Price"));

            ItemStack firedamage = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.FireDamage.Item")));
            ItemMeta metafiredamage = firedamage.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FireDamage.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.firedamagepurchase)) {
                lore.add(fid_gui_lore2.replace("%price%", fid_gui_price));
            } else {
                lore.add(fid_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.firedamage)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metafiredamage.setLore(lore);
            metafiredamage.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.FireDamage.DisplayName")));
            firedamage.setItemMeta(metafiredamage);
            if(fid_gui_slot > -1) abilitiesGUI.setItem(fid_gui_slot, firedamage);

            // Miner reads Settings.GUI.Abilities.Miner and the miner flags.
            int m_gui_slot = config.getInt("Settings.GUI.Abilities.Miner.Slot");

            String m_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.Miner.Lore2"));
            String m_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.Miner.Price"));

            ItemStack miner = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.Miner.Item")));
            ItemMeta metaminer = miner.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.Miner.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.minerpurchase)) {
                lore.add(m_gui_lore2.replace("%price%", m_gui_price));
            } else {
                lore.add(m_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.miner)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metaminer.setLore(lore);
            metaminer.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.Miner.DisplayName")));
            miner.setItemMeta(metaminer);
            if(m_gui_slot > -1) abilitiesGUI.setItem(m_gui_slot, miner);

            // MobTarget reads Settings.GUI.Abilities.MobTarget and the mobtarget flags.
            int mt_gui_slot = config.getInt("Settings.GUI.Abilities.MobTarget.Slot");

            String mt_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.MobTarget.Lore2"));
            String mt_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.MobTarget.Price"));

            ItemStack mobtarget = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.MobTarget.Item")));
            ItemMeta metamobtarget = mobtarget.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.MobTarget.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.mobtargetpurchase)) {
                lore.add(mt_gui_lore2.replace("%price%", mt_gui_price));
            } else {
                lore.add(mt_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.mobtarget)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metamobtarget.setLore(lore);
            metamobtarget.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.MobTarget.DisplayName")));
            mobtarget.setItemMeta(metamobtarget);
            if(mt_gui_slot > -1) abilitiesGUI.setItem(mt_gui_slot, mobtarget);

            // SuperJump reads Settings.GUI.Abilities.SuperJump and the superjump flags.
            int sj_gui_slot = config.getInt("Settings.GUI.Abilities.SuperJump.Slot");

            String sj_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.SuperJump.Lore2"));
            String sj_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.SuperJump.Price"));

            ItemStack superjump = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.SuperJump.Item")));
            ItemMeta metasuperjump = superjump.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.SuperJump.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.superjumppurchase)) {
                lore.add(sj_gui_lore2.replace("%price%", sj_gui_price));
            } else {
                lore.add(sj_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.superjump)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metasuperjump.setLore(lore);
            metasuperjump.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.SuperJump.DisplayName")));
            superjump.setItemMeta(metasuperjump);
            if(sj_gui_slot > -1) abilitiesGUI.setItem(sj_gui_slot, superjump);

            // WaterDamage is built last. In any shared slot its item is the one that stays.
            int wd_gui_slot = config.getInt("Settings.GUI.Abilities.WaterDamage.Slot");

            String wd_gui_lore2 = ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.WaterDamage.Lore2"));
            String wd_gui_price = String.valueOf(config.getDouble("Settings.GUI.Abilities.WaterDamage.Price"));

            ItemStack waterdamage = new ItemStack(Material.matchMaterial(config.getString("Settings.GUI.Abilities.WaterDamage.Item")));
            ItemMeta metawaterdamage = waterdamage.getItemMeta();
            lore.clear();
            lore.add(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.WaterDamage.Lore1")));
            if (!file.getConf().getBoolean(AbilityFile.waterdamagepurchase)) {
                lore.add(wd_gui_lore2.replace("%price%", wd_gui_price));
            } else {
                lore.add(wd_gui_lore2.replace("%price%", ChatColor.translateAlternateColorCodes('&', "&a&lPurchased")));
            }
            if (!file.getConf().getBoolean(AbilityFile.waterdamage)) {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &c&lOff"));
            } else {
                lore.add(ChatColor.translateAlternateColorCodes('&', "&7Toggle: &a&lOn"));
            }
            metawaterdamage.setLore(lore);
            metawaterdamage.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Settings.GUI.Abilities.WaterDamage.DisplayName")));
            waterdamage.setItemMeta(metawaterdamage);
            // This is the final placement. Any slot from 0 to 8 not claimed by an ability stays
            // empty.
            if(wd_gui_slot > -1) abilitiesGUI.setItem(wd_gui_slot, waterdamage);

            // The menu is shown only after every ability with a slot of 0 or more has been placed.
            player.openInventory(abilitiesGUI);
        } catch (Exception e) {
            // Logs through Messages.severe with the player's name and the exception message. Some
            // exceptions carry no message, and string joining then prints "Error: null".
            Messages.severe("An error occured! when " + player.getName() + " opened Abilities GUI, this may be due to miss configuration, please read error below or contact the dev\nError: " + e.getMessage());
            // The full stack trace goes to standard error and names the failing line. This lets a
            // maintainer tell which ability's key or value caused the failure, which the one-line
            // message alone does not.
            e.printStackTrace();
        }
    }
}
