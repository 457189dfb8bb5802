/*
 * Talks to the SharePoint Lists SOAP service of one site through the given proxy.
 * getDocumentLibraries reads the site's list collection and keeps only the document-library lists,
 * as flat descriptors. populateDocumentLibrary takes one of those, asks for all of its items
 * recursively, and builds a folder tree under it in two passes. A private mapper turns proxy
 * failures into core client exceptions.
 */
package com.elrotix.core;

import com.cdesg.util.xml.DOMCreateUtils;
import com.cdesg.util.xml.DOMUtils;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.elrotix.core.exceptions.mappers.ElrotixCoreExceptionMapper;
import com.elrotix.core.wss.WssDocument;
import com.elrotix.core.wss.WssDocumentLibrary;
import com.elrotix.core.wss.WssFolder;
import com.elrotix.core.wss.WssListType;
import com.elrotix.core.wss.WssNode;
import com.elrotix.core.wss.WssObjectType;
import com.elrotix.core.wss.WssUtils;
import com.elrotix.soap.exceptions.ProxyException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Client of the Lists service of one site: its document libraries, and the folders and
 * documents in them.
 */
public class WssClient {

    private TFSConnection connection;
    private ListsSoap proxy;

    public WssClient(TFSConnection connection, ListsSoap proxy) {
        this.connection = connection;
        this.proxy = proxy;
    }

    public ListsSoap getProxy() {
        return proxy;
    }

    /**
     * The lists of the site whose template is a document library, without their contents.
     */
    public WssDocumentLibrary[] getDocumentLibraries() {
        Element lists;
        try {
            lists = getProxy().getListCollection();
        } catch (ProxyException exception) {
            // Every proxy failure is rethrown through the mapper, so callers see the mapped
            // runtime exception, never ProxyException.
            throw WssExceptionMapper.map(exception);
        }

        List libraries = new ArrayList();
        // A null response is treated as a site with no lists.
        Element[] listElements = lists == null ? new Element[0] : DOMUtils.getChildElements(lists, "List");
        for (int i = 0; i < listElements.length; i++) {
            Element list = listElements[i];
            // Libraries are picked by server template, not by title; the Hidden flag is passed on
            // as its raw attribute string.
            if (WssListType.DOCUMENT_LIBRARY.equals(list.getAttribute("ServerTemplate"))) {
                libraries.add(new WssDocumentLibrary(list.getAttribute("ID"), list.getAttribute("Title"),
                    list.getAttribute("DefaultViewUrl"), list.getAttribute("Hidden")));
            }
        }
        return (WssDocumentLibrary[]) libraries.toArray(new WssDocumentLibrary[libraries.size()]);
    }

    /**
     * Reads every folder and document of the library (all levels) and adds them to it as a tree:
     * each item goes under the folder whose path is its directory, or under the library itself.
     */
    public void populateDocumentLibrary(WssDocumentLibrary library) {
        // Builds a QueryOptions element whose ViewAttributes Scope is RecursiveAll, so the answer
        // holds the items of every subfolder, not only the top level.
        Document document = DOMCreateUtils.newDocument("QueryOptions");
        Element queryOptions = document.getDocumentElement();
        DOMUtils.appendChild(queryOptions, "ViewAttributes").setAttribute("Scope", "RecursiveAll");

        Element items;
        try {
            // Only the list GUID and the query options are sent; every other argument is null.
            items = getProxy().getListItems(library.getGuid(), null, null, null, null, queryOptions, null);
        } catch (ProxyException exception) {
            throw WssExceptionMapper.map(exception);
        }

        // Maps each folder's FileRef path to its folder, keeping the order of the rows.
        Map folders = new LinkedHashMap();
        List nodes = new ArrayList();
        // A missing response or data element leaves no rows, and the library then gets no
        // children.
        Element data = items == null ? null : DOMUtils.getFirstChildElement(items, "data");
        Element[] rows = data == null ? new Element[0] : DOMUtils.getChildElements(data, "row");
        for (int i = 0; i < rows.length; i++) {
            // The type attribute is decoded with WssUtils before it is compared with the folder
            // and file constants.
            String objectType = WssUtils.decodeWssString(rows[i].getAttribute("ows_FSObjType"));
            WssNode node;
            if (WssObjectType.FOLDER.equals(objectType)) {
                node = new WssFolder(rows[i]);
                folders.put(node.getFileRef(), node);
            } else if (WssObjectType.FILE.equals(objectType)) {
                node = new WssDocument(rows[i]);
            } else {
                // Rows that are neither folder nor file are dropped and never appear in the tree.
                continue;
            }
            nodes.add(node);
        }

        // Second pass, run once all folders are known, so a row that comes before its folder's row
        // is still placed under it. For example, a document whose FileDirRef is Lib/A goes under
        // the folder whose FileRef is Lib/A. If no such folder row came back, the document becomes
        // a top-level child of the library.
        List topLevel = new ArrayList();
        for (int i = 0; i < nodes.size(); i++) {
            WssNode node = (WssNode) nodes.get(i);
            WssNode folder = (WssNode) folders.get(node.getFileDirRef());
            if (folder != null) {
                node.setParent(folder);
                folder.addChild(node);
            } else {
                node.setParent(library);
                topLevel.add(node);
            }
        }
        // Top-level nodes are added in one call after the tree is built; deeper nodes were already
        // attached through their folder's addChild.
        library.addChildren(topLevel);
    }

    /**
     * The Lists service has no mapper of its own; it gets the shared base mapping.
     */
    private static class WssExceptionMapper extends ElrotixCoreExceptionMapper {
        /**
         * Delegates straight to the base mapping and adds nothing of its own.
         */
        public static RuntimeException map(RuntimeException re) {
            return ElrotixCoreExceptionMapper.map(re);
        }
    }

}
