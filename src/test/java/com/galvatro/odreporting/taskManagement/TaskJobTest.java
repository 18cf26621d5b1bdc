package com.galvatro.odreporting.taskManagement;

import static com.galvatro.odreporting.activity.FtlDashboardJobTest.cell;
import static com.galvatro.odreporting.activity.FtlDashboardJobTest.openTile;
import static com.galvatro.odreporting.activity.FtlDashboardJobTest.rowView;
import static com.galvatro.odreporting.activity.FtlDashboardJobTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvatro.odreporting.AppDriver;
import com.galvatro.odreporting.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Task management (tile 20): the new and completed tasks; a task reported done / not done, then checked, with remarks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp")
public class TaskJobTest {

    @Before
    public void setUp() {
        AppDriver.setUp();
    }

    static TaskManagementActivity openTasks() throws Exception {
        TaskManagementActivity screen = (TaskManagementActivity) openTile("Task Management");
        AppDriver.waitUntil("the tasks", () -> newTasks(screen) != null && newTasks(screen).getAdapter().getItemCount() == 1);
        assertEquals("Verify PODs", cell(newTasks(screen), 0, R.id.nameText));
        return screen;
    }

    static RecyclerView newTasks(TaskManagementActivity screen) {
        return screen.findViewById(R.id.recycler_new_task);
    }

    /** Taps the row's button with this id and answers the remarks dialog. */
    static void answer(TaskManagementActivity screen, int button, String remarks) {
        AppDriver.settle();
        rowView(newTasks(screen), 0).findViewById(button).performClick();
        AppDriver.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextTextMultiLine)).setText(remarks);
        dialog.findViewById(R.id.submit).performClick();
        AppDriver.settle();
    }

    static String rowText(TaskManagementActivity screen, int id) {
        return cell(newTasks(screen), 0, id);
    }

    @Test
    public void theAssigneeReportsATaskDoneWithRemarks() throws Exception {
        TaskManagementActivity screen = openTasks();
        assertEquals("Pending", rowText(screen, R.id.pending_text));
        assertEquals("Task Done", rowText(screen, R.id.taskDone_check));

        // no remarks: the dialog stays and asks for them
        answer(screen, R.id.taskDone_check, "  ");
        assertEquals("Please Enter Remarks", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(row("tasks", 1).get("doneTask").getAsBoolean());

        // an answer the server refuses (answered meanwhile elsewhere) is told, not taken as done
        row("tasks", 1).addProperty("notDoneAt", 1L);
        answer(screen, R.id.taskDone_check, "All PODs verified");
        AppDriver.waitUntil("the refusal", () -> "Task already done".equals(ShadowToast.getTextOfLatestToast()));
        row("tasks", 1).add("notDoneAt", JsonNull.INSTANCE);

        answer(screen, R.id.taskDone_check, "All PODs verified");
        JsonObject task = row("tasks", 1);
        AppDriver.waitUntil("the stored answer", () -> task.get("doneTask").getAsBoolean());
        assertEquals("All PODs verified", task.get("doneRemarks").getAsString());
        AppDriver.waitUntil("the refreshed list", () -> newTasks(screen).getAdapter().getItemCount() == 1
                && rowText(screen, R.id.pending_text).equals("Partially Completed"));
        assertTrue(rowText(screen, R.id.doneByText).startsWith("Done By Ravi Kumar at "));
        // the checker is someone else, so no button is left for this user
        assertEquals(View.GONE, rowView(newTasks(screen), 0).findViewById(R.id.taskDone_check).getVisibility());
    }

    @Test
    public void aTaskNotDoneIsCheckedAndMovesToTheCompletedTab() throws Exception {
        // this user checks the task too
        row("tasks", 1).addProperty("taskCheckById", row("users", 1).get("ftlUserId").getAsLong());
        TaskManagementActivity screen = openTasks();

        answer(screen, R.id.taskNotDone_check, "Courier did not send them");
        AppDriver.waitUntil("the not-done task", () -> newTasks(screen).getAdapter().getItemCount() == 1
                && rowText(screen, R.id.doneByText).startsWith("Not Done By Ravi Kumar"));
        assertFalse(row("tasks", 1).get("doneTask").getAsBoolean());
        assertEquals("Check Task", rowText(screen, R.id.taskDone_check));

        answer(screen, R.id.taskDone_check, "Asked the courier again");
        JsonObject task = row("tasks", 1);
        AppDriver.waitUntil("the stored check", () -> task.get("checkTask").getAsBoolean());
        assertEquals("Asked the courier again", task.get("checkRemarks").getAsString());
        assertEquals("Completed", task.get("status").getAsString());

        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(1).select();
        AppDriver.waitUntil("the completed tab", () -> {
            RecyclerView completed = screen.findViewById(R.id.recycler_completed_task);
            return completed != null && completed.getAdapter().getItemCount() == 2;
        });
        RecyclerView completed = screen.findViewById(R.id.recycler_completed_task);
        assertEquals("Verify PODs", cell(completed, 0, R.id.nameTextCompleted));
        assertEquals("Collect payment", cell(completed, 1, R.id.nameTextCompleted));
    }

    @Test
    public void theListShowsOnePageOfTasksAndASmallerOneAfterAnAnswer() throws Exception {
        for (int i = 1; i <= 60; i++) {
            JsonObject copy = row("tasks", 1).deepCopy();
            copy.remove("id");
            copy.addProperty("name", "Task " + i);
            BackendServer.store().insert("tasks", copy);
        }
        TaskManagementActivity screen = (TaskManagementActivity) openTile("Task Management");
        // page 1 of 50 of the 62 tasks: the seeded two (one completed) and Task 1 to Task 48
        AppDriver.waitUntil("the first page", () -> newTasks(screen) != null && newTasks(screen).getAdapter().getItemCount() == 49);
        assertEquals("Task 48", cell(newTasks(screen), 48, R.id.nameText));

        // after an answer the list is fetched again, 30 a page
        answer(screen, R.id.taskDone_check, "All PODs verified");
        AppDriver.waitUntil("the second fetch", () -> newTasks(screen).getAdapter().getItemCount() == 29);
        assertEquals("Task 28", cell(newTasks(screen), 28, R.id.nameText));
        assertEquals("Partially Completed", rowText(screen, R.id.pending_text));
    }
}
