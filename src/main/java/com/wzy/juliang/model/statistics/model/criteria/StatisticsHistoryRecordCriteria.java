/*
 * Each and... method appends one Criterion and returns this, so conditions chain in the order they
 * were called. Duplicates are kept. A mapper reads the list through getCriteria and uses
 * isListValue to tell list values from single values.
 */
package com.wzy.juliang.model.statistics.model.criteria;

import java.util.ArrayList;
import java.util.List;

/**
 * AND conditions of a StatisticsHistoryRecordExample: a fixed column and operator each, with its
 * value bound as a parameter.
 */
public class StatisticsHistoryRecordCriteria {
    private final List<Criterion> criteria = new ArrayList<Criterion>();

    public List<Criterion> getCriteria() {
        return criteria;
    }

    /**
     * Private, so the condition text comes only from the fixed column-and-operator strings of the
     * methods below.
     */
    private StatisticsHistoryRecordCriteria addCriterion(String condition, Object value) {
        criteria.add(new Criterion(condition, value));
        return this;
    }

    public StatisticsHistoryRecordCriteria andCustomerIdEqualTo(String value) {
        return addCriterion("customer_id =", value);
    }

    public StatisticsHistoryRecordCriteria andStatisticsTypeEqualTo(Integer value) {
        return addCriterion("statistics_type =", value);
    }

    public StatisticsHistoryRecordCriteria andStatisticsHistoryIdEqualTo(String value) {
        return addCriterion("statistics_history_id =", value);
    }

    public StatisticsHistoryRecordCriteria andStatisticsHistoryIdIn(List<String> values) {
        // The list itself becomes the value, which makes isListValue true for this criterion only.
        return addCriterion("statistics_history_id in", values);
    }

    public static class Criterion {
        private final String condition;

        private final Object value;

        Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
        }

        public String getCondition() {
            return condition;
        }

        public Object getValue() {
            return value;
        }

        public boolean isListValue() {
            // True for any List, including an empty one, and false when the value is null.
            return value instanceof List;
        }
    }
}
