/*
 * Declares a read-only view of one query editor connection: its kind and the first and last rows
 * it spans.
 */
package com.elrotix.core.workitem.query.qe;

/**
 * A connection of the query editor over a range of its rows.
 */
public interface QEQueryConnection {

    public QEQueryConnectionType getType();

    /**
     * The first row, or -1 when the connection has no row range.
     */
    public int getStartRow();

    /**
     * The last row, or -1 when the connection has no row range.
     */
    public int getEndRow();
}
