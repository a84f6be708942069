/*
 * Checks the recording view model against a real Room database under Robolectric. Each test first
 * clears the database singleton so it starts from its own rows. The search calls post a page
 * object to mutableLiveData asynchronously. Each check therefore waits for a field that
 * distinguishes the new page, such as its page number or page size, before reading the items.
 * Local edits are checked directly through the DAO.
 */
package dhf.lib.home.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixnevo.earbuds.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import dhf.lib.base.base.Injection;
import dhf.lib.base.db.DbHelper;
import dhf.lib.base.db.dao.RecordBeanDao;
import dhf.lib.base.db.entity.RecordBean;

/**
 * Recording module hooks (no screen in this app): EarphoneRecordViewModel searches the local
 * recordings in Room page by page and keeps local-only edits in the database.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordHookTest {

    @Before
    public void freshDatabase() throws Exception {
        // The singleton is cleared through reflection so getInstance builds a new database for
        // this test rather than returning the previous test's object; the field name must match
        // DbHelper.
        Field f = DbHelper.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static RecordBean record(String createdAt, int group, String title, String content) {
        RecordBean r = new RecordBean();
        r.setCreatedAt(createdAt);
        r.setGroupId(group);
        r.setTitle(title);
        r.setContent(content);
        // downType 0 is what the edit check below relies on to keep the edit in the local row
        // only.
        r.setDownType(0);
        return r;
    }

    @Test
    public void recordingsAreSearchedNewestFirstPageByPageAndLocalEditsAreKept() {
        RecordBeanDao dao = DbHelper.getInstance().getRecordBeanDao();
        // Three of these four rows contain "meeting" in any case: 05-01 by title, 05-02 by content
        // and 05-03 by title "Meeting". So matching must ignore case.
        dao.insertRecord(record("2024-05-01 09:00:00", 1, "Team meeting", "budget"));
        dao.insertRecord(record("2024-05-02 09:00:00", 2, "Call", "meeting notes for Monday"));
        dao.insertRecord(record("2024-05-03 09:00:00", 1, "Meeting again", "plans"));
        dao.insertRecord(record("2024-05-04 09:00:00", 1, "Lecture", "chemistry"));

        EarphoneRecordViewModel vm = new EarphoneRecordViewModel(RuntimeEnvironment.getApplication(), Injection.provideMyRepository());
        // all groups, "meeting" in title or text, two per page
        vm.queryRecordByLikeContent(EarphoneRecordViewModel.RECORDING_ALL, -1, "meeting", 1, 2);
        // The wait result is not asserted; on timeout getValue() is null and the next line fails
        // with a NullPointerException.
        AppTestSupport.waitFor(() -> vm.mutableLiveData.getValue() != null, 2000);
        List<RecordBean> page1 = vm.mutableLiveData.getValue().getItems();
        assertEquals(2, page1.size());
        // Newest first with two per page: matches 05-03, 05-02, 05-01 give page 1 = 05-03, 05-02.
        assertEquals("2024-05-03 09:00:00", page1.get(0).getCreatedAt());
        assertEquals("2024-05-02 09:00:00", page1.get(1).getCreatedAt());

        vm.queryRecordByLikeContent(EarphoneRecordViewModel.RECORDING_ALL, -1, "meeting", 2, 2);
        // The value is already non-null from page 1, so the wait keys on the page number instead.
        AppTestSupport.waitFor(() -> vm.mutableLiveData.getValue().getCurrentPage() == 2, 2000);
        List<RecordBean> page2 = vm.mutableLiveData.getValue().getItems();
        // Page 2 holds the one remaining match, 05-01 "Team meeting".
        assertEquals(1, page2.size());
        assertEquals("Team meeting", page2.get(0).getTitle());

        // one group only; no match gives an empty page, not null
        vm.queryRecordByLikeContent(EarphoneRecordViewModel.RECORDING_PHONE, 1, "meeting", 1, 10);
        // The page number stays 1, so the wait keys on the new page size of 10.
        AppTestSupport.waitFor(() -> vm.mutableLiveData.getValue().getPageSize() == 10, 2000);
        // Group 1 matches only 05-01 and 05-03, so 2 items.
        assertEquals(2, vm.mutableLiveData.getValue().getItems().size());
        vm.queryRecordByLikeContent(EarphoneRecordViewModel.RECORDING_ALL, -1, "holiday", 1, 5);
        AppTestSupport.waitFor(() -> vm.mutableLiveData.getValue().getPageSize() == 5, 2000);
        assertTrue(vm.mutableLiveData.getValue().getItems().isEmpty());

        // a recording that was never uploaded (downType 0) is edited in the local row only
        RecordBean edited = record("2024-05-04 09:00:00", 1, "Chemistry lecture", "chemistry");
        vm.updateRecordeDetails(edited);
        assertEquals("Chemistry lecture", dao.getRecordcCeatedAt("2024-05-04 09:00:00").getTitle());
        // The count stays 4, so the edit replaced the row with the same createdAt instead of
        // inserting a new one.
        assertEquals(4, dao.getRecordList().size());
    }

    @Test
    public void earbudsRecordingsAnswerWithAnEmptyPage() {
        EarphoneRecordViewModel vm = new EarphoneRecordViewModel(RuntimeEnvironment.getApplication(), Injection.provideMyRepository());
        // The earbuds source reads nothing from the database yet still posts a page.
        vm.queryRecordByLikeContent(EarphoneRecordViewModel.RECORDING_EARBUDS, -1, "meeting", 1, 10);
        assertTrue("a page is posted", AppTestSupport.waitFor(() -> vm.mutableLiveData.getValue() != null, 2000));
        // That page carries the requested page number 1 with an empty, non-null item list.
        assertEquals(1, vm.mutableLiveData.getValue().getCurrentPage());
        assertTrue(vm.mutableLiveData.getValue().getItems().isEmpty());
    }
}
