package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

import app.core.ConfigStore;
import app.core.LicenseBridge;
import app.core.ServerEntry;
import o.QueryEngine;

/**
 * The name commands through the bridge, as the app runs them from its start. Every reply of these commands
 * runs into a hidden string (StringFog data with an empty key throws ArrayIndexOutOfBoundsException), so each
 * step asserts that throw at the line named and then what the command wrote before it.
 */
@RunWith(RobolectricTestRunner.class)
public class NameCommandsTest {

    // a fresh install: the app opens in its trial lane
    @Before
    public void installNow() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
    }

    // the reply throws in the decrypt that the app code calls at `where` (file:line)
    private static void replyHidden(String where, String method, Object... args) {
        Throwable thrown = assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch(method, args));
        String at = null;
        for (StackTraceElement frame : thrown.getStackTrace()) {
            if (frame.getClassName().startsWith("app.core.")) {
                at = frame.getFileName() + ":" + frame.getLineNumber();
                break;
            }
        }
        assertEquals(where, at);
    }

    // name -> rebate_percent of customer_directory, as list_names and list_names_with_rebate read it
    private static LinkedHashMap<String, Double> directory() {
        LinkedHashMap<String, Double> rows = new LinkedHashMap<>();
        for (Object row : QueryEngine.loadCustomers()) {
            rows.put(((ServerEntry) row).name, ((ServerEntry) row).rebatePercent);
        }
        return rows;
    }

    @Test
    public void saveRebateListDelete() {
        Robolectric.buildActivity(MainActivity.class).setup();

        // save_name: RemoteDispatcher kind 1 adds the name (rebate 0) to the weights and to customer_directory
        // (DatabaseOperation kind 4); its reply throws at RemoteDispatcher.java:75 (decrypt {95, 82})
        replyHidden("RemoteDispatcher.java:75", "save_name", "\u5f20\u4e09");
        replyHidden("RemoteDispatcher.java:75", "save_name", " \u674e\u56db ");
        assertEquals(0.0, directory().get("\u5f20\u4e09"), 0.0);
        assertEquals(0.0, directory().get("\u674e\u56db"), 0.0);
        assertEquals(0.0, (Double) ConfigStore.weights.get("\u674e\u56db"), 0.0);

        // set_name_rebate: ReportJob kind 2 rounds 1.26 to the half (1.5), keeps it in the weights and upserts
        // customer_directory (CustomerRebateUpserter); its reply throws at ReportJob.java:217 (decrypt {22, -117})
        replyHidden("ReportJob.java:217", "set_name_rebate", "\u5f20\u4e09", 1.26, "");
        assertEquals(1.5, directory().get("\u5f20\u4e09"), 0.0);
        assertEquals(1.5, (Double) ConfigStore.weights.get("\u5f20\u4e09"), 0.0);

        // list_names_with_rebate: RemoteDispatcher kind 10, ConfigStore.buildTopEntries throws at ConfigStore.java:124 (decrypt {1, 28})
        replyHidden("ConfigStore.java:124", "list_names_with_rebate", 100);
        // list_names: RemoteDispatcher kind 9 throws at RemoteDispatcher.java:428 (decrypt {31, -28})
        replyHidden("RemoteDispatcher.java:428", "list_names", 100);

        // delete_name: RemoteDispatcher kind 5 deletes the customer (DatabaseOperation kind 6) and its weight;
        // its reply throws at RemoteDispatcher.java:536 (decrypt {84, -117})
        replyHidden("RemoteDispatcher.java:536", "delete_name", "\u674e\u56db");
        assertFalse(directory().containsKey("\u674e\u56db"));
        assertFalse(ConfigStore.weights.containsKey("\u674e\u56db"));
        assertTrue(directory().containsKey("\u5f20\u4e09"));
        replyHidden("RemoteDispatcher.java:428", "list_names", 100);
    }

    @Test
    public void rebateOutOfRangeIsRefused() {
        Robolectric.buildActivity(MainActivity.class).setup();
        replyHidden("RemoteDispatcher.java:75", "save_name", "\u738b\u4e94");

        // a rebate outside [-5, 5] changes nothing; the refusal's reply throws at ReportJob.java:243 (decrypt {75, -1})
        replyHidden("ReportJob.java:243", "set_name_rebate", "\u738b\u4e94", 5.5, "");
        assertEquals(0.0, directory().get("\u738b\u4e94"), 0.0);
        assertEquals(0.0, (Double) ConfigStore.weights.get("\u738b\u4e94"), 0.0);

        // an empty name is refused before anything is written; the reply throws at RemoteDispatcher.java:49 (decrypt {17, 43})
        int before = directory().size();
        replyHidden("RemoteDispatcher.java:49", "save_name", "  ");
        assertEquals(before, directory().size());
    }
}
