/*
 * Plain bean that the mappers read and write and the service tests build by hand, with a getter
 * and setter for each column.
 */
package com.wzy.juliang.model.statistics.model;

import java.time.LocalDateTime;

/**
 * One row of table statistics_history_record.
 */
public class StatisticsHistoryRecord {
    /**
     * Primary key, which selectByPrimaryKey and updateByPrimaryKey match on.
     */
    private String statisticsHistoryId;

    private String customerId;

    /**
     * Boxed, so it can be null; the service tests store the types 1 and 2.
     */
    private Integer statisticsType;

    /**
     * The service's customer history is ordered on this column, newest first.
     */
    private LocalDateTime createTime;

    public String getStatisticsHistoryId() {
        return statisticsHistoryId;
    }

    public void setStatisticsHistoryId(String statisticsHistoryId) {
        this.statisticsHistoryId = statisticsHistoryId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public Integer getStatisticsType() {
        return statisticsType;
    }

    public void setStatisticsType(Integer statisticsType) {
        this.statisticsType = statisticsType;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
}
