/*
 * Counts events per statistics item per second in Redis and reads the last minute of those counts
 * back. recordStatistics adds to a key built from the item and the current epoch second, but only
 * while begainStatistics has switched recording on and stopStatistics has not switched it off
 * again. getStatisticsData rebuilds the same keys for the previous sixty seconds and wraps each
 * value in a StatisticsCountModel, so the key format must stay identical in both methods.
 */
package cog.wzy.business.statistics.services;

import cog.support.cache.redis.JedisDataSource;
import cog.support.util.common.StringKit;
import cog.wzy.business.statistics.services.model.StatisticsCountModel;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;

/**
 * 统计入口目标
 */
@Service
public class RecordSendStatisticsSeconds {
    private Logger logger = LoggerFactory.getLogger(RecordSendStatisticsSeconds.class);
    private static final String STATISTICS_SECONDS_KEY = "STATISTICS_SECONDS_KEY";

    @Autowired
    private JedisDataSource jedisDataSource;

    /**
     * 是否启动记录（默认不启动）
     */
    private volatile boolean recordMark = false;

    /**
     * 记录发送数据信息到redis
     */
    public void recordStatistics(String statisticsItem, int count) {
        // While recording is off, calls return here without touching Redis.
        if (!recordMark) {
            return;
        }
        Jedis jedis = null;
        try {
            jedis = jedisDataSource.getResource();
            // Key is prefix, item and epoch second joined by '>'; for example item sms at 12345678
            // ms becomes STATISTICS_SECONDS_KEY>sms>12345.
            String key = STATISTICS_SECONDS_KEY + ">" + statisticsItem + ">" + (int) (System.currentTimeMillis() / 1000);
            // INCRBY starts a missing key at zero, and the expiry below is reset on every write,
            // so a key lives 600 seconds after its last increment.
            jedis.incrBy(key,count);
            /**
             * 保存字段10分钟，之后自动释放
             */
            jedis.expire(key, 600);
        } catch (Exception ex) {
            // Exceptions are only logged, so a Redis failure never reaches the sender.
            logger.info("记录统计数据发生异常，异常信息:{}", ex.getMessage(), ex);
        } finally {
            jedisDataSource.returnResource(jedis);
        }
    }

    /**
     * 读取最近60秒的每秒统计字段
     */
    public List<StatisticsCountModel> getStatisticsData(String statisticsItem) throws Exception {
        List<StatisticsCountModel> returnList = new ArrayList<StatisticsCountModel>();
        Jedis jedis = null;
        try {
            jedis = jedisDataSource.getResource();
            // The window runs from now minus 60 up to now minus 1, leaving out the second still
            // being filled; at second 1000 it reads 940 through 999.
            int beginSecond = (int) (System.currentTimeMillis() / 1000) - 60;
            for (int i = beginSecond; i < beginSecond + 60; i++) {
                String key = STATISTICS_SECONDS_KEY + ">" + statisticsItem + ">" + i;
                String jedisValue = jedis.get(key);
                // A missing or expired key counts as zero, so the list always holds sixty entries
                // in ascending second order.
                returnList.add(new StatisticsCountModel(i, StringKit.isNotEmpty(jedisValue) ? Integer.parseInt(jedisValue) : 0L));
            }

        } finally {
            // Nothing is caught here, so Redis errors reach the caller after the connection is
            // returned.
            jedisDataSource.returnResource(jedis);
        }
        return returnList;
    }

    /**
     * 启动统计
     */
    public void begainStatistics() {
        this.recordMark = true;
    }

    /**
     * 停止统计
     */
    public void stopStatistics() {
        this.recordMark = false;
    }
}
