/*
 * Broadcasts a change of one field to a set of registered listeners. The constructor binds the
 * field, the add and remove methods edit the listener set, and notifyListeners sends that field to
 * each listener. All three methods lock the notifier, so registration waits for a running
 * broadcast to finish.
 */
package unnamed;

import com.elrotix.core.workitem.fields.Field;
import com.elrotix.core.workitem.fields.FieldChangeEvent;
import com.elrotix.core.workitem.fields.FieldChangeListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class FieldChangeNotifier {

    public FieldChangeNotifier(Field field) {
        super();
        this.field = field;
    }
    
    public synchronized void addListener(FieldChangeListener listener) {
        listeners.add(listener);
    }
    
    public synchronized void removeListener(FieldChangeListener listener) {
        listeners.remove(listener);
    }
    
    public synchronized void notifyListeners() {
        // A single event object is built per call and the same instance is handed to every
        // listener.
        FieldChangeEvent event = new FieldChangeEvent();
        event.field = this.field;
        
        Iterator iter = listeners.iterator();
        
        while (iter.hasNext()) {
            ((FieldChangeListener) iter.next()).fieldChanged(event);
        }
    }
    
    /**
     * As a hash set, it holds a listener added twice only once, and the notification order is not
     * defined.
     */
    private Set listeners = new HashSet();
    private Field field;
}
