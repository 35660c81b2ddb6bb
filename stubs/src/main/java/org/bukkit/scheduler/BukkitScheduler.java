/*
 * Stand-in for Bukkit's scheduler. Nothing runs by itself: the host advances the ticks with tick,
 * which runs the tasks that are due in the order they were scheduled. Asynchronous tasks run on
 * threads of their own, which the host can wait for with awaitAsyncTasks.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private final List<Thread> asyncThreads = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTask(JavaPlugin plugin, Runnable task) {
        return runTaskTimer(plugin, task, 0, -1);
    }

    public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        return runTaskTimer(plugin, task, delay, -1);
    }

    /**
     * Runs the task after delay ticks (at the soonest on the next tick), then every period ticks
     * when period is positive.
     */
    public synchronized BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(plugin, task, currentTick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }

    public synchronized BukkitTask runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        Thread thread = new Thread(task, plugin.getDescription().getName() + " async task");
        thread.setDaemon(true);
        asyncThreads.add(thread);
        thread.start();
        return new BukkitTask(plugin, task, currentTick, -1);
    }

    public synchronized void cancelTasks(JavaPlugin plugin) {
        tasks.removeIf(task -> task.owner == plugin);
    }

    /**
     * Advances the given number of ticks.
     */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            List<BukkitTask> due = new ArrayList<>();
            synchronized (this) {
                currentTick++;
                tasks.removeIf(BukkitTask::isCancelled);
                for (BukkitTask task : tasks) {
                    if (task.nextRun <= currentTick) {
                        due.add(task);
                    }
                }
            }
            for (BukkitTask task : due) {
                if (task.isCancelled()) {
                    continue;
                }
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    System.err.println("A task of " + task.owner.getDescription().getName() + " generated an exception");
                    e.printStackTrace();
                }
                synchronized (this) {
                    // A period of zero runs once here, whereas CraftBukkit treats zero as one tick
                    // and repeats.
                    if (task.period > 0) {
                        task.nextRun = currentTick + task.period;
                    } else {
                        tasks.remove(task);
                    }
                }
            }
        }
    }

    /**
     * Waits until every asynchronous task started so far has ended.
     */
    public void awaitAsyncTasks() throws InterruptedException {
        List<Thread> threads;
        synchronized (this) {
            threads = new ArrayList<>(asyncThreads);
            asyncThreads.clear();
        }
        for (Thread thread : threads) {
            thread.join();
        }
    }
}
