/*
 * Only this class can create instances, because its sole constructor is private.
 */
package com.elrotix.core.workitem.query.qe;

/**
 * The kind of a query editor connection. No kind is named in the library.
 */
public class QEQueryConnectionType {

    private QEQueryConnectionType() {
    }
}
