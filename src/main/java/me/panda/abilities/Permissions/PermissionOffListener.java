/*
 * On each player move, reads that player's ability file and switches off every stored ability
 * whose toggle permission the player no longer holds. Each change is saved at once. The nine
 * checks are independent and all follow the same pattern, so a player who lost several permissions
 * triggers several separate saves during one move.
 */
package me.panda.abilities.Permissions;

import me.panda.abilities.File.AbilityFile;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class PermissionOffListener implements Listener{


	@EventHandler
	public void permissionCheck(PlayerMoveEvent event) {

		Player player = event.getPlayer();
		
		// A fresh AbilityFile object is built for each move event, named from the player's UUID
		// plus ".yml". Nothing is kept between events.
		AbilityFile file = new AbilityFile(player.getUniqueId() + ".yml");
		
		// Only the plain toggle permission is checked here, never the gui or other variants. The
		// write happens only when the stored flag is true, so a player whose flag is already false
		// causes no save.
		if(!player.hasPermission(Permission.depthstridertoggle)
				&& file.getConf().getBoolean(AbilityFile.depthstrider)) {
			
			file.getConf().set(AbilityFile.depthstrider, false);
			file.saveConf();
		}
		
		if(!player.hasPermission(Permission.doubleexptoggle)
				&& file.getConf().getBoolean(AbilityFile.doubleexp)) {
			
			file.getConf().set(AbilityFile.doubleexp, false);
			file.saveConf();
		}
		
		if(!player.hasPermission(Permission.explosiondamagetoggle)
				&& file.getConf().getBoolean(AbilityFile.explosiondamage)) {
			
			file.getConf().set(AbilityFile.explosiondamage, false);
			file.saveConf();
		}
		
		if(!player.hasPermission(Permission.falldamagetoggle)
				&& file.getConf().getBoolean(AbilityFile.falldamage)) {
			
			file.getConf().set(AbilityFile.falldamage, false);
			file.saveConf();
		}
		
		if(!player.hasPermission(Permission.firedamagetoggle)
				&& file.getConf().getBoolean(AbilityFile.firedamage)) {
			
			file.getConf().set(AbilityFile.firedamage, false);
			file.saveConf();
		}
		
		
		if(!player.hasPermission(Permission.minertoggle)
				&& file.getConf().getBoolean(AbilityFile.miner)) {
			
			file.getConf().set(AbilityFile.miner, false);
			file.saveConf();
		}
		
		if(!player.hasPermission(Permission.mobtargettoggle)
				&& file.getConf().getBoolean(AbilityFile.mobtarget)) {
			
			file.getConf().set(AbilityFile.mobtarget, false);
			file.saveConf();
		}
		
		if(!player.hasPermission(Permission.superjumptoggle)
				&& file.getConf().getBoolean(AbilityFile.superjump)) {
			
			file.getConf().set(AbilityFile.superjump, false);
			file.saveConf();
		}
		
		if(!player.hasPermission(Permission.waterdamagetoggle)
				&& file.getConf().getBoolean(AbilityFile.waterdamage)) {
			
			file.getConf().set(AbilityFile.waterdamage, false);
			file.saveConf();
		}
		
		
	}
	
	
	
	
	
	
	
}
