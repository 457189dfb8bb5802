package com.elrotix.core.vc.multipart;

import com.cdesg.util.tasks.TaskMonitor;
import com.cdesg.util.tasks.TaskMonitorService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.multipart.FilePart;
import org.apache.commons.httpclient.methods.multipart.PartSource;

/**
 * A FilePart whose upload can be stopped. Between buffer writes it checks the task monitor and
 * aborts with SendDataCancellationException.
 */
public class CancellableFilePart extends FilePart {
    
    /**
     * A special HttpException subclass thrown when a data send is cancelled.
     */
    public final static class SendDataCancellationException extends HttpException {}
    

    //-----------------------------------------------------------------------
    // Construction
    //-----------------------------------------------------------------------

    /**
     * @see FilePart#FilePart(String, PartSource)
     */
    public CancellableFilePart(String name, PartSource partSource) {
        super(name, partSource);
    }

    /**
     * @see FilePart#FilePart(String, File)
     */
    public CancellableFilePart(String name, File file) throws FileNotFoundException {
        super(name, file);
    }

    /**
     * @see FilePart#FilePart(String, String, File)
     */
    public CancellableFilePart(String name, String contentType, File file) throws FileNotFoundException {
        super(name, contentType, file);
    }

    /**
     * @see FilePart#FilePart(String, PartSource, String, String)
     */
    public CancellableFilePart(String name, PartSource partSource, String contentType, String charSet) {
        super(name, partSource, contentType, charSet);
    }

    /**
     * @see FilePart#FilePart(String, File, String, String)
     */
    public CancellableFilePart(String name, File file, String contentType, String charSet)
    throws FileNotFoundException {
        super(name, file, contentType, charSet);
    }

    /**
     * @see FilePart#FilePart(String, String, File, String, String)
     */
    public CancellableFilePart(String name, String contentType, File file, String charSet, String transferEncoding)
    throws FileNotFoundException {
        super(name, contentType, file, charSet, transferEncoding);
    }


    //-----------------------------------------------------------------------
    // Send data support
    //-----------------------------------------------------------------------

    /**
     * Write the data to the specified OutputStream.
     * @param out The output stream.
     * @throws IOException if an IO problem occurs.
     */
    protected void sendData(OutputStream out) throws IOException {
        // Empty sources return here, before any monitor lookup or input stream is created.
        if (lengthOfData() == 0L) {
            // this file contains no data, so there is nothing to send.
            return;
        }

        // The monitor is fetched once per send. It is checked after each read and before the
        // write, so a cancelled send stops within one 4096-byte chunk and drops the chunk just
        // read.
        TaskMonitor taskMonitor = TaskMonitorService.getTaskMonitor();
        final byte[] tmp = new byte[4096];
        InputStream instream = getSource().createInputStream();
        try {
            int len;
            // Only -1 ends the loop; a read of 0 bytes writes nothing and loops again.
            while ((len = instream.read(tmp)) >= 0) {
                // Check if the operation has been cancelled upon each iteration
                if (taskMonitor.isCanceled()) {
                    throw new SendDataCancellationException();
                }
                out.write(tmp, 0, len);
            }
        } finally {
            // Runs on normal end, on cancellation and on write failure, so the source stream is
            // never left open.
            instream.close();            
        }
    }

    /**
     * Each sendData call opens a fresh stream from getSource(), so the part can be sent more than
     * once.
     */
    public boolean isRepeatable() { return true; }
    
}
