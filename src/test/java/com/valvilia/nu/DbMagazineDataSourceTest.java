/*
 * Exercises the database-backed magazine data source under Robolectric. Folders are saved, renamed
 * and deleted through one entity object, and issue deletions are checked both for an issue that is
 * not stored and for a magazine held only in memory. DBFlow is initialised on the Robolectric
 * application before each test, and every call in a test goes through the one data source field.
 */
package com.valvilia.nu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.valvilia.nu.data.entity.FolderEntity;
import com.valvilia.nu.data.entity.IssuesEntityNew;
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import com.valvilia.nu.data.repository.dataSource.DbMagazineDataSource;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbMagazineDataSourceTest {
    /**
     * JUnit builds a new test object for each test method, so this field is not shared between
     * tests.
     */
    private final DbMagazineDataSource dataSource = new DbMagazineDataSource();

    @Before
    public void initDatabase() {
        // DBFlow needs FlowManager initialised with a context before any table is touched, so this
        // has to run before every data source call.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @Test
    public void folderIsSavedRenamedAndDeleted() {
        FolderEntity folder = new FolderEntity("Sport");
        dataSource.setBibliotheek(folder);
        // A positive id after the first save shows the entity was inserted. The second save of the
        // same object is then expected to update that row rather than add one, which the list size
        // of 1 confirms.
        assertTrue(folder.getId() > 0);
        folder.setName("Auto");
        dataSource.setBibliotheek(folder);
        List<FolderEntity> folders = dataSource.getBibliotheekList().blockingFirst();
        assertEquals(1, folders.size());
        assertEquals("Auto", folders.get(0).getName());
        dataSource.deleteBibliotheek(folder);
        assertTrue(dataSource.getBibliotheekList().blockingFirst().isEmpty());
    }

    @Test
    public void deletingAnIssueThatIsNotStoredRaisesNothingAndNoJsonStillTakesTheIssueOff() {
        List<Throwable> raised = new ArrayList<>();
        // RxJava sends errors it cannot deliver to a subscriber to this global handler. Collecting
        // them is how the test sees a failure inside the delete call, and reset() in finally
        // restores the default handler even if the call throws.
        RxJavaPlugins.setErrorHandler(raised::add);
        try {
            dataSource.deleteMagazineIssue("404");
        } finally {
            RxJavaPlugins.reset();
        }
        assertTrue(raised.isEmpty());

        MagazineDetailEntityNew1 magazine = new MagazineDetailEntityNew1();
        magazine.setId(7);
        IssuesEntityNew first = new IssuesEntityNew();
        first.setId("71");
        IssuesEntityNew second = new IssuesEntityNew();
        second.setId("72");
        magazine.getDownloadedIssues().add(first);
        magazine.getDownloadedIssues().add(second);
        // The magazine's current issue is 72, the one deleteIssue takes off. The in-memory list is
        // expected to shrink from 2 to 1, and the stored record is expected to point at the
        // remaining issue 71, although no JSON was set on the magazine.
        magazine.setIssueId("72");
        dataSource.deleteIssue(magazine);
        assertEquals(1, magazine.getDownloadedIssues().size());
        assertEquals("71", dataSource.getMagazineDetailNew1("7").blockingFirst().getIssueId());
    }
}
