/*
 * Immutable description of a scheduled task: a name, a Priority, a logical address and a
 * continuance flag, all set once in the constructor and read through getters. The three-argument
 * constructor delegates with dealContinuance set to false. Priority gives each constant an integer
 * level, rising one per step from NONE at -1 to SUPER at 3.
 */
package app.modbus.callback;

/**
 * 一个调度任务模型
 *
 */
public class ScheduleTask {
    public final String name;

    public final Priority priority;

    public final int logicalAddress;

    public final boolean dealContinuance;

    public ScheduleTask(String name, Priority priority, int logicalAddress) {
        this(name, priority, logicalAddress, false);
    }

    public int getLogicalAddress() {
        return logicalAddress;
    }

    public String getName() {
        return name;
    }

    public Priority getPriority() {
        return priority;
    }

    public boolean isDealContinuance() {
        return dealContinuance;
    }

    @Override
    public String toString() {
        return "ScheduleTask{" +
                "name='" + name + '\'' +
                ", priority=" + priority +
                ", logicalAddress=" + logicalAddress +
                ", isDealContinuance=" + dealContinuance +
                '}';
    }

    public ScheduleTask(String name, Priority priority, int logicalAddress, boolean dealContinuance) {
        this.name = name;
        this.priority = priority;
        this.logicalAddress = logicalAddress;
        this.dealContinuance = dealContinuance;
    }

    /**
     * 优先级枚举
     *
     */
    public enum Priority {
        /**
         * 不优先处理
         */
        NONE(-1),

        /**
         * 低等优先级
         */
        LOW(0),

        /**
         * 中等优先级
         */

        MEDIUM(1),
        /**
         * 较高优先级
         */
        HIGHER(2),
        /**
         * 最高等优先级
         */
        SUPER(3);

        /**
         * Numeric rank for ordering: a higher level means more urgent, so MEDIUM (1) ranks above
         * LOW (0).
         */
        public final int level;

        Priority(int level) {
            this.level = level;
        }

        /**
         * Returns a new array on each call, so changing it affects no other caller; it lists
         * levels in ascending order, like values().
         */
        public static Priority[] getAll() {
            return new Priority[]{
                    NONE,
                    LOW,
                    MEDIUM,
                    HIGHER,
                    SUPER,
            };
        }
    }
}
