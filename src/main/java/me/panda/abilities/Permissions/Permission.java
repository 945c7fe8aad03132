package me.panda.abilities.Permissions;

/**
 * Permission node strings checked with hasPermission. Each ability has three nodes: a plain
 * toggle, a toggle through the GUI, and a toggle for other players. The abilities.* nodes cover
 * the plugin-wide commands.
 */
public class Permission {

	public static String abilitieshelp = "abilities.help"; //"Help menu command"
	public static String abilitiesreload = "abilities.reload"; //"reload Abilities"
	public static String abilitiesgui = "abilities.gui"; //"open Abilities GUI"
	
	
	
	/**
	 * Of the three nodes, PermissionOffListener checks only the .toggle node. A player without it
	 * has the stored flag forced off, whatever the gui or other-player nodes grant. These fields
	 * are not final, so reassigning one changes the node checked from then on.
	 */
	public static String depthstridertoggle = "depthstrider.toggle"; //"toggle DepthStrider ability"
	public static String depthstridertogglegui = "depthstrider.togglegui"; //"toggle DepthStrider ability with gui"
	public static String depthstridertoggleother = "depthstrider.toggleother"; //"toggle DepthStrider ability for other players"
	
	public static String doubleexptoggle = "doubleexp.toggle"; //"toggle DoubleExp ability"
	public static String doubleexptogglegui = "doubleexp.togglegui"; //"toggle DoubleExp ability with gui"
	public static String doubleexptoggleother = "doubleexp.toggleother"; //"toggle DoubleExp ability for other players"
	
	public static String explosiondamagetoggle = "explosiondamage.toggle"; //"toggle ExplosionDamage ability"
	public static String explosiondamagetogglegui = "explosiondamage.togglegui"; //"toggle ExplosionDamage ability with gui"
	public static String explosiondamagetoggleother = "explosiondamage.toggleother"; //"toggle ExplosionDamage ability for other players"
	
	public static String falldamagetoggle = "falldamage.toggle"; //"toggle FallDamage ability"
	public static String falldamagetogglegui = "falldamage.togglegui"; //"toggle FallDamage ability with gui"
	public static String falldamagetoggleother = "falldamage.toggleother"; //"toggle FallDamage ability for other players"
	
	public static String firedamagetoggle = "firedamage.toggle"; //"toggle Firedamage ability"
	public static String firedamagetogglegui = "firedamage.togglegui"; //"toggle Firedamage ability with gui"
	public static String firedamagetoggleother = "firedamage.toggleother"; //"toggle Firedamage ability for other players"
	
	public static String minertoggle = "miner.toggle"; //"toggle Miner ability"
	public static String minertogglegui = "miner.togglegui"; //"toggle Miner ability with gui"
	public static String minertoggleother = "miner.toggleother"; //"toggle Miner ability for other players"
	
	public static String mobtargettoggle = "mobtarget.toggle"; //"toggle MobTarget ability"
	public static String mobtargettogglegui = "mobtarget.togglegui"; //"toggle MobTarget ability with gui"
	public static String mobtargettoggleother = "mobtarget.toggleother"; //"toggle MobTarget ability for other players"	
	
	public static String superjumptoggle = "superjump.toggle"; //"toggle SuperJump ability"
	public static String superjumptogglegui = "superjump.togglegui"; //"toggle SuperJump ability with gui"
	public static String superjumptoggleother = "superjump.toggleother"; //"toggle SuperJump ability for other players"	

	public static String waterdamagetoggle = "waterdamage.toggle"; //"toggle WaterDamage ability"
	public static String waterdamagetogglegui = "waterdamage.togglegui"; //"toggle WaterDamage ability with gui"
	public static String waterdamagetoggleother = "waterdamage.toggleother"; //"toggle WaterDamage ability for other players"	
	
	
}
