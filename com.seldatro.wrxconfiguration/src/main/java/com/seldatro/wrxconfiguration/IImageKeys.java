/*
 * Icon paths in the plug-in relative form that ResourceManager.getPluginImage takes elsewhere in
 * this code. They cover folders, routers, coordinators and counters in plain, warning and add
 * variants, the remove, edit, add, settings, save and restore actions, and connected and
 * disconnected states. As interface fields each is implicitly public static final, so the written
 * modifiers change nothing.
 */
package com.seldatro.wrxconfiguration;

public interface IImageKeys {
	
	public static final String FOLDER = "icons/folder.png";
	public static final String FOLDER_ADD = "icons/folder-plus.png";
	
	public static final String ROUTER = "icons/node.png";
	public static final String ROUTER_WARN = "icons/node_warn.png";
	public static final String ROUTER_ADD = "icons/node-plus.png";
	
	public static final String COORDINATOR = "icons/network-cloud.png";
	public static final String COORDINATOR_WARN = "icons/network-cloud_warn.png";
	
	public static final String COUNTER = "icons/counter.png";
	public static final String COUNTER_WARN = "icons/counter_warn.png";
	public static final String COUNTER_ADD = "icons/counter-plus.png";
	
	public static final String ITEM_REMOVE = "icons/cross.png";
	public static final String ITEM_EDIT = "icons/document-pencil.png";
	
	public static final String ADD_DEVICE = "icons/plus.png";
	
	public static final String GEAR = "icons/gear.png";
	public static final String SAVE = "icons/disk-black.png";
	public static final String RESTORE = "icons/folder-open.png";
	
	/**
	 * Same file that StatusLineContributionArea shows for a direct or transparent_chanel
	 * connection.
	 */
	public static final String CONNECTED = "icons/network-status.png";
	public static final String DISCONNECTED = "icons/network-status-offline.png";	
}
