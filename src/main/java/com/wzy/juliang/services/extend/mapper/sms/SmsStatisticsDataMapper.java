/*
 * Empty mapper interface in the scanned services package that declares no queries.
 */
package com.wzy.juliang.services.extend.mapper.sms;

public interface SmsStatisticsDataMapper {
}
