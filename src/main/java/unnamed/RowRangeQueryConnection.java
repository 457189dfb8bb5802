package unnamed;

import com.elrotix.core.workitem.query.qe.QEQueryConnection;
import com.elrotix.core.workitem.query.qe.QEQueryConnectionType;

public class RowRangeQueryConnection implements QEQueryConnection{
    private QEQueryConnectionType type;
    private int startRow;
    private int endRow;

    /**
     * Creates a connection of the given type with no row range (start and end row are -1).
     * @param type the connection type
     */
    public RowRangeQueryConnection(QEQueryConnectionType type)
    {
        // -1 for both bounds means no row range.
        this(type, -1, -1);
    }

    /**
     * Row bounds are stored as given, with no ordering or range check.
     */
    public RowRangeQueryConnection(QEQueryConnectionType type, int startRow, int endRow)
    {
        this.type = type;
        this.startRow = startRow;
        this.endRow = endRow;
    }

    public int getEndRow()
    {
        return endRow;
    }

    public int getStartRow()
    {
        return startRow;
    }

    public QEQueryConnectionType getType()
    {
        return type;
    }
}
