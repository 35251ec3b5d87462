/* Stand-in for the Bukkit server API, which can't be had here: only what FireItem calls. */
package org.bukkit.scheduler;

public class BukkitTask {
	private final int id;
	final Runnable task;
	/** The tick it runs next, and the ticks between runs (0: once). */
	long next;
	final long period;

	BukkitTask(int id, Runnable task, long next, long period) {
		this.id = id;
		this.task = task;
		this.next = next;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}
}
