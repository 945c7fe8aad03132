/*
 * Fills in defaults in a player's ability file when they join, so later reads find every key. The
 * name, the nine ability flags and the nine purchase flags are written only when absent, with the
 * flags defaulting to false, so values already stored are kept. Any failure is logged together
 * with a timestamp from getTimestamp.
 */
package me.panda.abilities.File;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.panda.abilities.Utils.Messages;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin implements Listener{
	
	/**
	 * Pattern for the failure log's timestamp: month, day and four-digit year, then 24-hour time
	 * with seconds.
	 */
	static String DATE_FORMAT_NOW = "MM-dd-yyyy HH:mm:ss";
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		final Player p = e.getPlayer();
		// The file is created before the try block, so an exception while building it is not
		// caught or logged by this handler.
		AbilityFile file = new AbilityFile(p.getUniqueId()+".yml");
		try {
			// The name is written only when missing, so it keeps the first name recorded; a later
			// join under another name does not update it.
			if(!file.getConf().contains("Name")) {
				file.getConf().set("Name", p.getName());
				// Each missing key is saved right away, so if a later step throws, the keys added
				// before it have already been saved.
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.depthstrider)) {
				file.getConf().set(AbilityFile.depthstrider, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.doubleexp)) {
				file.getConf().set(AbilityFile.doubleexp, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.explosiondamage)) {
				file.getConf().set(AbilityFile.explosiondamage, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.falldamage)) {
				file.getConf().set(AbilityFile.falldamage, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.firedamage)) {
				file.getConf().set(AbilityFile.firedamage, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.miner)) {
				file.getConf().set(AbilityFile.miner, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.mobtarget)) {
				file.getConf().set(AbilityFile.mobtarget, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.superjump)) {
				file.getConf().set(AbilityFile.superjump, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.waterdamage)) {
				file.getConf().set(AbilityFile.waterdamage, false);
				file.saveConf();
			}
			// Purchase flags sit in their own keys beside the ability flags; PlayerQuit resets
			// only the ability flags, so these survive a quit.
			if(!file.getConf().contains(AbilityFile.depthstriderpurchase)) {
				file.getConf().set(AbilityFile.depthstriderpurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.doubleexppurchase)) {
				file.getConf().set(AbilityFile.doubleexppurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.explosiondamagepurchase)) {
				file.getConf().set(AbilityFile.explosiondamagepurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.falldamagepurchase)) {
				file.getConf().set(AbilityFile.falldamagepurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.firedamagepurchase)) {
				file.getConf().set(AbilityFile.firedamagepurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.minerpurchase)) {
				file.getConf().set(AbilityFile.minerpurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.mobtargetpurchase)) {
				file.getConf().set(AbilityFile.mobtargetpurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.superjumppurchase)) {
				file.getConf().set(AbilityFile.superjumppurchase, false);
				file.saveConf();
			}
			if(!file.getConf().contains(AbilityFile.waterdamagepurchase)) {
				file.getConf().set(AbilityFile.waterdamagepurchase, false);
				file.saveConf();
			}
		}catch (Exception Ex) {
			Ex.printStackTrace();
			Messages.severe("An error occered creating player file for: "+ p.getName()+ " time: "+ getTimestamp() + "\nError: " + Ex.getMessage());
		}
	}
	
	/**
	 * Formats the current local time with DATE_FORMAT_NOW for the failure log.
	 */
	private static String getTimestamp()  
	 {  
	     //Get current date time  
	     Calendar cal = Calendar.getInstance();  
	     SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_NOW);  
	     return sdf.format(cal.getTime());  
	 }
}
