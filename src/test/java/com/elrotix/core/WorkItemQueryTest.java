/*
 * Tests WIQL queries, batch reads by id, a work item's revision history and stored queries against
 * the seed's three work items. Each test gets the work item client in start. The ids helper turns
 * a result into a comma-joined list of ids in result order, so asserting on it checks both which
 * items matched and their order. The assertRefused helper runs a query that must fail and returns
 * the WiqlSyntaxException so the test can check it further.
 */
package com.elrotix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.workitem.DeniedOrNotExistException;
import com.elrotix.core.workitem.ValidationException;
import com.elrotix.core.workitem.WorkItem;
import com.elrotix.core.workitem.project.Project;
import com.elrotix.core.workitem.query.BatchReadParameter;
import com.elrotix.core.workitem.query.BatchReadParameterCollection;
import com.elrotix.core.workitem.query.QueryScope;
import com.elrotix.core.workitem.query.WorkItemCollection;
import com.elrotix.core.workitem.revision.Revision;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import unnamed.StoredQuery;
import unnamed.WiqlSyntaxException;

/**
 * WIQL queries, work items read by id with their history, and stored queries, through the work
 * item client against the stand-in server and the work items of its seed (stubs/standin/seed.xml):
 * 42 "Crash on save" (Resolved, priority 1, was Active and 2), 45 "Slow start-up" (Active, 3) and
 * 46 "Login fails" (Active, 1, area Alpha\Web\Client).
 */
public class WorkItemQueryTest extends StandinFixture {
    private WorkItemClient client;

    @Before
    public void start() throws Exception {
        client = (WorkItemClient) connection.getClient(WorkItemClient.class);
    }

    /**
     * A comma goes before every id except the first, so items 45 and then 46 give "45,46".
     */
    private static String ids(WorkItemCollection items) {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < items.getSize(); i++)
            ids.append(ids.length() == 0 ? "" : ",").append(items.getWorkItem(i).getFields().getId());
        return ids.toString();
    }

    @Test
    public void aQueryFindsByAConditionInTheOrderAsked() {
        WorkItemCollection items = client.query("SELECT [System.Title], [Common.Priority] FROM WorkItems "
            + "WHERE [System.State] = 'Active' ORDER BY [Common.Priority] DESC");
        // Both 45 and 46 are Active, and DESC puts priority 3 before priority 1, so 45 comes
        // first.
        assertEquals("45,46", ids(items));
        assertEquals("Slow start-up", items.getWorkItem(0).getFields().getField("System.Title").getValue());
        // Integer fields come back as Integer objects.
        assertEquals(Integer.valueOf(3), items.getWorkItem(0).getFields().getField("Common.Priority").getValue());
    }

    @Test
    public void aBatchIsReadByIdInItsOrder() {
        BatchReadParameterCollection batch = new BatchReadParameterCollection();
        batch.add(new BatchReadParameter(46));
        batch.add(new BatchReadParameter(42));
        // Id 99 does not exist, but it still takes a slot at index 2 and fails only when that slot
        // is read.
        batch.add(new BatchReadParameter(99));
        WorkItemCollection items = client.query("SELECT [System.Title], [System.Description] FROM WorkItems", batch);
        // The three slots follow batch order 46, 42, 99, so index 1 holds 42.
        assertEquals(3, items.getSize());
        WorkItem crash = items.getWorkItem(1);
        assertEquals("Crash on save", crash.getFields().getField("System.Title").getValue());
        // A long text comes apart from the other fields.
        assertEquals("Open a file, then save it.", crash.getFields().getField("System.Description").getValue());
        // Opened, the work item read from a page gets all its fields and its history.
        crash.open();
        assertEquals(2, crash.getRevisions().getRevisionCount());
        try {
            // Reading the missing id throws DeniedOrNotExistException, and the message names the
            // id.
            items.getWorkItem(2);
            fail();
        } catch (DeniedOrNotExistException e) {
            assertTrue(e.getMessage().contains("99"));
        }
        // A condition picks among the batch.
        assertEquals("46", ids(client.query("SELECT [System.Title] FROM WorkItems WHERE [System.State] = 'Active'", batch)));
    }

    /**
     * In the first query, 42 matches the Resolved term and 46 matches the and-term, being under
     * Alpha\Web through Alpha\Web\Client with priority 1. Item 45 matches neither, which gives
     * 42,46.
     */
    @Test
    public void conditionsJoinedByOrAndTheOtherOperators() {
        // "and" binds tighter than "or"; under takes the nodes below a path.
        assertEquals("42,46", ids(client.query("SELECT [System.Title] FROM WorkItems WHERE [System.State] = 'Resolved' "
            + "OR [System.AreaPath] UNDER 'Alpha\\Web' AND [Common.Priority] < 2")));
        // NOT applied to the bracketed or-expression leaves only 45, since 42 is Resolved and 46
        // lies under Alpha\Web.
        assertEquals("45", ids(client.query("SELECT [System.Title] FROM WorkItems WHERE NOT ([System.State] = 'Resolved' "
            + "OR [System.AreaPath] UNDER 'Alpha\\Web')")));
        // ever looks at the history; @me is the current user's display name.
        assertEquals("42,45,46", ids(client.query("SELECT [System.Title] FROM WorkItems WHERE [System.ChangedBy] = @me "
            + "AND [System.State] EVER 'Active' ORDER BY [System.Id]")));
        // 42 once had priority 2 and 45 has priority 3, but the condition on System.Id drops 45,
        // leaving 42.
        assertEquals("42", ids(client.query("SELECT [System.Title] FROM WorkItems WHERE [Common.Priority] "
            + "EVER IN (2, 3) AND [System.Id] <> 45")));
        // An empty string is a value like any other; the conditions after it still count.
        assertEquals("45,46", ids(client.query("SELECT [System.Title] FROM WorkItems WHERE [System.Title] <> '' "
            + "AND [System.State] = 'Active' ORDER BY [System.Id]")));
        // A date as text, and @today less a number of days.
        assertEquals("46", ids(client.query("SELECT [System.Title] FROM WorkItems WHERE [System.ChangedDate] >= '2007-01-14' "
            + "AND [System.ChangedDate] < @today - 1")));
    }

    @Test
    public void aWorkItemIsReadWithItsRevisions() {
        // getWorkItemById gives the item with its history already read, unlike a batch item, which
        // the batch test opens first.
        WorkItem item = client.getWorkItemById(42);
        assertEquals("Resolved", item.getFields().getField("System.State").getValue());
        assertEquals("Alpha\\Web", item.getFields().getField("System.AreaPath").getValue());
        assertEquals(2, item.getRevisions().getRevisionCount());
        // Revisions are indexed from 0, oldest first, so revision 0 has Rev 1.
        Revision first = item.getRevisions().getRevision(0);
        Revision second = item.getRevisions().getRevision(1);
        assertEquals(Integer.valueOf(1), first.getField("System.Rev").getValue());
        assertEquals("Active", first.getField("System.State").getValue());
        assertEquals(Integer.valueOf(2), first.getField("Common.Priority").getValue());
        assertEquals("Resolved", second.getField("System.State").getValue());
        // A revision's original value is the value before that revision. For State that is Active,
        // and for a field the revision did not change, such as Title, it is the same value.
        assertEquals("Active", second.getField("System.State").getOriginalValue());
        assertEquals("Crash on save", second.getField("System.Title").getOriginalValue());
        // Reading fields and revisions leaves the item clean.
        assertFalse(item.isDirty());
    }

    @Test
    public void aStoredQueryIsSavedListedChangedAndDeleted() {
        Project alpha = client.getProjects().getProjectByName("Alpha");
        String wiql = "SELECT [System.Id] FROM WorkItems WHERE [System.State] = 'Active'";
        StoredQuery saved = client.newStoredQuery(alpha, QueryScope.PUBLIC, "Active bugs", wiql, "All active bugs");
        assertEquals(32, saved.getGuid().length());

        List queries = client.getStoredQueries(alpha).getQueries();
        assertEquals(1, queries.size());
        StoredQuery listed = (StoredQuery) queries.get(0);
        // The saved and the listed query are separate objects that compare equal.
        assertEquals(saved, listed);
        assertEquals("Active bugs", listed.getName());
        assertEquals(wiql, listed.getQueryText());
        assertSame(QueryScope.PUBLIC, listed.getQueryScope());

        try {
            // Names must be unique within the project regardless of case and scope, so a private
            // "active BUGS" clashes with the public "Active bugs".
            client.newStoredQuery(alpha, QueryScope.PRIVATE, "active BUGS", wiql, null);
            fail();
        } catch (ValidationException e) {
            assertSame(ValidationException.Type.NOT_UNIQUE_STORED_QUERY, e.getType());
        }

        listed.setName("Open bugs");
        // update sends the rename to the server, and the fresh list confirms it.
        listed.update();
        assertEquals("Open bugs", ((StoredQuery) client.getStoredQueries(alpha).getQueries().get(0)).getName());

        listed.delete();
        // After delete the list is empty, which List equality with Collections.EMPTY_LIST checks.
        assertEquals(Collections.EMPTY_LIST, client.getStoredQueries(alpha).getQueries());
    }

    @Test
    public void malformedWiqlIsRefused() {
        // The detailed message names where the query went wrong.
        assertEquals("Unexpected text. (in the query: [FORM])",
            assertRefused("SELECT [System.Id] FORM WorkItems", "Unexpected text.").getDetailedMessage());
        // A query that ends right after the operator is missing its value.
        assertRefused("SELECT [System.Id] FROM WorkItems WHERE [System.State] = ", "Expecting a value.");
        assertRefused("SELECT [System.Id] FROM WorkItems WHERE ([System.State] = 'Active'", "Expecting a parenthesis.");
        // An unclosed quote is reported as unexpected text, not as a missing value.
        assertRefused("SELECT [System.Id] FROM WorkItems WHERE [System.Title] = 'open", "Unexpected text.");
        // The query parses, but names what the server lacks or compares what does not match.
        assertRefused("SELECT [System.Id] FROM WorkItems WHERE [Severity] = 1", "The field does not exist.");
        // System.Id is an integer field, so a quoted string does not match its type.
        assertRefused("SELECT [System.Id] FROM WorkItems WHERE [System.Id] = 'one'",
            "The value does not match the type of the field.");
        // @project is not defined here, while @me and @today are.
        assertRefused("SELECT [System.Id] FROM WorkItems WHERE [System.Title] = @project", "The variable is not defined.");
        // CONTAINS is refused on System.Id because that field is an integer.
        assertRefused("SELECT [System.Id] FROM WorkItems WHERE [System.Id] CONTAINS '4'",
            "The operator takes only a string field.");
    }

    /**
     * fail always throws, so the return null at the end is never reached. It is there because Java
     * requires every path to return a value.
     */
    private WiqlSyntaxException assertRefused(String wiql, String message) {
        try {
            client.query(wiql);
            fail(wiql);
        } catch (WiqlSyntaxException e) {
            // The query text is passed as the assertion message, so a failure shows which query
            // gave the wrong text.
            assertEquals(wiql, message, e.getMessage());
            return e;
        }
        return null;
    }
}
