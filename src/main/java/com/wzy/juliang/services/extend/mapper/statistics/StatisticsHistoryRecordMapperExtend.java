package com.wzy.juliang.services.extend.mapper.statistics;

import com.wzy.juliang.model.extend.statistics.StatisticsHistoryRecordExtend;

public interface StatisticsHistoryRecordMapperExtend {
    /**
     * Deletes the rows of the record's customer_id and statistics_type.
     */
    int deleteHistoryRecord(StatisticsHistoryRecordExtend record);
}
