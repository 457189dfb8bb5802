package unnamed;

import com.elrotix.core.WorkItemException;

/**
 * Work item exception carrying an error code and the related field record.
 */
public class FieldException extends WorkItemException {
  private int errorCode;
  private FieldRecord detail;
  
  
  /**
   * The message is built once here from all three arguments. The code and record are also kept on
   * the exception.
   */
  public FieldException(
    int errorCode, 
    FieldRecord definition, 
    String problemSource) {
    super(ErrorMessages.format(errorCode, definition, problemSource));
    
    this.errorCode = errorCode;
    this.detail = definition;
  }

}
