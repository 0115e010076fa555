/*
 * Builds the query parameter map for SMS send statistics from a time range and an optional
 * customer list. Dates are cut to day strings, hour bounds are added only for a single-day range,
 * and a null customer list leaves that filter out.
 */
package cog.wzy.business.statistics.services.database;

import cog.support.util.common.model.MapRecord;

import com.wzy.juliang.services.extend.mapper.sms.SmsStatisticsDataMapper;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 统计入口目标
 */
@Service
public class SmsSendStatisticsServices {
    @Autowired
    private SmsStatisticsDataMapper smsStatisticsDataMapper;

    public MapRecord<String, Object> setMapRecord(LocalDateTime beginTime, LocalDateTime endTime, List<String> customerIdList){
        // LocalDateTime.toString begins with the ISO yyyy-MM-dd date, so the first ten characters
        // keep just the day.
        String beginDate = beginTime.toString().substring(0, 10);
        String endDate = endTime.toString().substring(0, 10);
        MapRecord<String, Object> mapRecord = new MapRecord<>();
        mapRecord.add("beginTime", beginDate).add("endTime", endDate);
        // Hours are only meaningful inside one day, so a range spanning days carries no beginHour
        // or endHour.
        if (beginDate.equals(endDate)) {
            mapRecord.add("beginHour", beginTime.getHour()).add("endHour", endTime.getHour());
        }
        // With a null list the customerIdList key is absent rather than mapped to null.
        if (customerIdList != null) {
            mapRecord.add("customerIdList", customerIdList);
        }

        return mapRecord;
    }
}
