/* Stand-in for the Bukkit server API, which can't be had here: tasks run as the host ticks. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<>();
	private long tick = 0;
	private int ids = 0;

	BukkitTask schedule(Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(++ids, task, tick + Math.max(1, delay), period);
		tasks.add(t);
		return t;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(t -> t.getTaskId() == taskId);
	}

	/** Runs one tick: every task due, in the order scheduled. */
	public void tick() {
		tick++;
		for (BukkitTask t : new ArrayList<>(tasks)) {
			if (t.next > tick || !tasks.contains(t))
				continue;
			if (t.period > 0)
				t.next += t.period;
			else
				tasks.remove(t);
			t.task.run();
		}
	}
}
