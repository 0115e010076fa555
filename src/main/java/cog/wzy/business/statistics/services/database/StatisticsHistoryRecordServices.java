/*
 * Manages statistics history records through the generated mapper: lookup by id, a filtered list,
 * single and batch deletes, insert and update. Filtered calls build an example whose criteria are
 * joined, so every added condition narrows the match. One extended delete goes to a second mapper,
 * and getMapValue turns a request log's parameter string into a map.
 */
package cog.wzy.business.statistics.services.database;

import cog.support.util.common.StringKit;

import com.wzy.juliang.model.extend.statistics.StatisticsHistoryRecordExtend;
import com.wzy.juliang.model.statistics.model.StatisticsHistoryRecord;
import com.wzy.juliang.model.statistics.model.criteria.StatisticsHistoryRecordCriteria;
import com.wzy.juliang.model.statistics.model.example.StatisticsHistoryRecordExample;
import com.wzy.juliang.model.system.model.SystemRequestLog;
import com.wzy.juliang.services.extend.mapper.statistics.StatisticsHistoryRecordMapperExtend;
import com.wzy.juliang.services.statistics.mapper.StatisticsHistoryRecordMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class StatisticsHistoryRecordServices {
    @Autowired
    private StatisticsHistoryRecordMapper statisticsHistoryRecordMapper;
    @Autowired
    private StatisticsHistoryRecordMapperExtend statisticsHistoryRecordMapperExtend;

    public StatisticsHistoryRecord queryStatisticsHistoryRecord(String id) {
        return statisticsHistoryRecordMapper.selectByPrimaryKey(id);
    }

    public Map<String, Object> getMapValue(SystemRequestLog log) {
        Map<String, Object> mapObject = new HashMap<String, Object>();
        // A null log gives null, not an empty map, so callers must check for it.
        if (log == null) {
            return null;
        }
        // Parameters are expected as name=value pairs joined by commas; a=1,b=x=y gives a to 1 and
        // b to x=y because only the first '=' splits. A pair without '=' makes indexOf return -1
        // and substring throw, and a repeated name keeps its last value.
        String[] arraydata = log.getRequestParameters().split(",");
        for (int i = 0; i < arraydata.length; i++) {
            int j = arraydata[i].indexOf("=");
            mapObject.put(arraydata[i].substring(0, j), arraydata[i].substring(j + 1, arraydata[i].length()));
        }
        return mapObject;
    }

    public List<StatisticsHistoryRecord> queryStatisticsHistoryRecordList(String customerId, int type) {
        StatisticsHistoryRecordExample example = new StatisticsHistoryRecordExample();
        StatisticsHistoryRecordCriteria criteria = example.createCriteria();
        // Newest records come first.
        example.setOrderByClause("create_time desc");
        criteria.andCustomerIdEqualTo(customerId);
        // A type below 1 means any statistics type.
        if (type >= 1) {
            criteria.andStatisticsTypeEqualTo(type);
        }
        return statisticsHistoryRecordMapper.selectByExample(example);
    }

    public Integer deleteQueryStatisticsHistoryRecord(String id, String customerId) {
        StatisticsHistoryRecordExample example = new StatisticsHistoryRecordExample();
        StatisticsHistoryRecordCriteria criteria = example.createCriteria();
        criteria.andStatisticsHistoryIdEqualTo(id);
        // With an empty customerId the delete matches on the id alone, whatever customer owns the
        // record.
        if (StringKit.isNotEmpty(customerId)) {
            criteria.andCustomerIdEqualTo(customerId);
        }
        return statisticsHistoryRecordMapper.deleteByExample(example);
    }

    public Integer deleteQueryStatisticsHistoryRecordList(List<String> idList, String customerId) {
        StatisticsHistoryRecordExample example = new StatisticsHistoryRecordExample();
        StatisticsHistoryRecordCriteria criteria = example.createCriteria();
        // Both conditions always apply here, so only ids belonging to this customer are deleted.
        criteria.andStatisticsHistoryIdIn(idList);
        criteria.andCustomerIdEqualTo(customerId);
        return statisticsHistoryRecordMapper.deleteByExample(example);
    }

    public Integer addQueryStatisticsHistoryRecordList(StatisticsHistoryRecord statisticsHistoryRecord) {
        return statisticsHistoryRecordMapper.insert(statisticsHistoryRecord);
    }

    public Integer updateQueryStatisticsHistoryRecordList(StatisticsHistoryRecord statisticsHistoryRecord) {
        return statisticsHistoryRecordMapper.updateByPrimaryKey(statisticsHistoryRecord);
    }

    public Integer deleteStatisticsHistoryRecordMapperExtend(StatisticsHistoryRecordExtend statisticsHistoryRecordExtend) {
        return statisticsHistoryRecordMapperExtend.deleteHistoryRecord(statisticsHistoryRecordExtend);
    }
}
