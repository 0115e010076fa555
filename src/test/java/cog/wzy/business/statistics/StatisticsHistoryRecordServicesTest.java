/*
 * Integration tests of the statistics history services against the database. Rows are inserted
 * through the service, then queried, updated and deleted. The tests pin down ordering, type
 * filtering and customer ownership on delete. They also cover request-parameter parsing and the
 * parameter map built for send statistics. Each row's id and customer start with a random prefix,
 * so removeRows deletes only the rows this test created.
 */
package cog.wzy.business.statistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cog.support.util.common.model.MapRecord;
import cog.wzy.business.statistics.services.database.SmsSendStatisticsServices;
import cog.wzy.business.statistics.services.database.StatisticsHistoryRecordServices;
import com.wzy.juliang.model.extend.statistics.StatisticsHistoryRecordExtend;
import com.wzy.juliang.model.statistics.model.StatisticsHistoryRecord;
import com.wzy.juliang.model.system.model.SystemRequestLog;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = StatisticsApplication.class)
class StatisticsHistoryRecordServicesTest {
    @Autowired
    private StatisticsHistoryRecordServices services;
    @Autowired
    private SmsSendStatisticsServices smsSendStatisticsServices;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * The first eight characters of a UUID string are hex digits, so the LIKE pattern built from
     * them contains no wildcard characters.
     */
    private final String prefix = UUID.randomUUID().toString().substring(0, 8);
    private final String customerA = prefix + "-A";
    private final String customerB = prefix + "-B";

    @AfterEach
    void removeRows() {
        // Rows are matched by customer_id, which the add helper always sets to a prefixed
        // customer.
        jdbcTemplate.update("delete from statistics_history_record where customer_id like ?", prefix + "%");
    }

    private String add(String id, String customerId, int type, int minutesAgo) {
        StatisticsHistoryRecord record = new StatisticsHistoryRecord();
        record.setStatisticsHistoryId(prefix + id);
        record.setCustomerId(customerId);
        record.setStatisticsType(type);
        // A fixed base time means minutesAgo alone sets the order; for example, 5 gives 11:55.
        record.setCreateTime(LocalDateTime.of(2026, 1, 1, 12, 0).minusMinutes(minutesAgo));
        // The insert must report exactly one affected row.
        assertEquals(1, services.addQueryStatisticsHistoryRecordList(record));
        return prefix + id;
    }

    private List<String> ids(String customerId, int type) {
        // Keeps the service's order, so comparing lists checks the ordering as well.
        return services.queryStatisticsHistoryRecordList(customerId, type).stream()
                .map(StatisticsHistoryRecord::getStatisticsHistoryId).toList();
    }

    @Test
    void addedRecordReadsBackAndUpdates() {
        StatisticsHistoryRecord record = services.queryStatisticsHistoryRecord(add("r", customerA, 1, 5));
        assertEquals(customerA, record.getCustomerId());
        // Shows that the create time comes back from the database unchanged.
        assertEquals(LocalDateTime.of(2026, 1, 1, 11, 55), record.getCreateTime());
        record.setStatisticsType(2);
        assertEquals(1, services.updateQueryStatisticsHistoryRecordList(record));
        assertEquals(2, services.queryStatisticsHistoryRecord(prefix + "r").getStatisticsType());
    }

    @Test
    void customerHistoryIsNewestFirstAndFilteredByType() {
        String oldest = add("1", customerA, 1, 30), middle = add("2", customerA, 2, 20), newest = add("3", customerA, 1, 10);
        add("4", customerB, 1, 0);
        // Type 1 keeps rows 3 and 1, newest first; customer B's row is left out even though it is
        // newer.
        assertEquals(List.of(newest, oldest), ids(customerA, 1));
        // Type 0 returns the customer's rows of every type.
        assertEquals(List.of(newest, middle, oldest), ids(customerA, 0));
    }

    @Test
    void deletesOnlyTheCustomersOwnRows() {
        String a1 = add("1", customerA, 1, 0), a2 = add("2", customerA, 1, 1), a3 = add("3", customerA, 2, 2);
        String b1 = add("4", customerB, 1, 0);
        // With the wrong owner nothing is deleted.
        assertEquals(0, services.deleteQueryStatisticsHistoryRecord(a1, customerB));
        // With an empty customer id the row is deleted by its id alone.
        assertEquals(1, services.deleteQueryStatisticsHistoryRecord(a1, ""));
        // Of the two ids, only a2 belongs to customer A, so exactly one row is removed.
        assertEquals(1, services.deleteQueryStatisticsHistoryRecordList(List.of(a2, b1), customerA));
        assertEquals(List.of(a3), ids(customerA, 0));
        assertEquals(List.of(b1), ids(customerB, 0));
    }

    @Test
    void clearsOneTypeOfOneCustomer() {
        add("1", customerA, 1, 0);
        add("2", customerA, 1, 1);
        String a3 = add("3", customerA, 2, 2), b1 = add("4", customerB, 1, 0);
        StatisticsHistoryRecordExtend extend = new StatisticsHistoryRecordExtend();
        extend.setCustomerId(customerA);
        extend.setStatisticsType(1);
        // Both type-1 rows of customer A are deleted, while a3 of type 2 and B's type-1 row
        // remain.
        assertEquals(2, services.deleteStatisticsHistoryRecordMapperExtend(extend));
        assertEquals(List.of(a3), ids(customerA, 0));
        assertEquals(List.of(b1), ids(customerB, 0));
    }

    @Test
    void requestParametersSplitAtFirstEqualsAndLaterKeyWins() {
        SystemRequestLog log = new SystemRequestLog();
        // Each pair splits at its first = only, so b keeps x=y, and the later a=2 overwrites a=1.
        log.setRequestParameters("a=1,b=x=y,a=2");
        assertEquals(Map.of("a", "2", "b", "x=y"), services.getMapValue(log));
        // A null log yields null rather than an empty map.
        assertNull(services.getMapValue(null));
    }

    @Test
    void sendStatisticsParametersHaveHoursOnlyWithinOneDay() {
        List<String> customers = List.of(customerA);
        MapRecord<String, Object> sameDay = smsSendStatisticsServices.setMapRecord(
                LocalDateTime.of(2026, 3, 4, 8, 0), LocalDateTime.of(2026, 3, 4, 17, 30), customers);
        // Within one day the hours are added as integers taken from the hour fields, so 17:30
        // gives 17. Dates are formatted as year-month-day text.
        assertEquals(Map.of("beginTime", "2026-03-04", "endTime", "2026-03-04", "beginHour", 8, "endHour", 17,
                "customerIdList", customers), sameDay);
        MapRecord<String, Object> twoDays = smsSendStatisticsServices.setMapRecord(
                LocalDateTime.of(2026, 3, 4, 8, 0), LocalDateTime.of(2026, 3, 5, 17, 30), null);
        // Across two days only the dates appear. Because Map.of holds no nulls, this equality also
        // shows that a null customer list adds no customerIdList key.
        assertEquals(Map.of("beginTime", "2026-03-04", "endTime", "2026-03-05"), twoDays);
    }
}
