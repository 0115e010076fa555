/*
 * MyBatis mapper for statistics_history_record with primary-key lookup and update, example-based
 * select and delete, and insert. The int results are counts of affected rows.
 */
package com.wzy.juliang.services.statistics.mapper;

import com.wzy.juliang.model.statistics.model.StatisticsHistoryRecord;
import com.wzy.juliang.model.statistics.model.example.StatisticsHistoryRecordExample;

import java.util.List;

public interface StatisticsHistoryRecordMapper {
    StatisticsHistoryRecord selectByPrimaryKey(String statisticsHistoryId);

    List<StatisticsHistoryRecord> selectByExample(StatisticsHistoryRecordExample example);

    int deleteByExample(StatisticsHistoryRecordExample example);

    int insert(StatisticsHistoryRecord record);

    int updateByPrimaryKey(StatisticsHistoryRecord record);
}
