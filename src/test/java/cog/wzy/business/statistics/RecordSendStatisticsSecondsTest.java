/*
 * Integration tests of the per-second send counter against a live Redis. Counts go to keys of the
 * form STATISTICS_SECONDS_KEY>item>epochSecond, but only between begainStatistics and
 * stopStatistics. They add up within a second and expire within ten minutes. getStatisticsData
 * reads back the last sixty seconds. Each test uses a random item, so afterwards its keys can be
 * removed without touching any others.
 */
package cog.wzy.business.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cog.support.cache.redis.JedisDataSource;
import cog.wzy.business.statistics.services.RecordSendStatisticsSeconds;
import cog.wzy.business.statistics.services.model.StatisticsCountModel;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import redis.clients.jedis.Jedis;

@SpringBootTest(classes = StatisticsApplication.class)
class RecordSendStatisticsSecondsTest {
    @Autowired
    private RecordSendStatisticsSeconds recordSendStatisticsSeconds;
    @Autowired
    private JedisDataSource jedisDataSource;

    /**
     * JUnit builds a new instance for each test, so each test gets its own item and key prefix.
     */
    private final String item = "test-" + UUID.randomUUID();
    private final String keyPrefix = "STATISTICS_SECONDS_KEY>" + item + ">";

    @AfterEach
    void removeKeys() {
        try (Jedis jedis = jedisDataSource.getResource()) {
            // The prefix plus a wildcard matches only this test's keys, and each match is deleted
            // in turn.
            jedis.keys(keyPrefix + "*").forEach(jedis::del);
        }
    }

    /** Waits for the start of a new second, so that what follows falls within one second. */
    private static long newSecond() throws InterruptedException {
        // Sleeps for the rest of the current second: at 12.300 s it sleeps 700 ms and wakes at
        // 13.000 s.
        Thread.sleep(1000 - System.currentTimeMillis() % 1000);
        // Whole epoch seconds, the unit that the counter keys end with.
        return System.currentTimeMillis() / 1000;
    }

    @Test
    void recordsOnlyWhileStartedAndAddsUpWithinOneSecond() throws Exception {
        String key = keyPrefix + newSecond();
        try (Jedis jedis = jedisDataSource.getResource()) {
            // Before begainStatistics the call records nothing, so the key stays absent.
            recordSendStatisticsSeconds.recordStatistics(item, 7);
            assertNull(jedis.get(key));
            recordSendStatisticsSeconds.begainStatistics();
            recordSendStatisticsSeconds.recordStatistics(item, 2);
            recordSendStatisticsSeconds.recordStatistics(item, 3);
            recordSendStatisticsSeconds.stopStatistics();
            // After stopStatistics this 7 is ignored as well, so the key holds 2 + 3 = 5.
            recordSendStatisticsSeconds.recordStatistics(item, 7);
            assertEquals("5", jedis.get(key));
            long ttl = jedis.ttl(key);
            // ttl is -1 for a key with no expiry, so a positive value up to 600 shows that the
            // counter set an expiry of at most ten minutes.
            assertTrue(ttl > 0 && ttl <= 600, "ttl " + ttl);
        } finally {
            // Runs even when an assertion fails, so the shared bean is not left recording for
            // other tests.
            recordSendStatisticsSeconds.stopStatistics();
        }
    }

    @Test
    void lastMinuteHasSixtySecondsOldestFirstWithZeroForMissing() throws Exception {
        long now = newSecond();
        try (Jedis jedis = jedisDataSource.getResource()) {
            // Seeds the oldest second of the window, the second just before now, and now itself.
            jedis.set(keyPrefix + (now - 60), "4");
            jedis.set(keyPrefix + (now - 1), "9");
            jedis.set(keyPrefix + now, "1");
        }
        List<StatisticsCountModel> data = recordSendStatisticsSeconds.getStatisticsData(item);
        assertEquals(60, data.size());
        for (int i = 0; i < 60; i++) {
            // Entry i covers second now - 60 + i, so index 0 is now - 60 and index 59 is now - 1,
            // and now's own key falls outside the window.
            assertEquals(now - 60 + i, data.get(i).getLocalDateTime());
        }
        assertEquals(4, data.get(0).getCount());
        // Seconds without a key count as 0, and the 1 stored at now never appears.
        assertEquals(0, data.get(30).getCount());
        assertEquals(9, data.get(59).getCount());
    }

    @Test
    void countModelAddsToStartingCount() {
        // The second argument is the starting count, so the total is 10 + 3 + 4 = 17.
        StatisticsCountModel model = new StatisticsCountModel(1L, 10L);
        model.recordCount(3);
        model.recordCount(4);
        assertEquals(17, model.getCount());
    }
}
