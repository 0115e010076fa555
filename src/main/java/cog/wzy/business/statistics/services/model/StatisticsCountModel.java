/*
 * Holds one count for one point in time; getStatisticsData stores an epoch second in
 * localDateTime, not a date-time value. recordCount adds under the object's lock, while the
 * getters and setters are not synchronized.
 */
package cog.wzy.business.statistics.services.model;

/**
 * 统计量计数model
 */
public class StatisticsCountModel {
    private long localDateTime;

    private long count;

    public StatisticsCountModel(long localDateTime, long count) {
        this.localDateTime = localDateTime;
        this.count = count;
    }

    /**
     * Adds to the running total instead of replacing it, as setCount does.
     */
    public synchronized void recordCount(int count) {
        this.count = this.count + count;
    }

    public long getLocalDateTime() {
        return localDateTime;
    }

    public void setLocalDateTime(long localDateTime) {
        this.localDateTime = localDateTime;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
