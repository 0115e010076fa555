/*
 * Adds nothing to the record type and serves as the parameter of the extended delete mapper.
 */
package com.wzy.juliang.model.extend.statistics;

import com.wzy.juliang.model.statistics.model.StatisticsHistoryRecord;

public class StatisticsHistoryRecordExtend extends StatisticsHistoryRecord {
}
