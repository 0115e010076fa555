/*
 * Pairs one criteria object with optional ORDER BY text for a mapper's example query; neither is
 * required.
 */
package com.wzy.juliang.model.statistics.model.example;

import com.wzy.juliang.model.statistics.model.criteria.StatisticsHistoryRecordCriteria;

/**
 * Where clause and ORDER BY for the StatisticsHistoryRecordMapper example queries.
 */
public class StatisticsHistoryRecordExample {
    private StatisticsHistoryRecordCriteria criteria;

    private String orderByClause;

    /**
     * Replaces any earlier criteria, so conditions added to an object returned by an earlier call
     * are no longer reachable through getCriteria.
     */
    public StatisticsHistoryRecordCriteria createCriteria() {
        criteria = new StatisticsHistoryRecordCriteria();
        return criteria;
    }

    /**
     * Null until createCriteria has run.
     */
    public StatisticsHistoryRecordCriteria getCriteria() {
        return criteria;
    }

    public String getOrderByClause() {
        return orderByClause;
    }

    public void setOrderByClause(String orderByClause) {
        this.orderByClause = orderByClause;
    }
}
