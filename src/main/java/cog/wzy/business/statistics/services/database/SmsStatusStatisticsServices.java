/*
 * Holds an injected SmsStatisticsDataMapper for SMS send and carrier receipt status statistics,
 * and declares no methods.
 */
package cog.wzy.business.statistics.services.database;

import com.wzy.juliang.services.extend.mapper.sms.SmsStatisticsDataMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 短信发送/运营商回执状态统计
 */
@Service
public class SmsStatusStatisticsServices {
    @Autowired
    private SmsStatisticsDataMapper smsStatisticsDataMapper;


}
