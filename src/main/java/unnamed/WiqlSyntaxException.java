/*
 * Syntax error raised for WIQL that carries the offending expression and its error info.
 * getDetailedMessage formats both through a message bundle.
 */
package unnamed;

import com.elrotix.core.WorkItemException;
import com.elrotix.core.messages.MessageUtils;
import com.elrotix.core.messages.Messages;

public class WiqlSyntaxException extends WorkItemException {
    private static final Messages messages = MessageUtils.getMessages("com.elrotix.core.workitem.internal.wiqlparse.SyntaxException");
    private WiqlError errorInfo;
    private WiqlExpression expression;
    
    public WiqlSyntaxException() {
    }

    public WiqlSyntaxException(WiqlExpression expression, WiqlError errorInfo) {
        // errorInfo is dereferenced here, so null throws NullPointerException.
        super(errorInfo.getMessageText());
        this.expression = expression;
        this.errorInfo = errorInfo;
    }

    /**
     * The no-argument constructor leaves expression null, so such an exception falls back to
     * getMessage.
     */
    public String getDetailedMessage() {
        if (expression != null)
            return messages.getString("DetailedMessage", new Object[]{getMessage(), expression.toString()});
        else
            return getMessage();
    }
}
