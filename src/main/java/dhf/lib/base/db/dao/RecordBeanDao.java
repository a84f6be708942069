package dhf.lib.base.db.dao;

import androidx.lifecycle.LiveData;

import dhf.lib.base.db.entity.RecordBean;

import java.util.List;

/**
 * Access to RecordBean rows. The content and current-list queries take page and pageSize for
 * paging, and downType is matched as an int, alone or together with groupId.
 */
public interface RecordBeanDao {

    long insertRecord(RecordBean record);

    void deleteRecord(RecordBean record);

    void deleteRecordByTime(String time);

    void deleteAll();

    List<RecordBean> getRecordCurrentGroup(String groupId);

    List<RecordBean> getRecordCurrentGroupDownType(String groupId, int downType);

    List<RecordBean> getRecordDownType(int downType);

    List<RecordBean> getRecordList();

    void updateRecord(RecordBean record);

    void insertAll(List<RecordBean> recordBeans);

    RecordBean getRecordcCeatedAt(String createdAt);

    LiveData<RecordBean> getRecordcCeatedAtLivedate(String createdAt);

    List<RecordBean> queryRecordByLikeContent(String content, int page, int pageSize);

    List<RecordBean> queryRecordByGroupIdLikeContent(String groupId, String content, int page, int pageSize);

    LiveData<List<RecordBean>> getRecordCurrent(int page, int pageSize);
}
