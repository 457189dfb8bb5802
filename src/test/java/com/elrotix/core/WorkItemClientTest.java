/*
 * Tests the work item client's metadata: projects with their area and iteration trees, the fields
 * and form of the bug type, link types, process guidance, and metadata updates arriving in a
 * reply. The client is obtained once per test in start, after the fixture has connected. bug()
 * walks from projects to types by name on every call, so it sees metadata refreshed by a later
 * reply. addRow edits the server's seed document directly, and the next request returns the added
 * rows as new metadata.
 */
package com.elrotix.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elrotix.core.pguidance.ProcessGuidanceReference;
import com.elrotix.core.profiles.ProfileUtils;
import com.elrotix.core.workitem.fields.FieldDefinition;
import com.elrotix.core.workitem.fields.FieldDefinitionCollection;
import com.elrotix.core.workitem.fields.WITFieldType;
import com.elrotix.core.workitem.form.WIFormColumn;
import com.elrotix.core.workitem.form.WIFormControl;
import com.elrotix.core.workitem.form.WIFormDescription;
import com.elrotix.core.workitem.form.WIFormDockEnum;
import com.elrotix.core.workitem.form.WIFormElement;
import com.elrotix.core.workitem.form.WIFormGroup;
import com.elrotix.core.workitem.form.WIFormLayout;
import com.elrotix.core.workitem.form.WIFormReadOnlyEnum;
import com.elrotix.core.workitem.form.WIFormTab;
import com.elrotix.core.workitem.form.WIFormTabGroup;
import com.elrotix.core.workitem.link.RegisteredLinkTypeCollection;
import com.elrotix.core.workitem.node.Node;
import com.elrotix.core.workitem.node.NodeCollection;
import com.elrotix.core.workitem.project.Project;
import com.elrotix.core.workitem.wittype.WorkItemType;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;

import standin.TeamServer;

/**
 * The work item client got from a TFSConnection, against the stand-in server and the metadata
 * of its seed (stubs/standin/seed.xml).
 */
public class WorkItemClientTest extends StandinFixture {
    private WorkItemClient client;

    @Before
    public void start() throws Exception {
        client = (WorkItemClient) connection.getClient(WorkItemClient.class);
    }

    /**
     * Lower-case alpha finds the project listed as Alpha, so project and type lookups here ignore
     * case.
     */
    private WorkItemType bug() {
        return client.getProjects().getProjectByName("alpha").getWorkItemTypes().getByName("bug");
    }

    @Test
    public void listsProjectsAndTheirNodes() {
        Project[] projects = client.getProjects().getProjects();
        // The work item client sees one project, while the structure service lists two from the
        // same seed.
        assertEquals(1, projects.length);
        assertEquals("Alpha", projects[0].getName());

        NodeCollection areas = projects[0].getAreaRootNodes();
        assertEquals("Mobile", areas.getNodes()[0].getName());
        assertEquals("Web", areas.getNodes()[1].getName());
        // Node names match in any case. A root area node has no parent node, because the project
        // itself does not count as one.
        Node web = areas.getByName("WEB");
        assertNull(web.getParent());
        Node clientNode = web.getChildNodes().getByName("Client");
        // Node paths begin with the project name and are joined with backslashes.
        assertEquals("Alpha\\Web\\Client", clientNode.getPath());
        assertSame(web, clientNode.getParent());
        assertEquals("vstfs:///Classification/Node/6a1d7e2c-0008-4a55-9d2b-7f3e1c000008", clientNode.getUri());

        Node[] iterations = projects[0].getIterationRootNodes().getNodes();
        assertEquals(2, iterations.length);
        assertEquals("Alpha\\Iteration 2", iterations[1].getPath());
        // A node without children gives an empty collection rather than null.
        assertEquals(0, iterations[1].getChildNodes().getSize());
    }

    @Test
    public void listsTheFieldsOfAWorkItemType() {
        FieldDefinitionCollection fields = bug().getFieldDefinitions();
        // The bug type uses eight fields, while the server knows more fields than that.
        assertEquals(8, fields.getSize());
        // A field can be found by its display name or by its reference name in any case, and both
        // lookups give the same object.
        assertSame(fields.getFieldDefinition("Title"), fields.getFieldDefinition("system.title"));
        assertEquals(WITFieldType.TREEPATH, fields.getFieldDefinition("System.AreaPath").getType());
        // getSystemType maps the field's type to a Java class, which is Integer for Priority.
        assertEquals(Integer.class, fields.getFieldDefinition("Priority").getSystemType());
        // The server knows System.AreaId, but the type does not use it.
        assertTrue(client.getFieldDefinitions().contains("System.AreaId"));
        assertTrue(!fields.contains("System.AreaId"));
    }

    @Test
    public void allowedValuesComeFromTheRulesConstantSets() {
        FieldDefinitionCollection fields = bug().getFieldDefinitions();
        // The State values come back in alphabetical order.
        assertArrayEquals(new String[] { "Active", "Closed", "Resolved" },
            fields.getFieldDefinition("System.State").getAllowedValues().toArray());
        // Integer fields sort their values as numbers.
        assertArrayEquals(new String[] { "1", "2", "3" },
            fields.getFieldDefinition("Priority").getAllowedValues().toArray());
        // No rule sets the title.
        assertNull(fields.getFieldDefinition("System.Title").getAllowedValues());
    }

    @Test
    public void readsTheFormOfAWorkItemType() {
        WIFormDescription form = bug().getFormDescription();
        // The minimum size of the form's first layout is kept as the raw "(w,h)" text.
        WIFormLayout layout = form.getLayoutChildren()[0];
        assertEquals("(100,100)", layout.getMinimumSize().getValue());

        WIFormElement[] parts = layout.getChildElements();
        WIFormGroup summary = (WIFormGroup) parts[0];
        assertEquals("Summary", summary.getLabel());
        WIFormColumn[] columns = summary.getColumnChildren();
        // Column widths are Integer percentages; the second column here is 30.
        assertEquals(Integer.valueOf(30), columns[1].getPercentWidth());
        WIFormControl state = (WIFormControl) columns[1].getChildElements()[0];
        assertEquals("System.State", state.getFieldName());
        // Read-only and dock values are enum constants, so they are compared by identity.
        assertSame(WIFormReadOnlyEnum.TRUE, state.getReadOnly());

        WIFormTab[] tabs = ((WIFormTabGroup) parts[1]).getTabChildren();
        assertEquals("Classification", tabs[1].getLabel());
        WIFormControl description = (WIFormControl) tabs[0].getChildElements()[0];
        assertSame(WIFormDockEnum.FILL, description.getDock());
        // Attributes that have no getter can still be read by name, for example the control's
        // Type.
        assertEquals("HtmlFieldControl", description.getAttribute("Type"));
    }

    @Test
    public void aReplyBringsTheMetadataRowsChangedOnTheServer() {
        // The fields are read first so the client holds the old metadata before the server's seed
        // changes.
        assertEquals(8, bug().getFieldDefinitions().getSize());

        // A new field for the type, and a field renamed in place.
        addRow("Fields", new String[] { "FldID", "10002", "Type", "16", "Name", "Severity",
            "ReferenceName", "Microsoft.VSTS.Common.Severity", "CacheStamp", "100" });
        // This usage row links field 10002 to work item type 100, which is what puts Severity into
        // the bug type. Without it the count would stay at 8.
        addRow("WorkItemTypeUsages", new String[] { "WorkItemTypeUsageID", "9", "WorkItemTypeID", "100",
            "FieldID", "10002", "CacheStamp", "101" });
        // This row reuses FldID 1 with a higher CacheStamp, so it replaces the existing Title row.
        // Afterwards Headline resolves and Title does not.
        addRow("Fields", new String[] { "FldID", "1", "Type", "16", "Name", "Headline",
            "ReferenceName", "System.Title", "CacheStamp", "102" });
        // Every reply carries the rows newer than those the client has.
        client.query("SELECT [System.Id] FROM WorkItems");

        FieldDefinitionCollection fields = bug().getFieldDefinitions();
        assertEquals(9, fields.getSize());
        assertEquals("Severity", fields.getFieldDefinition("Microsoft.VSTS.Common.Severity").getName());
        assertEquals("Headline", fields.getFieldDefinition("System.Title").getName());
        // After the rename the old display name is gone and gives null; it does not fall back to
        // the renamed field.
        assertNull(fields.getFieldDefinition("Title"));
    }

    @Test
    public void listsTheRegisteredLinkTypes() {
        RegisteredLinkTypeCollection types = client.getRegisteredLinkTypes();
        // Link types are indexed from 0 and looked up by exact name, so a name in a different case
        // gives null.
        assertEquals(3, types.getCount());
        assertEquals("Related Workitem", types.getLinkType(0).getName());
        assertTrue(types.contains(types.getLinkType("Fixed in Changeset")));
        assertNull(types.getLinkType("fixed in changeset"));
    }

    @Test
    public void findsTheProcessGuidanceOfAWorkItemType() {
        ProcessGuidanceReference guidance = bug().getProcessGuidanceReference();
        assertTrue(guidance.isValid());
        // The guidance URL comes percent-encoded.
        assertTrue(guidance.getUrl(), guidance.getUrl().endsWith("/sites/Alpha/Process%20Guidance/Supporting%20Files/Bug.htm"));
    }

    @Test
    public void aUserMissingFromTheConstantsCannotConnect() throws Exception {
        // This second server is made for bob, who is not in the seed's constants, so getting the
        // work item client throws IllegalStateException with his name in brackets. The finally
        // block closes the connection and the server even when the assertion fails.
        TeamServer other = new TeamServer(0, "bob", "secret");
        other.start();
        TFSConnection bob = new TFSConnection(ProfileUtils.createConvenienceProfile(other.getURI().toString(), "bob", null, "secret"));
        try {
            bob.getClient(WorkItemClient.class);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("[bob]"));
        } finally {
            bob.close();
            other.stop();
        }
    }

    /** Adds a row to a metadata table of the server's seed: name/value pairs. */
    private void addRow(String table, String[] values) {
        // Appends one row to every table element under metadata whose name matches. The values
        // array must have an even length, made of pairs of attribute name followed by value.
        Element tables = TeamServer.firstChild(server.getSeed(), "metadata");
        for (Object t : TeamServer.children(tables, "table")) {
            Element e = (Element) t;
            if (table.equals(e.getAttribute("name"))) {
                Element row = e.getOwnerDocument().createElementNS(null, "row");
                for (int i = 0; i < values.length; i += 2) {
                    row.setAttribute(values[i], values[i + 1]);
                }
                e.appendChild(row);
            }
        }
    }
}
